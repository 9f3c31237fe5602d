/*
 * Completes a CreateTaskFromContactPresenter after it has been constructed. injectMembers asks its
 * providers for one FormData and one TaskData and stores them in the presenter's formSettings and
 * dataSettings fields. The factory in this package accepts an injector of this type and applies it
 * right after construction.
 */
package competent.groove.feetport.ui.newTask.presenter;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTaskFromContactPresenter_MembersInjector implements MembersInjector<CreateTaskFromContactPresenter> {
  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> dataSettingsProvider;

  public CreateTaskFromContactPresenter_MembersInjector(Provider<FormData> formSettingsProvider,
      Provider<TaskData> dataSettingsProvider) {
    this.formSettingsProvider = formSettingsProvider;
    this.dataSettingsProvider = dataSettingsProvider;
  }

  public static MembersInjector<CreateTaskFromContactPresenter> create(
      Provider<FormData> formSettingsProvider, Provider<TaskData> dataSettingsProvider) {
    return new CreateTaskFromContactPresenter_MembersInjector(formSettingsProvider, dataSettingsProvider);
  }

  @Override
  public void injectMembers(CreateTaskFromContactPresenter instance) {
    // A null target fails at once, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in sequence, so if dataSettingsProvider throws, formSettings is already
    // assigned but dataSettings is left unchanged.
    instance.formSettings = formSettingsProvider.get();
    instance.dataSettings = dataSettingsProvider.get();
  }
}
