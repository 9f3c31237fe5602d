/*
 * Fills PageBreakPresenter's field-injected formData from a FormData provider, once the presenter
 * has been constructed.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageBreakPresenter_MembersInjector implements MembersInjector<PageBreakPresenter> {
  private final Provider<FormData> formDataProvider;

  public PageBreakPresenter_MembersInjector(Provider<FormData> formDataProvider) {
    this.formDataProvider = formDataProvider;
  }

  public static MembersInjector<PageBreakPresenter> create(Provider<FormData> formDataProvider) {
    return new PageBreakPresenter_MembersInjector(formDataProvider);
  }

  @Override
  public void injectMembers(PageBreakPresenter instance) {
    // Rejects a null target up front with an explicit message, before the field write would fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formData = formDataProvider.get();
  }

  /**
   * Static path that sets formData on an existing presenter without building an injector; unlike
   * injectMembers, it does no null check.
   */
  public static void injectFormData(PageBreakPresenter instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
