/*
 * Sets the injected fields of a BeatActionFragment from three providers: first the two inherited
 * from BaseFragment, through BaseFragment_MembersInjector, then mPresenter. create is a static
 * factory that does the same as the constructor, and injectMPresenter sets the presenter alone.
 * Each injectMembers call asks every provider for a value once, so the fragment gets whatever
 * instance the provider hands out at that moment.
 */
package competent.groove.feetport.ui.beatPlan.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BeatActionFragment_MembersInjector implements MembersInjector<BeatActionFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<BeatActionPresenter> mPresenterProvider;

  public BeatActionFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatActionPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BeatActionFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatActionPresenter> mPresenterProvider) {
    return new BeatActionFragment_MembersInjector(
        networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BeatActionFragment instance) {
    // A null fragment fails here with this message, before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base fields are set first, then the presenter. mPresenter is package-private, so this class
    // must stay in the fragment's package to assign it.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter from its provider and leaves the base fields untouched.
   */
  public static void injectMPresenter(
      BeatActionFragment instance, Provider<BeatActionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
