/*
 * Sets FormData's taskData field from a TaskData provider once a FormData exists; FormDataFactory
 * runs it on every instance it creates.
 */
package competent.groove.feetport.ui.dynamicform.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormData_MembersInjector implements MembersInjector<FormData> {
  private final Provider<TaskData> task_dataProvider;

  public FormData_MembersInjector(Provider<TaskData> task_dataProvider) {
    this.task_dataProvider = task_dataProvider;
  }

  public static MembersInjector<FormData> create(Provider<TaskData> task_dataProvider) {
    return new FormData_MembersInjector(task_dataProvider);
  }

  @Override
  public void injectMembers(FormData instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces whatever value the field already held.
    instance.taskData = task_dataProvider.get();
  }

  /**
   * Static path for setting taskData directly; it skips the null check that injectMembers
   * performs.
   */
  public static void injectTask_data(FormData instance, Provider<TaskData> task_dataProvider) {
    instance.taskData = task_dataProvider.get();
  }
}
