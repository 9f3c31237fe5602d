/*
 * Fills the three @Inject fields of NewMeetingsController, apiHeaders, formSettings and
 * dataSettings, from the providers it was built with. Because those fields are not constructor
 * arguments, injectMembers must run after the controller is constructed and before any method that
 * reads them, such as fetchScheduledMeetings or showFormStates.
 */
package competent.groove.feetport.ui.meetings.controller;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMeetingsController_MembersInjector implements MembersInjector<NewMeetingsController> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> dataSettingsProvider;

  public NewMeetingsController_MembersInjector(Provider<ApiHeaders> apiHeadersProvider,
      Provider<FormData> formSettingsProvider, Provider<TaskData> dataSettingsProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.dataSettingsProvider = dataSettingsProvider;
  }

  public static MembersInjector<NewMeetingsController> create(
      Provider<ApiHeaders> apiHeadersProvider, Provider<FormData> formSettingsProvider,
      Provider<TaskData> dataSettingsProvider) {
    return new NewMeetingsController_MembersInjector(apiHeadersProvider, formSettingsProvider, dataSettingsProvider);
  }

  @Override
  public void injectMembers(NewMeetingsController instance) {
    // A null target is rejected at once instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiHeaders = apiHeadersProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.dataSettings = dataSettingsProvider.get();
  }

  /**
   * Each static helper sets one field from its own provider, calling get() once per injection, for
   * callers that inject fields one at a time.
   */
  public static void injectApiHeaders(NewMeetingsController instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectFormSettings(NewMeetingsController instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectDataSettings(NewMeetingsController instance,
      Provider<TaskData> dataSettingsProvider) {
    instance.dataSettings = dataSettingsProvider.get();
  }
}
