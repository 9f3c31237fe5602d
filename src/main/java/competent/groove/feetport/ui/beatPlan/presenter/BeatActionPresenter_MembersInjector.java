/*
 * Dagger members injector for BeatActionPresenter that sets its API headers and form settings
 * fields from two providers. injectMembers sets both, headers first, while each static method sets
 * one.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatActionPresenter_MembersInjector implements MembersInjector<BeatActionPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<FormData> formSettingsProvider;

  public BeatActionPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<FormData> formSettingsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<BeatActionPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<FormData> formSettingsProvider) {
    return new BeatActionPresenter_MembersInjector(mApiHeadersProvider, formSettingsProvider);
  }

  public static void injectFormSettings(BeatActionPresenter instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMApiHeaders(BeatActionPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  @Override
  public void injectMembers(BeatActionPresenter instance) {
    // A null target throws before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so every presenter gets whatever those providers return
    // at that moment.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }
}
