/*
 * Fills the injectable fields of a CustomerReminderFragment from five providers. The constructor
 * and create only keep the providers; injectMembers fetches from them. It first sets the
 * base-class NetworkError and ModifyThemeColour through BaseFragment_MembersInjector, then the
 * reminder presenter, preferences, data manager and this class's own theme helper field. The
 * static inject methods each set one field on an existing fragment.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerReminderPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerReminderFragment_MembersInjector implements MembersInjector<CustomerReminderFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomerReminderPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CustomerReminderFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerReminderPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CustomerReminderFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerReminderPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    // Gives the same result as the constructor, so callers can obtain an injector through a
    // factory method.
    return new CustomerReminderFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, prefsDataManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CustomerReminderFragment instance) {
    // Rejects a null instance with a clear message before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass fields below.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The presenter is fetched at injection time, so it exists before onCreateView calls
    // attachView.
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The theme helper is requested from the same provider a second time, for the field declared
    // in this class; whether it is the same object as the base-class one depends on the provider's
    // scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets only the presenter; the other fields are left untouched.
   */
  public static void injectMPresenter(CustomerReminderFragment instance,
      Provider<CustomerReminderPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(CustomerReminderFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(CustomerReminderFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(CustomerReminderFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
