/*
 * Sets OrderDispatchPresenter's @Inject fields, taskData and formData, from providers.
 * injectMembers stops with a NullPointerException on a null instance; otherwise it takes one value
 * from each provider per call. The static injectTaskData and injectFormData each set one field and
 * do not check for null.
 */
package competent.groove.feetport.ui.dynamicform.order.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDispatchPresenter_MembersInjector implements MembersInjector<OrderDispatchPresenter> {
  private final Provider<TaskData> taskDataProvider;

  private final Provider<FormData> formDataProvider;

  public OrderDispatchPresenter_MembersInjector(Provider<TaskData> taskDataProvider,
      Provider<FormData> formDataProvider) {
    this.taskDataProvider = taskDataProvider;
    this.formDataProvider = formDataProvider;
  }

  public static MembersInjector<OrderDispatchPresenter> create(
      Provider<TaskData> taskDataProvider, Provider<FormData> formDataProvider) {
    return new OrderDispatchPresenter_MembersInjector(taskDataProvider, formDataProvider);
  }

  @Override
  public void injectMembers(OrderDispatchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must not be private and must stay in this package.
    instance.taskData = taskDataProvider.get();
    instance.formData = formDataProvider.get();
  }

  public static void injectTaskData(OrderDispatchPresenter instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectFormData(OrderDispatchPresenter instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
