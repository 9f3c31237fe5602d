/*
 * Fills the injected fields of a ChooseContactForMeetingActivity from six providers. injectMembers
 * first passes the network-error, data-manager, prefs-manager and theme providers to the static
 * helpers of BaseActivity_MembersInjector. It then sets this class's theme, presenter, prefs and
 * tap-target fields. One prefs provider feeds both the base prefs manager and prefsDataManager,
 * with a separate get() call for each. The static per-field methods can be called without building
 * an injector.
 */
package competent.groove.feetport.ui.meetings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ChooseContactController;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseContactForMeetingActivity_MembersInjector implements MembersInjector<ChooseContactForMeetingActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Shared by two targets: the prefs manager filled through BaseActivity_MembersInjector and this
   * class's prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ChooseContactController> mPresenterProvider;

  /**
   * Provides the CustomTapTarget that the activity later passes to its adapter for each added row.
   */
  private final Provider<CustomTapTarget> customTapTargetProvider;

  /**
   * Only stores the providers; none is called until injection runs.
   */
  public ChooseContactForMeetingActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ChooseContactController> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Static factory taking the providers in constructor order.
   */
  public static MembersInjector<ChooseContactForMeetingActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ChooseContactController> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new ChooseContactForMeetingActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, customTapTargetProvider);
  }

  public static void injectMPresenter(ChooseContactForMeetingActivity instance,
      Provider<ChooseContactController> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(ChooseContactForMeetingActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets just the tap-target field, with one get() call on its provider.
   */
  public static void injectCustomTapTarget(ChooseContactForMeetingActivity instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectPrefsDataManager(ChooseContactForMeetingActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  @Override
  public void injectMembers(ChooseContactForMeetingActivity instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, so the class's own fields are assigned on an
    // already-prepared base.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme provider is asked a second time here, so whether both theme fields share one
    // object depends on the provider's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    // Assigned last; it does not depend on the other fields.
    instance.customTapTarget = customTapTargetProvider.get();
  }
}
