/*
 * Copies an ApiHeaders and a TaskData from their providers into a presenter's apiHeaders and
 * dataSettings fields. injectMembers sets both fields and rejects a null instance with a
 * NullPointerException before reading any provider. The two static methods each set one field and
 * have no null check, so a null instance fails on the field write. The fields are package-visible,
 * which lets this class write them directly.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignMePresenter_MembersInjector implements MembersInjector<AssignMePresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  private final Provider<TaskData> dataSettingsProvider;

  public AssignMePresenter_MembersInjector(
      Provider<ApiHeaders> apiHeadersProvider, Provider<TaskData> dataSettingsProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
    this.dataSettingsProvider = dataSettingsProvider;
  }

  public static MembersInjector<AssignMePresenter> create(
      Provider<ApiHeaders> apiHeadersProvider, Provider<TaskData> dataSettingsProvider) {
    return new AssignMePresenter_MembersInjector(apiHeadersProvider, dataSettingsProvider);
  }

  @Override
  public void injectMembers(AssignMePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, so whether instances are shared depends on each
    // provider's scope.
    instance.apiHeaders = apiHeadersProvider.get();
    instance.dataSettings = dataSettingsProvider.get();
  }

  public static void injectApiHeaders(
      AssignMePresenter instance, Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectDataSettings(
      AssignMePresenter instance, Provider<TaskData> dataSettingsProvider) {
    instance.dataSettings = dataSettingsProvider.get();
  }
}
