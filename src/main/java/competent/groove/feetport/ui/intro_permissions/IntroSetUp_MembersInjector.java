/*
 * Implements Dagger's MembersInjector for IntroSetUp. It injects the inherited networkError field
 * through BaseSlideFragment_MembersInjector, then sets introSlidePresenter from its provider. The
 * static helper injects only the presenter.
 */
package competent.groove.feetport.ui.intro_permissions;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseSlideFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroSetUp_MembersInjector implements MembersInjector<IntroSetUp> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<IntroSlidePresenter> introSlidePresenterProvider;

  public IntroSetUp_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<IntroSlidePresenter> introSlidePresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.introSlidePresenterProvider = introSlidePresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<IntroSetUp> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<IntroSlidePresenter> introSlidePresenterProvider) {
    return new IntroSetUp_MembersInjector(networkErrorProvider, introSlidePresenterProvider);
  }

  @Override
  public void injectMembers(IntroSetUp instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the presenter, which gets a fresh get() call on each
    // injection.
    BaseSlideFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    instance.introSlidePresenter = introSlidePresenterProvider.get();
  }

  public static void injectIntroSlidePresenter(IntroSetUp instance,
      Provider<IntroSlidePresenter> introSlidePresenterProvider) {
    instance.introSlidePresenter = introSlidePresenterProvider.get();
  }
}
