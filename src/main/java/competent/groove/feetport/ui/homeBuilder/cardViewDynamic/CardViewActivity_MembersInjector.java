/*
 * Fills the injectable fields of a CardViewActivity from five providers. injectMembers first
 * delegates the four fields the activity inherits to the base activity's injector. It then assigns
 * the activity's own data manager, theme colour helper and presenter. The static inject methods
 * let a caller set just one of those three fields. Each provider is read on every injection, so
 * whether two reads return the same object depends on how the provider is scoped.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardViewActivity_MembersInjector implements MembersInjector<CardViewActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CardViewPresenter> mPresenterProvider;

  public CardViewActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CardViewPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardViewActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CardViewPresenter> mPresenterProvider) {
    return new CardViewActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  /**
   * Sets only the data manager field, for callers that inject a single member instead of running
   * the full injectMembers pass.
   */
  public static void injectMDataManager(CardViewActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(CardViewActivity instance,
      Provider<CardViewPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CardViewActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  @Override
  public void injectMembers(CardViewActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so the assignments below run after them and hold the last
    // values these providers returned.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The data manager and theme colour providers are read a second time here, once for the base
    // fields above and once for these fields, so an unscoped provider can hand out two different
    // objects.
    instance.mDataManager = mDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // Each injection reads the presenter provider; with an unscoped factory behind it, that builds
    // a new CardViewPresenter every time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
