/*
 * Supplies a TeamFragment with four dependencies: the network-error and theme-colour pair that the
 * base fragment's injector takes, plus a task-stage presenter and a preferences manager. The
 * providers are captured by the constructor, or by the static create factory that calls it. None
 * is read until injectMembers runs. That method fails fast on a null fragment, then fills the base
 * class's fields before the fragment's own.
 */
package competent.groove.feetport.ui.newTask.team;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.newTask.presenter.TaskStageMvpPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFragment_MembersInjector implements MembersInjector<TeamFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TaskStageMvpPresenter> taskPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public TeamFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.taskPresenterProvider = taskPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Has the same effect as the constructor, returned as the MembersInjector interface so callers
   * need not name the concrete class.
   */
  public static MembersInjector<TeamFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TaskStageMvpPresenter> taskPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new TeamFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, taskPresenterProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(TeamFragment instance) {
    // Checked before any provider is touched, so a null target leaves no provider called and no
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each field gets its own get() call, and the theme-colour provider may also be read by the
    // base helper. With an unscoped binding the values can be distinct instances.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.taskPresenter = taskPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
