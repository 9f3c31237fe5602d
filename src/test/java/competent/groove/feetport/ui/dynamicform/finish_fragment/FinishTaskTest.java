package competent.groove.feetport.ui.dynamicform.finish_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.location.LocationManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.utils.AppConstants;

/** The Finish page's finish job: FinishPresenter stores the finished task, queues its state update and calls the view back. */
@RunWith(RobolectricTestRunner.class)
public class FinishTaskTest {

    private final List<String> viewCalls = new ArrayList<>();
    private DataManager dataManager;

    /** The presenter as the app injects it into FinishFragment, GPS off, with two assigned tasks in the store. */
    private FinishPresenter presenter(String taskUnqId) throws Exception {
        dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        dataManager.saveAssignedArray(new JSONArray()
                .put(new JSONObject().put("unq_id", taskUnqId).put("title", "Visit").put("stage", 3).put("state", 2).put("queue", 1).put("priority", 1000L))
                .put(new JSONObject().put("unq_id", taskUnqId + "-next").put("title", "Next visit").put("stage", 3).put("state", 2).put("queue", 2)));
        About host = Robolectric.buildActivity(About.class).setup().get();
        Shadows.shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FinishFragment fragment = new FinishFragment();
        host.activityComponent().inject(fragment);
        fragment.mPresenter.onAttach((PaymentView) Proxy.newProxyInstance(PaymentView.class.getClassLoader(), new Class<?>[]{PaymentView.class},
                (proxy, method, args) -> {
                    viewCalls.add(method.getName());
                    return null;
                }));
        return fragment.mPresenter;
    }

    private TaskMetaData task(String unqId) {
        return dataManager.getTaskByUnqId(unqId);
    }

    private SyncQueueManager queued(String taskUnqId) {
        SyncQueueManager found = null;
        for (SyncQueueManager entry : dataManager.getSyncQueue()) {
            if (taskUnqId.equals(entry.getTask_unq_id())) {
                assertNull("one queue entry", found);
                found = entry;
            }
        }
        return found;
    }

    @Test
    public void finishWithoutScoreStoresTheTaskAsFinishedAndQueuesTheStateUpdate() throws Exception {
        presenter("fin-1").finishTask(5, 1, "fin-1");

        TaskMetaData finished = task("fin-1");
        assertEquals(5, finished.getStage());
        assertEquals(1, finished.getCompleted_stages());
        assertEquals(AppConstants.actionFinish, finished.getAction());
        assertEquals("0", finished.getFinish_location());
        assertNotNull(finished.getFinish_time());
        assertEquals(2, finished.getNext_state());
        assertEquals(1, task("fin-1-next").getQueue());

        SyncQueueManager entry = queued("fin-1");
        assertEquals(AppConstants.actionUpdateState, entry.getAction_name());
        assertEquals("fin-1", entry.getAction_unq_id());
        assertEquals(1, viewCalls.stream().filter("hideLoading2"::equals).count());
    }

    @Test
    public void finishWithScoreStoresTheScoreAsNextStateAndClearsThePriority() throws Exception {
        presenter("fin-2").finishTaskWithScore(5, 1, "fin-2", 7);

        TaskMetaData finished = task("fin-2");
        assertEquals(5, finished.getStage());
        assertEquals(AppConstants.actionFinish, finished.getAction());
        assertEquals(7, finished.getNext_state());
        assertNull(finished.getTask_priority());
        assertEquals(1, task("fin-2-next").getQueue());

        assertEquals(AppConstants.actionUpdateState, queued("fin-2").getAction_name());
        assertEquals(1, viewCalls.stream().filter("hideLoading2"::equals).count());
    }
}
