/*
 * Sets the taskSettings and formSettings fields of a RevisitPresenter from two providers.
 * injectMembers sets both at once, and the static methods set one field at a time.
 */
package competent.groove.feetport.ui.dynamicform.revisit.presneter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisitPresenter_MembersInjector implements MembersInjector<RevisitPresenter> {
  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<FormData> formSettingsProvider;

  public RevisitPresenter_MembersInjector(Provider<TaskData> taskSettingsProvider,
      Provider<FormData> formSettingsProvider) {
    this.taskSettingsProvider = taskSettingsProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<RevisitPresenter> create(
      Provider<TaskData> taskSettingsProvider, Provider<FormData> formSettingsProvider) {
    return new RevisitPresenter_MembersInjector(taskSettingsProvider, formSettingsProvider);}

  /**
   * The static setters let one field be injected without building an injector instance.
   */
  public static void injectFormSettings(RevisitPresenter instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectTaskSettings(RevisitPresenter instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  @Override
  public void injectMembers(RevisitPresenter instance) {
    // A null presenter is rejected before either provider is called; taskSettings is then set
    // before formSettings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskSettings = taskSettingsProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }
}
