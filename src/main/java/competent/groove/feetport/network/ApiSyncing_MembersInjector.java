/*
 * Fills the three field-injected members of ApiSyncing from providers, separately from its
 * constructor injection. injectMembers sets all three after checking the instance; the static
 * methods set one field each.
 */
package competent.groove.feetport.network;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and asks each for a value at injection time.
 */
public final class ApiSyncing_MembersInjector implements MembersInjector<ApiSyncing> {
  private final Provider<TaskData> dataSettingsProvider;

  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<FormData> formDataProvider;

  public ApiSyncing_MembersInjector(Provider<TaskData> dataSettingsProvider,
      Provider<ApiHeaders> mApiHeadersProvider, Provider<FormData> formDataProvider) {
    this.dataSettingsProvider = dataSettingsProvider;
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.formDataProvider = formDataProvider;
  }

  public static MembersInjector<ApiSyncing> create(Provider<TaskData> dataSettingsProvider,
      Provider<ApiHeaders> mApiHeadersProvider, Provider<FormData> formDataProvider) {
    return new ApiSyncing_MembersInjector(dataSettingsProvider, mApiHeadersProvider, formDataProvider);
  }

  @Override
  public void injectMembers(ApiSyncing instance) {
    // A null instance throws NullPointerException with this message before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each injection calls get() again; whether the value is shared or new depends on how the
    // provider is bound.
    instance.dataSettings = dataSettingsProvider.get();
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.formData = formDataProvider.get();
  }

  public static void injectDataSettings(ApiSyncing instance,
      Provider<TaskData> dataSettingsProvider) {
    instance.dataSettings = dataSettingsProvider.get();
  }

  public static void injectMApiHeaders(ApiSyncing instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectFormData(ApiSyncing instance, Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
