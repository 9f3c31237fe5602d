/*
 * Fills a MyTopicsFragment's injected fields from four providers: the two base-fragment
 * dependencies go through BaseFragment_MembersInjector, and mPresenter and dataManager are
 * assigned directly. create and the constructor only store the providers. injectMembers takes a
 * value from every provider each time it runs, while the static inject methods set one field each.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.MyTopicsPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTopicsFragment_MembersInjector implements MembersInjector<MyTopicsFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<MyTopicsPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MyTopicsFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MyTopicsPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MyTopicsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MyTopicsPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider) {
    return new MyTopicsFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MyTopicsFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment fields are set first and this fragment's own fields after; every injectMembers
    // call takes a fresh get() from each provider.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Direct assignment works because mPresenter and dataManager are package-private and this
    // class is in the same package.
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets only dataManager, for callers that need to inject a single field.
   */
  public static void injectDataManager(MyTopicsFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectMPresenter(MyTopicsFragment instance,
      Provider<MyTopicsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
