/*
 * Injects nine dependencies into a BeatPlanContactFilterListActivity. Four providers are first
 * passed to the base activity's injector helpers: network error, data manager, preferences manager
 * and theme colour. The activity's own fields are then set, reusing the data-manager, preferences
 * and theme-colour providers. The remaining fields take the tap-target helper and four presenters:
 * contacts, adding contacts, beat actions and creating tasks from contacts. Nothing is fetched
 * before injectMembers, which rejects a null activity before touching any field.
 */
package competent.groove.feetport.ui.newbeatplan;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatPlanContactFilterListActivity_MembersInjector implements MembersInjector<BeatPlanContactFilterListActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * This one binding feeds both the base helper's data-manager injection and the activity's own
   * mDataManager field.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<AddContactPresenter> addContactPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  /**
   * Only stores references; nothing is null-checked here. A null provider for a field set directly
   * in injectMembers fails only when its get() is called there.
   */
  public BeatPlanContactFilterListActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<AddContactPresenter> addContactPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.addContactPresenterProvider = addContactPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
  }

  public static MembersInjector<BeatPlanContactFilterListActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<AddContactPresenter> addContactPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    return new BeatPlanContactFilterListActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider, customTapTargetProvider, contactsPresenterProvider, addContactPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider);
  }

  @Override
  public void injectMembers(BeatPlanContactFilterListActivity instance) {
    // Comes first so that a missing activity fails with a clear message before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before subclass fields. The data-manager, preferences and
    // theme-colour providers are read again below, so with unscoped bindings the base and subclass
    // fields may hold different objects.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    // Assigned after the base helper received the same provider, so this field holds the value
    // from this later get() call.
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // The four presenters are fetched last, in this fixed sequence, which is the order any side
    // effects of building them occur.
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.addContactPresenter = addContactPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }
}
