/*
 * Fills a TopicsFragment's injected fields from four providers: the two inherited ones through
 * BaseFragment_MembersInjector, then the presenter and the data manager. create and the
 * constructor only store the providers. Nothing is fetched until injectMembers or one of the
 * static single-field methods runs, and each such call takes a value from its provider at that
 * moment.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicsFragment_MembersInjector implements MembersInjector<TopicsFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TopicsPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public TopicsFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TopicsPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TopicsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TopicsPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    return new TopicsFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(TopicsFragment instance) {
    // A null target fails fast with NullPointerException before any field or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, then the fragment's own, so by the time mPresenter is
    // set the inherited fields are set too.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets only mPresenter and leaves every other field as it was; injectDataManager below does the
   * same for dataManager.
   */
  public static void injectMPresenter(TopicsFragment instance,
      Provider<TopicsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectDataManager(TopicsFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
