/*
 * Fills the presenter's @Inject FormData field from a provider after the presenter is constructed.
 * Each injection takes a fresh value from the provider.
 */
package competent.groove.feetport.ui.dynamicform.qrCode.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayQRCodeDataPresenter_MembersInjector implements MembersInjector<DisplayQRCodeDataPresenter> {
  private final Provider<FormData> formDataProvider;

  public DisplayQRCodeDataPresenter_MembersInjector(Provider<FormData> formDataProvider) {
    this.formDataProvider = formDataProvider;
  }

  public static MembersInjector<DisplayQRCodeDataPresenter> create(
      Provider<FormData> formDataProvider) {
    return new DisplayQRCodeDataPresenter_MembersInjector(formDataProvider);
  }

  @Override
  public void injectMembers(DisplayQRCodeDataPresenter instance) {
    // A null instance is rejected with an explicit message rather than failing at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formData = formDataProvider.get();
  }

  /**
   * A static form of the same assignment without the explicit null check, so a null instance fails
   * on dereference.
   */
  public static void injectFormData(DisplayQRCodeDataPresenter instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
