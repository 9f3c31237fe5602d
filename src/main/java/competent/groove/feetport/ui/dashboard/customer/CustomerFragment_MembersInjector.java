/*
 * Fills the @Inject fields of a CustomerFragment from four providers. injectMembers first sets the
 * two fields handled by BaseFragment_MembersInjector, then the fragment's own DataManager,
 * ModifyThemeColour and PrefsDataManager fields. The static inject methods each set a single field
 * from its provider.
 */
package competent.groove.feetport.ui.dashboard.customer;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerFragment_MembersInjector implements MembersInjector<CustomerFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public CustomerFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Passes the four providers straight to the constructor, so the argument order must stay the
   * same as the constructor's.
   */
  public static MembersInjector<CustomerFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new CustomerFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, dataManagerProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(CustomerFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    // The ModifyThemeColour provider is read here and again for the fragment's own
    // modifyThemeColour field, so two get calls are made; whether they return the same object
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.dataManager = dataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(CustomerFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(CustomerFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(CustomerFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
