/*
 * Dagger MembersInjector that fills CompletedTodayRoute's injected fields from one Provider per
 * dependency. injectMembers rejects a null instance and first runs the BaseFragment injections for
 * the network-error and theme-colour fields. It then calls get() on each of this class's providers
 * and stores each result in its field. The static inject methods each set a single field, so one
 * dependency can be supplied without the others. Whether get() returns a new or a shared object
 * depends on how each provider is scoped, not on this class.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedTodayRoute_MembersInjector implements MembersInjector<CompletedTodayRoute> {
  /**
   * Used only for the base class's field, because CompletedTodayRoute declares no network-error
   * field of its own.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<PendingTodayRoutePresenter> mPresenterProvider;

  private final Provider<FormData> formSettingsProvider;

  /**
   * Only stores the providers. No get() call happens until injectMembers, so nothing is created
   * here.
   */
  public CompletedTodayRoute_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<DataManager> mDataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<PendingTodayRoutePresenter> mPresenterProvider,
      Provider<FormData> formSettingsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  /**
   * Only wraps the constructor, with the providers in the same order.
   */
  public static MembersInjector<CompletedTodayRoute> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<DataManager> mDataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<PendingTodayRoutePresenter> mPresenterProvider,
      Provider<FormData> formSettingsProvider) {
    return new CompletedTodayRoute_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mFinishPresenterProvider, mDataManagerProvider, customTapTargetProvider, mPrefsDataManagerProvider, mPresenterProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(CompletedTodayRoute instance) {
    // Fails before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider is asked again for this class's own field. With an unscoped
    // provider, the base class and this class can hold different objects.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }

  /**
   * Each of these static methods calls get() on one provider and sets only that field.
   */
  public static void injectCustomTapTarget(CompletedTodayRoute instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectFormSettings(CompletedTodayRoute instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMDataManager(CompletedTodayRoute instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMFinishPresenter(CompletedTodayRoute instance,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(CompletedTodayRoute instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(CompletedTodayRoute instance,
      Provider<PendingTodayRoutePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CompletedTodayRoute instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
