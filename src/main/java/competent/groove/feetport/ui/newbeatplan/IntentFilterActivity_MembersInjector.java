/*
 * Dagger member injector for IntentFilterActivity. create or the constructor keeps five providers,
 * and injectMembers first passes four of them to the base-activity injector for the inherited
 * fields. It then fills the activity's own data manager, preferences manager and presenter from
 * the providers. The data and preferences providers are used in both steps, and each get() asks
 * its provider again, so whether the two levels share an object depends on the provider's binding.
 */
package competent.groove.feetport.ui.newbeatplan;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.IntentFilterPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class IntentFilterActivity_MembersInjector implements MembersInjector<IntentFilterActivity> {
  /**
   * Stored at construction but read only in injectMembers, so a provider is queried at injection
   * time.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<IntentFilterPresenter> intentFilterPresenterProvider;

  public IntentFilterActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<IntentFilterPresenter> intentFilterPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.intentFilterPresenterProvider = intentFilterPresenterProvider;
  }

  /**
   * Forwards the five providers in constructor order, and the injectors it creates share no state
   * of their own.
   */
  public static MembersInjector<IntentFilterActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<IntentFilterPresenter> intentFilterPresenterProvider) {
    return new IntentFilterActivity_MembersInjector(networkErrorProvider, dataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider, intentFilterPresenterProvider);
  }

  @Override
  public void injectMembers(IntentFilterActivity instance) {
    // A null activity fails here with a NullPointerException before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Runs after the base-class injection, so the subclass fields are set last.
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.intentFilterPresenter = intentFilterPresenterProvider.get();
  }
}
