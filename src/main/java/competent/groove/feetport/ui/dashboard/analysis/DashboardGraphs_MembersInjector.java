/*
 * Fills the injected fields of a DashboardGraphs fragment from Dagger providers. It sets the two
 * fields declared by BaseFragment first, through BaseFragment_MembersInjector, and then the
 * fragment's own mPresenter and dataManager. The create method and the constructor only store the
 * four providers; nothing is requested from them until an inject call runs.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardGraphs_MembersInjector implements MembersInjector<DashboardGraphs> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DashboardGraphsPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DashboardGraphs_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DashboardGraphsPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DashboardGraphs> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DashboardGraphsPresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DashboardGraphs_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider);
  }

  /**
   * Rejects a null fragment before touching any provider, so no provider is asked for a value in
   * that case. The base-class fields are set before the fragment's own fields.
   */
  @Override
  public void injectMembers(DashboardGraphs instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Each static injector sets one field without the null check and asks its provider again on
   * every call.
   */
  public static void injectMPresenter(DashboardGraphs instance,
      Provider<DashboardGraphsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectDataManager(DashboardGraphs instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
