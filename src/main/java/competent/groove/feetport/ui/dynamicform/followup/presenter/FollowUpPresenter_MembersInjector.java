/*
 * Fills the injected fields of an existing FollowUpPresenter: taskSettings from the TaskData
 * provider and formSettings from the FormData provider. injectMembers sets both in that order,
 * while the two static methods each set one field from a provider passed in at the call.
 */
package competent.groove.feetport.ui.dynamicform.followup.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowUpPresenter_MembersInjector implements MembersInjector<FollowUpPresenter> {
  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<FormData> formSettingsProvider;

  public FollowUpPresenter_MembersInjector(Provider<TaskData> taskSettingsProvider,
      Provider<FormData> formSettingsProvider) {
    this.taskSettingsProvider = taskSettingsProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<FollowUpPresenter> create(
      Provider<TaskData> taskSettingsProvider, Provider<FormData> formSettingsProvider) {
    return new FollowUpPresenter_MembersInjector(taskSettingsProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(FollowUpPresenter instance) {
    // A null target is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskSettings = taskSettingsProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check on the instance.
   */
  public static void injectTaskSettings(FollowUpPresenter instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  public static void injectFormSettings(FollowUpPresenter instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
