/*
 * Builds MinioFileUploading objects for Dagger. Each get call constructs one from the DataManager
 * and Context providers, then passes it to the members injector. That step fills
 * mPrefsDataManager, which uploadFile reads, so uploads rely on objects coming through this
 * factory or an equivalent injection.
 */
package competent.groove.feetport.network.minio;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinioFileUploading_Factory implements Factory<MinioFileUploading> {
  private final MembersInjector<MinioFileUploading> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public MinioFileUploading_Factory(
      MembersInjector<MinioFileUploading> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached; each call constructs and injects a new instance.
   */
  @Override
  public MinioFileUploading get() {
    return MembersInjectors.injectMembers(
            membersInjector, new MinioFileUploading(dataManagerProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wires the three providers into a new factory.
   */
  public static Factory<MinioFileUploading> create(
      MembersInjector<MinioFileUploading> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    return new MinioFileUploading_Factory(membersInjector, dataManagerProvider, contextProvider);
  }
}
