/*
 * Injects a FollowUpFragment. The network error handler and theme colour helper go through
 * BaseFragment_MembersInjector into inherited fields, then the presenter and DataManager are set
 * on the fragment's own fields. Each injectMembers call asks every provider for a new value, and a
 * null fragment is rejected before any provider runs.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowUpFragment_MembersInjector implements MembersInjector<FollowUpFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FollowUpPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public FollowUpFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FollowUpPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FollowUpFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FollowUpPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    return new FollowUpFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(FollowUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the fragment's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectDataManager(instance, dataManagerProvider);
  }

  /**
   * Like the other static helpers, these two have no null check and assign the provider's value
   * directly.
   */
  public static void injectMPresenter(FollowUpFragment instance,
      Provider<FollowUpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectDataManager(FollowUpFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
