/*
 * Fills the activity's injected fields from five providers. It first sets the fields declared in
 * BaseActivity through BaseActivity_MembersInjector, then the four declared in
 * TodayConfigurationActivity. Each field gets its own get() call, so the base-class and subclass
 * DataManager, PrefsDataManager and ModifyThemeColour fields hold one object only when the
 * provider returns the same instance each time. These fields are null until injectMembers has run.
 */
package competent.groove.feetport.ui.routeplan.today_configuration;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.routeplan.today_configuration.presenter.TodayConfigurationPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TodayConfigurationActivity_MembersInjector
    implements MembersInjector<TodayConfigurationActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Feeds both BaseActivity's mPrefsManager and this class's prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TodayConfigurationPresenter> mPresenterProvider;

  public TodayConfigurationActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TodayConfigurationPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the constructor; the providers are kept and asked for values later, in
   * injectMembers.
   */
  public static MembersInjector<TodayConfigurationActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TodayConfigurationPresenter> mPresenterProvider) {
    return new TodayConfigurationActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayConfigurationActivity instance) {
    // A null activity fails here with a NullPointerException carrying this message, before any
    // provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are set first; NetworkError goes only to the base class.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Then the subclass's own fields are set, from the same DataManager, PrefsDataManager and
    // ModifyThemeColour providers the base class used.
    injectMPresenter(instance, mPresenterProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
  }

  /**
   * Each static inject method sets one field from one get() call; injectMembers calls all four.
   */
  public static void injectMPresenter(TodayConfigurationActivity instance,
      Provider<TodayConfigurationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(TodayConfigurationActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(TodayConfigurationActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(TodayConfigurationActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
