/*
 * Holds one Dagger Provider per dependency and assigns them to a TodayRouteActivity in
 * injectMembers. BaseActivity's four fields are set through BaseActivity_MembersInjector's static
 * helpers; modifyThemeColour and mPresenter are set directly. create is a static factory for the
 * constructor, and injectMPresenter sets the presenter alone.
 */
package competent.groove.feetport.ui.routeplan.today;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.today.presenter.TodayRoutePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TodayRouteActivity's injected fields. BaseActivity's fields come first, then the subclass's
 * own.
 */
public final class TodayRouteActivity_MembersInjector implements MembersInjector<TodayRouteActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  /**
   * Feeds two fields: BaseActivity's modifyThemeColour and the one TodayRouteActivity declares
   * under the same name, which hides the base field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TodayRoutePresenter> mPresenterProvider;

  public TodayRouteActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TodayRoutePresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayRouteActivity> create(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TodayRoutePresenter> mPresenterProvider) {
    return new TodayRouteActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayRouteActivity instance) {
    // Fails before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // get() is called again here, so the two modifyThemeColour fields hold the same object only if
    // the provider returns the same instance each time.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // mPresenter is null until this runs, which is why the activity calls attachView only after
    // injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Assigns only mPresenter, without the null check that injectMembers makes.
   */
  public static void injectMPresenter(TodayRouteActivity instance, Provider<TodayRoutePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
