/*
 * Fills the injected fields of LinkedCollectionFragment from Dagger providers. injectMembers sets
 * the base-fragment fields through BaseFragment_MembersInjector first, then the presenter and the
 * fragment's own theme field. The static helpers each set one field from a given provider.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.LinkedCollectionPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkedCollectionFragment_MembersInjector implements MembersInjector<LinkedCollectionFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<LinkedCollectionPresenter> mPresenterProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public LinkedCollectionFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LinkedCollectionPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinkedCollectionFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LinkedCollectionPresenter> mPresenterProvider) {
    return new LinkedCollectionFragment_MembersInjector(networkErrorProvider,
        modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LinkedCollectionFragment instance) {
    // Fails fast on a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    // The theme provider is called here for the base field and again below for the fragment's own
    // field, so the two can be different instances unless the provider is scoped.
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each helper calls get once and skips the null check that injectMembers makes.
   */
  public static void injectMPresenter(LinkedCollectionFragment instance,
      Provider<LinkedCollectionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(LinkedCollectionFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
