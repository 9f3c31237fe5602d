/*
 * Fills the injectable fields of a FilterNewTaskFragment from three providers. injectMembers gives
 * the instance, with the network-error and theme-colour providers, to BaseFragment_MembersInjector
 * helpers, then sets the fragment's own modifyThemeColour and mPresenter fields. Unlike the
 * activity injectors above, no data or preferences manager is supplied here.
 */
package competent.groove.feetport.ui.newTask.filter;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterMvpPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterNewTaskFragment_MembersInjector implements MembersInjector<FilterNewTaskFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Supplies the TaskFilterMvpPresenter stored in the fragment's mPresenter field on each
   * injection.
   */
  private final Provider<TaskFilterMvpPresenter> mPresenterProvider;

  public FilterNewTaskFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskFilterMvpPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilterNewTaskFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskFilterMvpPresenter> mPresenterProvider) {
    return new FilterNewTaskFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterNewTaskFragment instance) {
    // Null instances are rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider serves both the base helper and this field; whether they share an
    // object depends on its scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
