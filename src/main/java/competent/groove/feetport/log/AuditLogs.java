/*
 * Records audit entries by forwarding a tag and message unchanged to DataManager's saveAuditLog;
 * @Singleton marks it as one instance per component.
 */
package competent.groove.feetport.log;

import competent.groove.feetport.data.db.DataManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuditLogs {

    private DataManager dataManager;

    @Inject
    public AuditLogs(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void recordAction(String tag, String message) {
        dataManager.saveAuditLog(tag, message);
    }
}
