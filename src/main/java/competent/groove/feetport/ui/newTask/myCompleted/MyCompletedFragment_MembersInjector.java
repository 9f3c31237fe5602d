/*
 * Fills a MyCompletedFragment's injectable fields from ten stored providers. injectMembers hands
 * the network-error and theme-colour providers to the base fragment's injector. It then assigns
 * the fragment's own presenters, tracker, tap-target helper, form settings, permissions,
 * preference manager and data managers with one get() call each. One DataManager provider serves
 * two fields, mDataManager and dataManager, and the theme-colour provider is read both by the base
 * step and directly.
 */
package competent.groove.feetport.ui.newTask.myCompleted;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCompletedFragment_MembersInjector implements MembersInjector<MyCompletedFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskMvpPresenter> mPresenterProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  /**
   * Feeds two fields, mDataManager and dataManager, through separate get() calls in injectMembers.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  /**
   * Keeps the providers without calling them. A null provider for any field set directly in
   * injectMembers only shows up there, as a NullPointerException.
   */
  public MyCompletedFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  /**
   * Static factory returning the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MyCompletedFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new MyCompletedFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, mFinishPresenterProvider, piwikTrackerProvider, dataManagerAndMDataManagerProvider, customTapTargetProvider, mPrefsDataManagerProvider, formSettingsProvider, rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(MyCompletedFragment instance) {
    // Throws for a null fragment before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members come first; the base injector receives providers, not resolved objects.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    // Second request on the theme-colour provider after the base step; the field holds whatever
    // this get() returns.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // First of two reads from the shared DataManager provider; the other is the last assignment.
    instance.mDataManager = dataManagerAndMDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    // Separate get() on the same provider as mDataManager, so the two fields point at one object
    // only if that binding returns a shared instance. If an earlier provider throws, this field
    // stays unset.
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
  }
}
