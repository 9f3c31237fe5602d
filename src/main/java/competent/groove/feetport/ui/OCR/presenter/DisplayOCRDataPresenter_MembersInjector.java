/*
 * Lets Dagger fill the presenter's formData and taskData fields after it has been built. Each
 * field is taken from its own Provider at injection time. The static inject methods set a single
 * field on an existing instance.
 */
package competent.groove.feetport.ui.OCR.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DisplayOCRDataPresenter_MembersInjector implements MembersInjector<DisplayOCRDataPresenter> {

  private final Provider<FormData> formDataProvider;

  private final Provider<TaskData> taskDataProvider;

  public DisplayOCRDataPresenter_MembersInjector(Provider<FormData> formDataProvider,
      Provider<TaskData> taskDataProvider) {
    this.formDataProvider = formDataProvider;

    this.taskDataProvider = taskDataProvider;
  }

  public static MembersInjector<DisplayOCRDataPresenter> create(
      Provider<FormData> formDataProvider, Provider<TaskData> taskDataProvider) {
      return new DisplayOCRDataPresenter_MembersInjector(formDataProvider, taskDataProvider);

  }

  @Override
  public void injectMembers(DisplayOCRDataPresenter instance) {
    // Fails fast with a NullPointerException carrying this message instead of failing on the field
    // writes.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Provider.get() runs on every injection, so whether instances share one FormData depends on
    // how the provider is bound.
    instance.formData = formDataProvider.get();

    instance.taskData = taskDataProvider.get();
  }

  /**
   * Sets only formData, leaving taskData untouched, so a caller using it alone must also call
   * injectTaskData.
   */
  public static void injectFormData(DisplayOCRDataPresenter instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }

  public static void injectTaskData(DisplayOCRDataPresenter instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

}
