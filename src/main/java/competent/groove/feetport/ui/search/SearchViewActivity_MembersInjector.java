/*
 * Fills SearchViewActivity's injected fields from five providers. injectMembers first sets the
 * fields handled by BaseActivity_MembersInjector: network error, data manager, prefs manager and
 * theme colour. It then sets the activity's own prefs manager, presenter, theme colour and data
 * manager. The static helpers each set one of those own fields from its provider.
 */
package competent.groove.feetport.ui.search;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.search.presenter.SearchViewPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewActivity_MembersInjector implements MembersInjector<SearchViewActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<SearchViewPresenter> mPresenterProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers or a static helper
   * runs.
   */
  public SearchViewActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SearchViewPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchViewActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SearchViewPresenter> mPresenterProvider) {
    return new SearchViewActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchViewActivity instance) {
    // A null activity is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The same providers feed both the BaseActivity fields and these ones, but each get() is a
    // separate call. Whether both field sets end up holding the same object therefore depends on
    // how each provider is scoped.
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Each helper calls get() once and overwrites the field, so calling it again may replace the
   * instance held by the activity.
   */
  public static void injectMDataManager(SearchViewActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(SearchViewActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectModifyThemeColour(SearchViewActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(SearchViewActivity instance,
      Provider<SearchViewPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
