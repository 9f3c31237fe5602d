/*
 * Dagger members injector for BeatFragment, holding one provider per injected field. injectMembers
 * first fills the base fragment's fields through BaseFragment_MembersInjector, then sets this
 * fragment's presenter, tap-target helper, preferences manager and theme helper. The static inject
 * methods each set one field from a given provider, for callers that inject fields one at a time.
 * The providers are fixed at construction, and every injectMembers call asks them again for
 * values.
 */
package competent.groove.feetport.ui.beatPlan.fragments;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatFragment_MembersInjector implements MembersInjector<BeatFragment> {
  /**
   * Providers are stored as given and not checked for null here, so a null provider fails only
   * when injectMembers calls it.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<BeatFragmentPresenter> mPresenterProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public BeatFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatFragmentPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Static entry point that returns the same object the constructor builds, taking the providers
   * in the same order.
   */
  public static MembersInjector<BeatFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatFragmentPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new BeatFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, customTapTargetProvider, prefsDataManagerProvider);
  }

  public static void injectCustomTapTarget(BeatFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMPresenter(BeatFragment instance,
      Provider<BeatFragmentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(BeatFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(BeatFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  @Override
  public void injectMembers(BeatFragment instance) {
    // A null target fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // modifyThemeColour was already set by the base injector call above. This second get()
    // overwrites it, so the field ends up holding the value from this call.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
