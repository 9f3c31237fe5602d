/*
 * Fills the dependency fields of a CustomerMeetingActivity from seven Dagger providers. The
 * constructor, or create, stores the providers. injectMembers writes BaseActivity's four fields
 * through BaseActivity_MembersInjector, then the activity's six own fields through the static
 * helpers below, each calling get() once. The DataManager, PrefsDataManager and ModifyThemeColour
 * providers each feed both a base-class field and an activity field. Whether each pair shares one
 * object depends on the provider's scope.
 */
package competent.groove.feetport.ui.collection;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter;
import competent.groove.feetport.ui.meetings.controller.MeetingsController;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomerMeetingActivity_MembersInjector implements MembersInjector<CustomerMeetingActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds both the base class's mDataManager and the activity's mDataManager, with a separate
   * get() call for each.
   */
  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Feeds both the base class's mPrefsManager and the activity's prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * onCreate calls attachView on this controller right after the inject call, so it has to be set
   * by injectMembers.
   */
  private final Provider<MeetingsController> meetingsControllerProvider;

  private final Provider<MeetingsPresenter> mPresenterProvider;

  /**
   * Supplies the CustomTapTarget that onCreate uses for the one-time meetings hint.
   */
  private final Provider<CustomTapTarget> tapTargetProvider;

  public CustomerMeetingActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingsController> meetingsControllerProvider,
      Provider<MeetingsPresenter> mPresenterProvider, Provider<CustomTapTarget> tapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.meetingsControllerProvider = meetingsControllerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  /**
   * Returns a new injector holding the given providers; nothing is injected until injectMembers is
   * called.
   */
  public static MembersInjector<CustomerMeetingActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingsController> meetingsControllerProvider,
      Provider<MeetingsPresenter> mPresenterProvider, Provider<CustomTapTarget> tapTargetProvider) {
    return new CustomerMeetingActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, meetingsControllerProvider, mPresenterProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(CustomerMeetingActivity instance) {
    // A null activity throws NullPointerException with this message before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The four base-class fields are filled first, then the activity's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The activity reads none of these fields until its onCreate resumes after the inject call,
    // which makes all of them available together.
    injectMeetingsController(instance, meetingsControllerProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    injectMDataManager(instance, mDataManagerProvider);
    injectTapTarget(instance, tapTargetProvider);
  }

  /**
   * Public and static so another injector can set just this field; each call asks the provider
   * anew.
   */
  public static void injectMeetingsController(CustomerMeetingActivity instance,
      Provider<MeetingsController> meetingsControllerProvider) {
    instance.meetingsController = meetingsControllerProvider.get();
  }

  public static void injectMPresenter(CustomerMeetingActivity instance,
      Provider<MeetingsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CustomerMeetingActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(CustomerMeetingActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Uses the same provider as the base-class mDataManager step in injectMembers, asked a second
   * time.
   */
  public static void injectMDataManager(CustomerMeetingActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectTapTarget(CustomerMeetingActivity instance,
      Provider<CustomTapTarget> tapTargetProvider) {
    instance.tapTarget = tapTargetProvider.get();
  }
}
