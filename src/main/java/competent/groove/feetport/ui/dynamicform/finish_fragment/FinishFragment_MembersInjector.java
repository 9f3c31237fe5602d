/*
 * Fills a FinishFragment's injected fields from Dagger Providers. The constructor and create only
 * store ten providers and call no get(), so nothing is built until injection. injectMembers
 * rejects null, hands the network-error and theme-colour providers to
 * BaseFragment_MembersInjector, then calls get() on each provider once per field. The theme-colour
 * provider is also read for the fragment's own modifyThemeColour field, so the base injection and
 * that field hold one object only if the provider returns the same one each time. The static
 * inject* methods each set one field and are the same assignments as the matching lines in
 * injectMembers.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for FinishFragment; an instance can be reused for many
 * fragments because it keeps only providers and no fragment state.
 */
public final class FinishFragment_MembersInjector implements MembersInjector<FinishFragment> {
  /**
   * Never assigned into FinishFragment directly here; it is only passed on to
   * BaseFragment_MembersInjector.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Used twice per injection: once through the base injector and once for the FinishFragment
   * field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<FinishPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<FormData> formSettingsProvider;

  /**
   * Parameter order must match create and the field list, since both are positional and several
   * providers could be confused only by order.
   */
  public FinishFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDataManagerProvider, Provider<FinishPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<TaskData> taskSettingsProvider, Provider<PiwikTracker> piwikTrackerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<FormData> formSettingsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  /**
   * Static factory with the same ten parameters in the same order; it returns the interface type
   * so callers depend only on MembersInjector.
   */
  public static MembersInjector<FinishFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDataManagerProvider, Provider<FinishPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<TaskData> taskSettingsProvider, Provider<PiwikTracker> piwikTrackerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<FormData> formSettingsProvider) {
    return new FinishFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mDataManagerProvider, mPresenterProvider, mPrefsDataManagerProvider, taskSettingsProvider, piwikTrackerProvider, customTapTargetProvider, rolesPermissionsProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(FinishFragment instance) {
    // Checked before any provider is touched, so a null instance fails without calling get() on
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the FinishFragment fields below.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() runs on every injection; whether the fragment receives a fresh or shared object
    // is decided by the provider's scope, not here.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    // Second read of modifyThemeColourProvider in this method; with an unscoped provider this
    // creates a second object distinct from the one given to the base injector.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }

  /**
   * Sets only this field; instance is not null-checked here, so a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectMDataManager(FinishFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(FinishFragment instance,
      Provider<FinishPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(FinishFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  /**
   * Writes the modifyThemeColour field as seen from FinishFragment, independently of
   * BaseFragment_MembersInjector.injectModifyThemeColour.
   */
  public static void injectModifyThemeColour(FinishFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectTaskSettings(FinishFragment instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  public static void injectPiwikTracker(FinishFragment instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  public static void injectCustomTapTarget(FinishFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectRolesPermissions(FinishFragment instance,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }

  public static void injectFormSettings(FinishFragment instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
