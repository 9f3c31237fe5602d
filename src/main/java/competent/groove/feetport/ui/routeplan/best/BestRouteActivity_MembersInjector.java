/*
 * Fills the dependency fields of a BestRouteActivity from five Dagger providers. A caller builds
 * the injector through create or the constructor, then passes the activity to injectMembers.
 * injectMembers first sets the base-activity fields through BaseActivity_MembersInjector, then
 * sets the activity's own presenter, preference, theme and data-manager fields. The static inject
 * methods each set one activity field from a given provider, and injectMembers repeats the same
 * assignments inline.
 */
package competent.groove.feetport.ui.routeplan.best;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.best.presenter.BestRoutePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestRouteActivity_MembersInjector implements MembersInjector<BestRouteActivity> {
  /**
   * Each field keeps the provider itself rather than a value, so every injection calls get()
   * again, and the provider's scope decides whether instances repeat.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * This one provider serves two targets: the base activity's preference manager and this
   * activity's prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<BestRoutePresenter> mPresenterProvider;

  public BestRouteActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BestRoutePresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor. It only wraps the providers and calls no get(), so no
   * dependency is built until injectMembers runs.
   */
  public static MembersInjector<BestRouteActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BestRoutePresenter> mPresenterProvider) {
    return new BestRouteActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(BestRouteActivity instance) {
    // A null activity fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, and the activity's own fields follow. Together the two
    // steps take a value from every provider at least once.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(
        instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The preference, theme and data-manager providers are asked a second time here. If they are
    // unscoped, the activity's own fields hold different instances from the ones handed to the
    // base-class injector.
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only this single field. injectMembers does not call these helpers but performs the same
   * assignments itself.
   */
  public static void injectMDataManager(
      BestRouteActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(
      BestRouteActivity instance, Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(
      BestRouteActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(
      BestRouteActivity instance, Provider<BestRoutePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
