package competent.groove.feetport.ui.newTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;

/**
 * Creating a task: with one form, one territory and one state to pick, the picker creates the manual task at once,
 * stores it as an assigned task of that territory and state, and opens the new task's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    @Test
    public void theOnlyChoiceCreatesTheTaskAndOpensIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            CustomerTask.setUp(server);

            assertNotNull(CustomerTask.create());
            // The opened screen shows the task stored as the current one: the new manual task of the territory and state.
            TaskMetaData created = dataManager.getTaskByUnqId(FPApplication.get(app).getComponent().getPrefsDataManager().getOrganization());
            assertNotNull(created);
            assertEquals("F1", created.getForm_id());
            assertEquals("NORTH", created.getTerritory());
            assertEquals(1, created.getState());
            assertEquals("1", created.getIs_manual());
        } finally {
            server.stop(0);
        }
    }
}
