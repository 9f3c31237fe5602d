/*
 * Fills a ChatsFragment's injected fields from providers. injectMembers first delegates the
 * NetworkError and ModifyThemeColour fields handled by BaseFragment_MembersInjector. It then sets
 * the presenter, the prefs manager, the data manager and the fragment's own modifyThemeColour
 * field. The static inject methods set one field each, for callers that need a single assignment.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomerChatsPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ChatsFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerChatsPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Only forwards the five providers to the constructor; no provider is queried until
   * injectMembers runs.
   */
  public static MembersInjector<ChatsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomerChatsPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChatsFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, prefsDataManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    // A null target fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so they are in place before the subclass fields are set.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // ChatsFragment declares its own modifyThemeColour field, apart from the one the base injector
    // fills, so the provider's get runs a second time; whether both calls return the same object
    // depends on the provider's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static injector calls its provider's get once per call and assigns the result to the
   * single field it names.
   */
  public static void injectMPresenter(ChatsFragment instance,
      Provider<CustomerChatsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(ChatsFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(ChatsFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(ChatsFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
