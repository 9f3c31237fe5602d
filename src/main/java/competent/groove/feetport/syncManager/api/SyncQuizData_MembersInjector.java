/*
 * Fills the three field dependencies of an existing SyncQuizData: API headers, the AWS request API
 * and the Azure request API. injectMembers sets all three from their providers in one pass.
 * SyncQuizDataFactory runs it right after construction, so callers never see the fields unset. The
 * static inject methods set a single field each. All assignments are direct field writes, so those
 * fields must stay visible to this package.
 */
package competent.groove.feetport.syncManager.api;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncQuizData_MembersInjector implements MembersInjector<SyncQuizData> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<AzureRequestApi> azureRequestApiProvider;

  public SyncQuizData_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider, Provider<AwsRequestApi> awsRequestApiProvider, Provider<AzureRequestApi> azureRequestApiProvider) {  
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.azureRequestApiProvider = azureRequestApiProvider;
  }

  public static MembersInjector<SyncQuizData> create(Provider<ApiHeaders> mApiHeadersProvider, Provider<AwsRequestApi> awsRequestApiProvider, Provider<AzureRequestApi> azureRequestApiProvider) {  
      return new SyncQuizData_MembersInjector(mApiHeadersProvider, awsRequestApiProvider, azureRequestApiProvider);
  }

  @Override
  public void injectMembers(SyncQuizData instance) {  
    // Rejecting a null instance here means no provider is called when injection cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may give a new or a shared object depending on the provider's scope; the three
    // fields are filled independently.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.azureRequestApi = azureRequestApiProvider.get();
  }

  /**
   * These single-field setters skip the null check done in injectMembers, so a null instance fails
   * with a NullPointerException at the assignment.
   */
  public static void injectMApiHeaders(SyncQuizData instance, Provider<ApiHeaders> mApiHeadersProvider) {  
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectAwsRequestApi(SyncQuizData instance, Provider<AwsRequestApi> awsRequestApiProvider) {  
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectAzureRequestApi(SyncQuizData instance, Provider<AzureRequestApi> azureRequestApiProvider) {  
    instance.azureRequestApi = azureRequestApiProvider.get();
  }
}
