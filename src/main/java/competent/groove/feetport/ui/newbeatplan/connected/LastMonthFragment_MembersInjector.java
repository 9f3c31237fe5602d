/*
 * Injects LastMonthFragment's dependencies through Dagger's MembersInjector. It holds one Provider
 * for each of eight dependencies, and injectMembers writes one value from each into the fragment's
 * fields. The base-class network error and theme colour fields are set through
 * BaseFragment_MembersInjector before the fragment's own seven fields. The static helpers each set
 * one field from a provider passed to them, for callers that inject fields individually.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LastMonthFragment_MembersInjector implements MembersInjector<LastMonthFragment> {
  /**
   * Used only for the base-class network error field, and no static helper here sets it.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * In this parameter order customTapTarget comes before prefsDataManager, unlike AllFragment's
   * injector. The providers are stored, not called.
   */
  public LastMonthFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Passes all eight providers to the constructor in the same order they arrive.
   */
  public static MembersInjector<LastMonthFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new LastMonthFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, contactsPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider, dataManagerProvider, customTapTargetProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(LastMonthFragment instance) {
    // A null fragment fails here with this message, before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields come first, and the base injector receives the providers rather than
    // values.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each own field takes one get() call, in this order. If a provider throws, the fields after
    // it stay unset.
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The theme colour provider is read again here for this class's own field, separately from the
    // base-class assignment above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Sets only beatActionPresenter. Like the other static helpers, it calls get() once and leaves
   * every other field as it was.
   */
  public static void injectBeatActionPresenter(LastMonthFragment instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }

  public static void injectContactsPresenter(LastMonthFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectCustomTapTarget(LastMonthFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectDataManager(LastMonthFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(LastMonthFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets only prefsDataManager with a single get() call, which is useful when just that dependency
   * needs replacing on an existing fragment.
   */
  public static void injectPrefsDataManager(LastMonthFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectTaskFromContactPresenter(LastMonthFragment instance,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }
}
