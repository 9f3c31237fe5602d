/*
 * Fills the injectable fields of a CreateMeetingActivity from five providers held since
 * construction. injectMembers first hands the network-error, data-manager, prefs and theme-colour
 * providers to the base activity helpers, then sets the activity's own modifyThemeColour,
 * presenter and prefsDataManager fields from fresh get() calls. The prefs and theme-colour
 * providers each feed both a base-class helper and a subclass field, so either may be asked for a
 * value more than once per injection.
 */
package competent.groove.feetport.ui.newMeeting;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.CreateMeetingPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateMeetingActivity_MembersInjector implements MembersInjector<CreateMeetingActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider serves two injection points: the base-class prefs helper and the activity's own
   * prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CreateMeetingPresenter> presenterProvider;

  public CreateMeetingActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CreateMeetingPresenter> presenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static alternative to the constructor, taking the same five providers in the same order and
   * returning the injector under its MembersInjector interface.
   */
  public static MembersInjector<CreateMeetingActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CreateMeetingPresenter> presenterProvider) {
    return new CreateMeetingActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(CreateMeetingActivity instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers run before the activity's own fields are set, and each receives the
    // provider itself rather than a resolved value.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(
        instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() below is a separate call on its provider, so whether this field and any value a
    // base helper obtained are the same object depends on how that provider is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.presenter = presenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
