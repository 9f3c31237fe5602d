/*
 * A Dagger members injector for the terms slide. It fills the NetworkError field declared on
 * BaseSlideFragment through that class's injector, then sets introSlidePresenter from its
 * provider. The static injectIntroSlidePresenter does only the second step.
 */
package competent.groove.feetport.ui.intro_permissions;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseSlideFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroTermsConditions_MembersInjector implements MembersInjector<IntroTermsConditions> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Queried once per injectMembers call to fill the presenter field.
   */
  private final Provider<IntroSlidePresenter> introSlidePresenterProvider;

  public IntroTermsConditions_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<IntroSlidePresenter> introSlidePresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.introSlidePresenterProvider = introSlidePresenterProvider;
  }

  public static MembersInjector<IntroTermsConditions> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<IntroSlidePresenter> introSlidePresenterProvider) {
    return new IntroTermsConditions_MembersInjector(networkErrorProvider, introSlidePresenterProvider);
  }

  @Override
  public void injectMembers(IntroTermsConditions instance) {
    // A null target fails at once with a clear message, instead of failing later at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, then this class's own field.
    BaseSlideFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    instance.introSlidePresenter = introSlidePresenterProvider.get();
  }

  /**
   * Sets only introSlidePresenter and leaves the base-class NetworkError field untouched.
   */
  public static void injectIntroSlidePresenter(IntroTermsConditions instance,
      Provider<IntroSlidePresenter> introSlidePresenterProvider) {
    instance.introSlidePresenter = introSlidePresenterProvider.get();
  }
}
