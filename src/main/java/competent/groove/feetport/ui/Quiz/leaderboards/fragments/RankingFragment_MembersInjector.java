/*
 * Fills a RankingFragment's injectable fields from four providers. The two fields declared by
 * BaseFragment go through BaseFragment_MembersInjector, and mPresenter and dataManager are set by
 * the static helpers in this class. Each injectMembers call takes one value from every provider,
 * so whether an object is fresh or shared depends on how each provider is scoped. create is a
 * factory that simply forwards the providers to the constructor.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.RankingPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RankingPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RankingFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RankingPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RankingFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RankingPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    return new RankingFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base-class fields are filled first, then the fragment's own two fields, one provider get
    // each.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectDataManager(instance, dataManagerProvider);
  }

  /**
   * The static helpers assign the fields directly, which works only because RankingFragment keeps
   * mPresenter and dataManager non-private and this class shares its package.
   */
  public static void injectMPresenter(RankingFragment instance,
      Provider<RankingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectDataManager(RankingFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
