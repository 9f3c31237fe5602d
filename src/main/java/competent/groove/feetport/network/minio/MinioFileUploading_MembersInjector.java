/*
 * Fills MinioFileUploading's field-injected preferences dependency from its provider, either for a
 * whole instance or through the static helper.
 */
package competent.groove.feetport.network.minio;

import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinioFileUploading_MembersInjector
    implements MembersInjector<MinioFileUploading> {
  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public MinioFileUploading_MembersInjector(Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  @Override
  public void injectMembers(MinioFileUploading instance) {
    // A null target is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so its scope decides whether instances share one
    // preferences object.
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static MembersInjector<MinioFileUploading> create(
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new MinioFileUploading_MembersInjector(mPrefsDataManagerProvider);
  }

  public static void injectMPrefsDataManager(
      MinioFileUploading instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
