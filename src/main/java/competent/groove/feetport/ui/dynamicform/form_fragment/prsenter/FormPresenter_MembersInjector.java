/*
 * Sets FormPresenter's two field-injected dependencies, ApiHeaders and TaskData, by assigning
 * provider values straight to the presenter's fields. Because the assignment is direct, those
 * fields must be visible within this package.
 */
package competent.groove.feetport.ui.dynamicform.form_fragment.prsenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormPresenter_MembersInjector implements MembersInjector<FormPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<TaskData> taskSettingsProvider;

  public FormPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<TaskData> taskSettingsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.taskSettingsProvider = taskSettingsProvider;
  }

  public static MembersInjector<FormPresenter> create(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<TaskData> taskSettingsProvider) {
    return new FormPresenter_MembersInjector(mApiHeadersProvider, taskSettingsProvider);
  }

  @Override
  public void injectMembers(FormPresenter instance) {
    // A null target fails at once with a NullPointerException and a clear message, instead of
    // failing at the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from each provider, so whether presenters share one ApiHeaders
    // or TaskData depends on the provider's scope.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
  }

  /**
   * Sets this one field alone, for callers that inject members one at a time; there is no null
   * check, so a null instance throws on the assignment.
   */
  public static void injectMApiHeaders(FormPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectTaskSettings(FormPresenter instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }
}
