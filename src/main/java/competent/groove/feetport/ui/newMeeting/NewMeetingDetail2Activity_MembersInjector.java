/*
 * Fills the injectable fields of a NewMeetingDetail2Activity from six providers. injectMembers
 * passes four of them to the base activity helpers first, then assigns the activity's own fields:
 * a data manager, a task-from-contact presenter, a prefs manager, a meeting list presenter and a
 * theme-colour object. Three providers (data manager, prefs and theme colour) feed both a
 * base-class helper and a subclass field, so each may be asked for a value more than once per
 * injection.
 */
package competent.groove.feetport.ui.newMeeting;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMeetingDetail2Activity_MembersInjector
    implements MembersInjector<NewMeetingDetail2Activity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Shared by the base-class data-manager helper and the activity's own dataManager field.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Only the activity's taskFromContactPresenter field uses this provider; no base helper receives
   * it.
   */
  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<MeetingListPresenter> mPresenterProvider;

  public NewMeetingDetail2Activity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<MeetingListPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static alternative to the constructor with the same six providers in the same order.
   */
  public static MembersInjector<NewMeetingDetail2Activity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<MeetingListPresenter> mPresenterProvider) {
    return new NewMeetingDetail2Activity_MembersInjector(
        networkErrorProvider,
        dataManagerAndMDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        taskFromContactPresenterProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMeetingDetail2Activity instance) {
    // Rejecting null here means no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class helpers go first, and they take providers rather than resolved values.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(
        instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Every assignment below makes its own get() call, even on providers already handed to a base
    // helper, so whether the resulting objects are shared depends on each provider's scope.
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    // mPresenter receives a MeetingListPresenter, the same presenter type that
    // NewMeetingListFragment is given.
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
