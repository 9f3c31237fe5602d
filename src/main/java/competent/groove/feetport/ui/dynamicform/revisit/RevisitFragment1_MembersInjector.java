/*
 * Fills the injectable fields of a RevisitFragment1 from four providers. The two fields it
 * inherits from BaseFragment are set through BaseFragment_MembersInjector, and then the presenter
 * and the data manager are set directly. The providers are kept from construction, and each
 * injectMembers call asks every provider for a value, so the provider's scope decides whether
 * instances are shared. The static inject methods each set one field, for callers that inject a
 * single field.
 */
package competent.groove.feetport.ui.dynamicform.revisit;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisitFragment1_MembersInjector implements MembersInjector<RevisitFragment1> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RevisitPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RevisitFragment1_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RevisitPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RevisitFragment1> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RevisitPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    // Returns the same injector the constructor would build, typed as the MembersInjector
    // interface.
    return new RevisitFragment1_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
      mPresenterProvider, dataManagerProvider);
  }

  public static void injectDataManager(RevisitFragment1 instance,
      Provider<DataManager> dataManagerProvider) {
    // Sets only dataManager and leaves every other field untouched.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectMPresenter(RevisitFragment1 instance,
      Provider<RevisitPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  @Override
  public void injectMembers(RevisitFragment1 instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the fragment's own presenter and data manager.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
