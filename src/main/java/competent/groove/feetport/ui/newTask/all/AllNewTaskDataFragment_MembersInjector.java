/*
 * Fills the injectable fields of an AllNewTaskDataFragment from eight javax.inject providers,
 * acting as a dagger MembersInjector. The constructor or create keeps the providers, and
 * injectMembers resolves them. The NetworkError and ModifyThemeColour providers are first passed
 * unresolved to static methods of BaseFragment_MembersInjector. After that, get() is called once
 * on each of seven providers and each result is assigned straight to a fragment field.
 * PrefsDataManager and DataManager are resolved only by these direct assignments and are not sent
 * to the base helper.
 */
package competent.groove.feetport.ui.newTask.all;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNewTaskDataFragment_MembersInjector implements MembersInjector<AllNewTaskDataFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<TaskFilterResultMvpPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AllNewTaskDataFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<TaskFilterResultMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider, Provider<PiwikTracker> piwikTrackerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order. Nothing is resolved or validated
   * here.
   */
  public static MembersInjector<AllNewTaskDataFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<TaskFilterResultMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider, Provider<PiwikTracker> piwikTrackerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AllNewTaskDataFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, rolesPermissionsProvider, mPresenterProvider, prefsDataManagerProvider, formSettingsProvider, piwikTrackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AllNewTaskDataFragment instance) {
    // The null check runs before any base-class or field step, so a null fragment leaves every
    // provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run before any subclass field is assigned. If either of them throws,
    // the fragment's own fields stay unset.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The ModifyThemeColour provider was already passed to the base helper. This separate get()
    // yields the same object only if the provider returns one shared instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    // Each of the remaining assignments makes its own get() call. A get() that throws leaves every
    // field after it unassigned, for example piwikTracker and dataManager if formSettings fails.
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
