/*
 * Implements Dagger's MembersInjector for IntroSlidePresenter, setting its mApiHeaders and
 * formData fields from their providers. The static helpers inject one field each.
 */
package competent.groove.feetport.ui.intro_permissions;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class IntroSlidePresenter_MembersInjector implements MembersInjector<IntroSlidePresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<FormData> formDataProvider;

  public IntroSlidePresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<FormData> formDataProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.formDataProvider = formDataProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<IntroSlidePresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<FormData> formDataProvider) {
    return new IntroSlidePresenter_MembersInjector(mApiHeadersProvider, formDataProvider);
  }

  @Override
  public void injectMembers(IntroSlidePresenter instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call on every injection.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.formData = formDataProvider.get();
  }

  public static void injectMApiHeaders(IntroSlidePresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectFormData(IntroSlidePresenter instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
