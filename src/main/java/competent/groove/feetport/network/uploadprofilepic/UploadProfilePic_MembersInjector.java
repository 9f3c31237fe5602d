/*
 * Sets the field-injected ApiHeaders on an UploadProfilePic that already exists. It pulls a value
 * from the provider on every call, so it does not hold a shared instance itself.
 */
package competent.groove.feetport.network.uploadprofilepic;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadProfilePic_MembersInjector implements MembersInjector<UploadProfilePic> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public UploadProfilePic_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<UploadProfilePic> create(Provider<ApiHeaders> mApiHeadersProvider) {
    return new UploadProfilePic_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(UploadProfilePic instance) {
    // A null instance fails at once with a clear message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static single-field variant. Unlike injectMembers, it makes no null check on the instance.
   */
  public static void injectMApiHeaders(UploadProfilePic instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
