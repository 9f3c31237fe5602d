/*
 * Sets FormsPresenter's two field-injected dependencies, the task-data helper and the API headers,
 * from their providers after the constructor has run. injectMembers fills both in one call, and
 * the static helpers each set one field. The fields must stay package-visible, because this class
 * writes them directly.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FormsPresenter_MembersInjector implements MembersInjector<FormsPresenter> {
  private final Provider<TaskData> dataSettingsProvider;

  private final Provider<ApiHeaders> mApiHeadersProvider;

  public FormsPresenter_MembersInjector(Provider<TaskData> dataSettingsProvider,
      Provider<ApiHeaders> mApiHeadersProvider) {
    this.dataSettingsProvider = dataSettingsProvider;
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<FormsPresenter> create(Provider<TaskData> dataSettingsProvider,
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new FormsPresenter_MembersInjector(dataSettingsProvider, mApiHeadersProvider);
  }

  @Override
  public void injectMembers(FormsPresenter instance) {
    // A null target fails immediately with this message instead of later, when a field is first
    // used.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.dataSettings = dataSettingsProvider.get();
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectDataSettings(FormsPresenter instance,
      Provider<TaskData> dataSettingsProvider) {
    instance.dataSettings = dataSettingsProvider.get();
  }

  public static void injectMApiHeaders(FormsPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
