package competent.groove.feetport.ui.claimManagment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.claimManagment.view.ClaimItemsView;
import competent.groove.feetport.ui.claimManagment.view.ClaimTripsView;
import competent.groove.feetport.ui.claimManagment.view.ClaimView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

/**
 * The expense-claim job: a travel item saved from the claim form joins a new trip, the trip is saved on leaving the
 * claim screen and listed as pending; sending it moves it to stage 2 and queues its submit for the sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimSubmitTest {

    private final List<Object[]> viewCalls = new ArrayList<>();

    /** A view that records each call with its first argument. */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            viewCalls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T last(String method) {
        Object found = null;
        for (Object[] call : viewCalls) {
            if (call[0].equals(method)) found = call[1];
        }
        return (T) found;
    }

    @Test
    public void aTravelItemMakesAPendingTripAndSendingQueuesIt() throws Exception {
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        About host = Robolectric.buildActivity(About.class).setup().get();
        ClaimFormActivity form = new ClaimFormActivity();
        NewClaimActivity claim = new NewClaimActivity();
        PendingClaims pending = new PendingClaims();
        host.activityComponent().inject(form);
        host.activityComponent().inject(claim);
        host.activityComponent().inject(pending);

        // The claim screen's add button on an empty trip names a new trip; the form saves a travel item into it.
        String tripId = "tr_" + DateUtils.getEpochSeconds();
        claim.mPrefsManager.setMessageText(tripId);
        form.mPresenter.attachView10(view(ClaimView.class));
        Date from = new Date(1_700_000_000_000L), to = new Date(1_700_086_400_000L);
        form.mPresenter.validateAndSaveClaim("", "250", from, to, "Pune", "Mumbai", "Bus", "", "MSRTC", "", "0", "",
                "travel", "", "", "", "", "", "", "", "", "none", "none", "none", "none");
        assertEquals(1, viewCalls.stream().filter(c -> c[0].equals("hideProgress")).count());

        // Back on the claim screen the item is listed, and leaving it saves the trip.
        claim.mPresenter.attachView(view(ClaimItemsView.class));
        claim.mPresenter.loadTripItems();
        ArrayList<ClaimTripItemData> items = last("showTrips");
        assertEquals(1, items.size());
        assertEquals("MSRTC", items.get(0).getMerchant());
        claim.mPresenter.saveClaimTrip();

        pending.mPresenter.attachView(view(ClaimTripsView.class));
        pending.mPresenter.loadPendingClaims();
        ArrayList<ClaimTrips> trips = last("showTripList");
        assertEquals(1, trips.size());
        ClaimTrips trip = trips.get(0);
        assertEquals(tripId, trip.getId());
        assertEquals(1, trip.getStage());
        assertEquals(250.0, trip.getAmount(), 0.001);
        assertEquals(1, trip.getTravel_counts());
        assertEquals("Pune", trip.getFrom_destination());
        assertEquals("Mumbai", trip.getTo_destination());
        assertEquals(from, trip.getFrom_date());
        assertEquals(to, trip.getTo_date());

        // Send: the trip leaves the pending list and its submit waits in the sync queue.
        pending.mPresenter.queueClaimSync(tripId);
        assertEquals(1, viewCalls.stream().filter(c -> c[0].equals("showNoTrips")).count());
        assertEquals(2, dataManager.getClaimTrips(tripId).getStage());
        pending.mPresenter.loadPendingClaims();
        assertTrue(((ArrayList<ClaimTrips>) last("showTripList")).isEmpty());
        SyncQueueManager queued = null;
        for (SyncQueueManager entry : dataManager.getSyncQueue()) {
            if (tripId.equals(entry.getTask_unq_id())) {
                assertNull("one queue entry", queued);
                queued = entry;
            }
        }
        assertEquals(AppConstants.actionSubmitClaim, queued.getAction_name());
        assertEquals(tripId, queued.getAction_unq_id());
    }
}
