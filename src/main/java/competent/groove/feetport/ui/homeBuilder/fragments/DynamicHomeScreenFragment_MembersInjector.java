/*
 * Fills the @Inject fields of DynamicHomeScreenFragment from six providers: first the two fields
 * that BaseFragment_MembersInjector sets, then the fragment's own. injectMembers rejects a null
 * instance and then calls each provider once per field. The theme-colour provider is called twice,
 * for the base fragment's field and for the fragment's own. Whether both fields get the same
 * object depends on that provider's scope. Each static inject method sets a single field and can
 * also be called on its own.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicHomeScreenFragment_MembersInjector implements MembersInjector<DynamicHomeScreenFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<HomeBuilderPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModulesConfigPresenter> configPresenterProvider;

  /**
   * Stores the providers without calling get, so no value is produced until injectMembers runs.
   */
  public DynamicHomeScreenFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<HomeBuilderPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.configPresenterProvider = configPresenterProvider;
  }

  /**
   * Static factory that takes the same six providers in the same order as the constructor.
   */
  public static MembersInjector<DynamicHomeScreenFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<HomeBuilderPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    return new DynamicHomeScreenFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        dataManagerProvider,
        mPresenterProvider,
        prefsDataManagerProvider,
        configPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicHomeScreenFragment instance) {
    // A null fragment fails here with this message, before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are set first and the fragment's own fields after.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectDataManager(instance, dataManagerProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectPrefsDataManager(instance, prefsDataManagerProvider);
    injectConfigPresenter(instance, configPresenterProvider);
  }

  /**
   * Reads the provider once and writes the field directly; this works because the field is
   * package-private and this class is in the same package.
   */
  public static void injectDataManager(DynamicHomeScreenFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(DynamicHomeScreenFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(DynamicHomeScreenFragment instance,
      Provider<HomeBuilderPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(DynamicHomeScreenFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectConfigPresenter(DynamicHomeScreenFragment instance,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    instance.configPresenter = configPresenterProvider.get();
  }
}
