/*
 * Fills OCRSuggestionsDialog's package-visible formData and taskData fields from two providers.
 * injectMembers rejects a null instance, then assigns formData before taskData, each by calling
 * its provider's get(). The static inject methods let each field be assigned on its own.
 */
package competent.groove.feetport.ui.OCR.dialog;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OCRSuggestionsDialog_MembersInjector implements MembersInjector<OCRSuggestionsDialog> {
  private final Provider<FormData> formDataProvider;

  private final Provider<TaskData> taskDataProvider;

  public OCRSuggestionsDialog_MembersInjector(Provider<FormData> formDataProvider,
      Provider<TaskData> taskDataProvider) {
    this.formDataProvider = formDataProvider;
    this.taskDataProvider = taskDataProvider;
  }

  public static MembersInjector<OCRSuggestionsDialog> create(Provider<FormData> formDataProvider,
      Provider<TaskData> taskDataProvider) {
    return new OCRSuggestionsDialog_MembersInjector(formDataProvider, taskDataProvider);
  }

  @Override
  public void injectMembers(OCRSuggestionsDialog instance) {
    // A null instance fails here with a NullPointerException carrying this message, before either
    // provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectFormData(instance, formDataProvider);
    injectTaskData(instance, taskDataProvider);
  }

  public static void injectFormData(OCRSuggestionsDialog instance, Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }

  public static void injectTaskData(OCRSuggestionsDialog instance, Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }
}
