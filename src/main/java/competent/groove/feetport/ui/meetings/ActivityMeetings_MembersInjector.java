/*
 * Fills the injected fields of ActivityMeetings from five providers. injectMembers first hands the
 * four BaseActivity fields to BaseActivity_MembersInjector, then sets the activity's own
 * meetingsController, modifyThemeColour, prefsDataManager and mDataManager. The DataManager,
 * PrefsDataManager and ModifyThemeColour providers serve both the base fields and the subclass
 * fields, with one get() per field. The base and subclass copies are therefore the same object
 * only if the provider returns the same one. Each static inject method sets a single field.
 */
package competent.groove.feetport.ui.meetings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.MeetingsController;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMeetings_MembersInjector implements MembersInjector<ActivityMeetings> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider fills both BaseActivity's mPrefsManager and this activity's prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<MeetingsController> meetingsControllerProvider;

  public ActivityMeetings_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingsController> meetingsControllerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.meetingsControllerProvider = meetingsControllerProvider;
  }

  public static MembersInjector<ActivityMeetings> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingsController> meetingsControllerProvider) {
    return new ActivityMeetings_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        meetingsControllerProvider);
  }

  @Override
  public void injectMembers(ActivityMeetings instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then the subclass's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // These direct writes require the activity's fields to stay non-private and visible from this
    // package.
    instance.meetingsController = meetingsControllerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Each helper calls its provider's get() once and stores the result in one field; a null
   * instance fails with a NullPointerException on the write.
   */
  public static void injectMDataManager(
      ActivityMeetings instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(
      ActivityMeetings instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(
      ActivityMeetings instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMeetingsController(
      ActivityMeetings instance, Provider<MeetingsController> meetingsControllerProvider) {
    instance.meetingsController = meetingsControllerProvider.get();
  }
}
