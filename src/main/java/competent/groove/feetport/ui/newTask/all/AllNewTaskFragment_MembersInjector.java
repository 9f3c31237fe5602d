/*
 * Fills the injectable fields of an AllNewTaskFragment from four javax.inject providers, acting as
 * a dagger MembersInjector. The providers are stored first, and injectMembers resolves them. It
 * sends the NetworkError and ModifyThemeColour providers unresolved to
 * BaseFragment_MembersInjector, then assigns get() results to three fields directly.
 */
package competent.groove.feetport.ui.newTask.all;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNewTaskFragment_MembersInjector implements MembersInjector<AllNewTaskFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskStageMvpPresenter> taskPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public AllNewTaskFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.taskPresenterProvider = taskPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Equivalent to the constructor. No provider is resolved or null-checked here.
   */
  public static MembersInjector<AllNewTaskFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new AllNewTaskFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, taskPresenterProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(AllNewTaskFragment instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run first. An exception here prevents the three field assignments
    // below.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // This is a second, independent get() on the provider already passed to the base helper.
    // taskPresenter and prefsDataManager are filled only by direct assignment.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.taskPresenter = taskPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
