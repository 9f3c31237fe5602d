/*
 * Fills the injected fields of a FragmentPreviousFollowUp from three providers. The network-error
 * and theme-colour fields go through the base fragment's injector helpers, and the presenter field
 * is set directly. Both injectMembers and the static helper call get() on the presenter provider
 * at the moment of injection, so the fragment receives whatever object that provider returns then.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPreviousFollowUp_MembersInjector implements MembersInjector<FragmentPreviousFollowUp> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PreviousPresenter> mPresenterProvider;

  public FragmentPreviousFollowUp_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PreviousPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentPreviousFollowUp> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PreviousPresenter> mPresenterProvider) {
    return new FragmentPreviousFollowUp_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentPreviousFollowUp instance) {
    // A null fragment is rejected before any provider is asked for a value, so no provider's get()
    // runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields declared on the base fragment are filled first, then this fragment's own
    // presenter field.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the base fragment's fields as they are.
   */
  public static void injectMPresenter(FragmentPreviousFollowUp instance,
      Provider<PreviousPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
