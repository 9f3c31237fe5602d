/*
 * Dagger factory that builds a WriteExifData from a Context provider and a DataManager provider.
 * Each get() call pulls a fresh value from both providers and makes a new instance, so any sharing
 * or scoping is decided by the providers passed in.
 */
package competent.groove.feetport.exifInfo;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteExifDataFactory implements Factory<WriteExifData> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public WriteExifDataFactory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WriteExifData get() {
    return new WriteExifData(contextProvider.get(), dataManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as
   * Factory<WriteExifData>.
   */
  public static Factory<WriteExifData> create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new WriteExifDataFactory(contextProvider, dataManagerProvider);
}
}
