/*
 * Backs the pending-claims list by loading the cadre list and the pending trips from DataManager
 * into the attached ClaimTripsView. It reports whether fuel claims are allowed, based on the
 * company settings. For a chosen claim it sets the stored value to 2 through updateStringInt and,
 * if that succeeds, adds a submit-claim entry to the sync queue. Only the data manager is kept;
 * the preferences and context passed to the constructor are ignored.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.claimManagment.view.ClaimTripsView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class PendingClaimPresenter extends BasePresenter<ClaimTripsView> {
    DataManager dataManager;


    @Inject
    public PendingClaimPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, Context context) {
        this.dataManager = dataManager;
    }

    public void bindView(ClaimTripsView mvpView) {
        super.attachView(mvpView);
    }

    public void loadCadres() {
        try {
            ArrayList<CadreInfo> cadres = dataManager.getCadreInfoList();
            getAttachedView().showCadreList(cadres);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadPendingClaims() {
        ArrayList<ClaimTrips> claimTrips = null;
        try {
            // Pending trips come from getClaimTripsOther; if that call throws, the view is not
            // updated.
            claimTrips = dataManager.getClaimTripsOther();
            Timber.d("getClaimsclaimTrips pendinggg  " + claimTrips);
            getAttachedView().showTripList(claimTrips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFuelClaimAllowed() {
        try {
            if (dataManager.getCompany().getAuto_fuel_claim().equalsIgnoreCase("1")) {
                if (dataManager.getCompany().getManual_fuel_claim().equalsIgnoreCase("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void queueClaimSync(String id) {
        // The queue entry is written only when updateStringInt reports success; on false nothing
        // is queued and the view is not told.
        if (dataManager.updateStringInt(id, 2)) {
            try {
                SyncQueueManager syncQueueManager = new SyncQueueManager();
                syncQueueManager.setAction_name(AppConstants.actionSubmitClaim);
                // Both the action id and the task id are the claim id; the timestamp records when
                // the entry was queued.
                syncQueueManager.setAction_unq_id("" + id);
                syncQueueManager.setTask_unq_id(id);
                syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                dataManager.saveSyncQueue(syncQueueManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called even if building or saving the queue entry threw, since it sits outside that
            // try block.
            getAttachedView().showNoTrips();
        }
    }
}
