/*
 * Creates AuditLogs for Dagger. It pulls a DataManager from its provider and passes it to the
 * @Inject constructor.
 */
package competent.groove.feetport.log;

import competent.groove.feetport.data.db.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuditLogsFactory implements Factory<AuditLogs> {
  private final Provider<DataManager> dataManagerProvider;

  public AuditLogsFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<AuditLogs> create(Provider<DataManager> dataManagerProvider) {
    return new AuditLogsFactory(dataManagerProvider);
  }

  @Override
  public AuditLogs get() {
    // This factory keeps no instance, so each call builds a new AuditLogs with a freshly resolved
    // DataManager.
    return new AuditLogs(dataManagerProvider.get());
  }
}
