/*
 * Fills the injectable fields of a PendingTodayRoute fragment from nine Dagger providers that are
 * held from construction on. injectMembers first rejects a null fragment. It then hands the
 * network-error and theme-colour providers to the base-fragment injector, and then assigns the
 * fragment's own fields from one get() call per provider. The static inject methods each set a
 * single field from a provider the caller passes in, so fields can be filled one at a time without
 * building an injector.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PendingTodayRoute_MembersInjector implements MembersInjector<PendingTodayRoute> {
  /**
   * Providers are stored as given, and get() is only called during injection, so each injection
   * asks every provider again.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PendingTodayRoutePresenter> mPresenterProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * No provider is null-checked here; a null provider for one of the fragment's own fields only
   * fails with a NullPointerException when injectMembers calls get() on it.
   */
  public PendingTodayRoute_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingTodayRoutePresenter> mPresenterProvider,
      Provider<FormData> formSettingsProvider, Provider<TaskData> taskDataProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider, Provider<DataManager> mDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.taskDataProvider = taskDataProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface type and
   * taking the providers in the same order.
   */
  public static MembersInjector<PendingTodayRoute> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PendingTodayRoutePresenter> mPresenterProvider,
      Provider<FormData> formSettingsProvider, Provider<TaskData> taskDataProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider, Provider<DataManager> mDataManagerProvider) {
    return new PendingTodayRoute_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, formSettingsProvider, taskDataProvider, mFinishPresenterProvider, mPrefsDataManagerProvider, customTapTargetProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(PendingTodayRoute instance) {
    // Throws NullPointerException with this message before any provider is called, so a null
    // fragment leaves every provider untouched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base fragment's fields go through its own injector, which receives the providers
    // themselves rather than their values; they are handled before the fragment's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() runs once per injection, in this order; whether it returns a fresh or a shared
    // object depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.taskData = taskDataProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    // modifyThemeColourProvider was also passed to the base injector above; this line calls get()
    // on it a second time and assigns the result to the fragment's modifyThemeColour field.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets only mPresenter, from one get() call on the given provider. Like the other static setters
   * below, it does no null check, so a null fragment throws NullPointerException on the
   * assignment.
   */
  public static void injectMPresenter(PendingTodayRoute instance,
      Provider<PendingTodayRoutePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectFormSettings(PendingTodayRoute instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectTaskData(PendingTodayRoute instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectMFinishPresenter(PendingTodayRoute instance,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(PendingTodayRoute instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectCustomTapTarget(PendingTodayRoute instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMDataManager(PendingTodayRoute instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only modifyThemeColour; unlike injectMembers, it does not call the base-fragment
   * injector.
   */
  public static void injectModifyThemeColour(PendingTodayRoute instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
