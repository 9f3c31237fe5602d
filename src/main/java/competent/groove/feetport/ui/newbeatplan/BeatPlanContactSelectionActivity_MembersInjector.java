/*
 * Injects dependencies into a BeatPlanContactSelectionActivity from nine providers. It takes the
 * same provider types, in the same constructor order, as the filter-list activity's injector.
 * After rejecting a null activity, it passes four providers to the base activity's injector
 * helpers. It then sets the activity's own fields, including the tap-target helper and the four
 * presenters. Unlike the filter-list injector, it reads the data-manager provider for two activity
 * fields, mDataManager and dataManager, besides passing it to the base helper.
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

public final class BeatPlanContactSelectionActivity_MembersInjector implements MembersInjector<BeatPlanContactSelectionActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds the base helper, mDataManager and dataManager, so changing this binding changes all
   * three.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<AddContactPresenter> addContactPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  public BeatPlanContactSelectionActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<AddContactPresenter> addContactPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.addContactPresenterProvider = addContactPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
  }

  /**
   * Returns the same object as the constructor would, typed as the MembersInjector interface.
   */
  public static MembersInjector<BeatPlanContactSelectionActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<AddContactPresenter> addContactPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    return new BeatPlanContactSelectionActivity_MembersInjector(networkErrorProvider, dataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider, customTapTargetProvider, contactsPresenterProvider, addContactPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider);
  }

  @Override
  public void injectMembers(BeatPlanContactSelectionActivity instance) {
    // Checked before any provider is called, so a null activity causes no provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first; the subclass assignments below then run in written order.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    // First of two reads of the data-manager provider in this method. An unscoped binding can give
    // mDataManager and dataManager two different objects; a singleton-scoped one gives one shared
    // object.
    instance.mDataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.addContactPresenter = addContactPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    // Set last, after all presenters, from a separate get() call on the same provider used for
    // mDataManager above.
    instance.dataManager = dataManagerProvider.get();
  }
}
