/*
 * Sets AnalysisPresenter's ApiHeaders field after the presenter is built, because that field
 * carries @Inject while the other dependencies arrive through the constructor. injectMembers
 * throws NullPointerException on a null presenter before it reads the provider. injectMApiHeaders
 * sets the same field without that check.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalysisPresenter_MembersInjector implements MembersInjector<AnalysisPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public AnalysisPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<AnalysisPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new AnalysisPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(AnalysisPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(AnalysisPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
