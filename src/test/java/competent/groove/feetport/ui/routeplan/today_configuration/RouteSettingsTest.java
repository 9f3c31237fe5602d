package competent.groove.feetport.ui.routeplan.today_configuration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;

/**
 * Route-plan settings opened from Settings: before the user picks a transport mode, the screen shows the user's
 * default conveyance and its average speed, and opening it again still does.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteSettingsTest {

    @Test
    public void theDefaultConveyanceAndItsSpeedAreShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        dataManager.clearDatabase();
        dataManager.importCompanyAndUser(new JsonParser().parse("{\"status\":true,\"data\":{"
                + "\"company_info\":{\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"},"
                + "\"user_info\":{\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"conveyance\":\"CV2\"}}}").getAsJsonObject());
        // What the setup stores from a/conveyance.
        dataManager.importDataFromJson(new JsonParser().parse("{\"data\":" + new JSONArray()
                .put(new org.json.JSONObject("{\"auto_id\":\"CV1\",\"label\":\"Bike\",\"rate\":\"3\",\"speed\":\"35\"}"))
                .put(new org.json.JSONObject("{\"auto_id\":\"CV2\",\"label\":\"Car\",\"rate\":\"8\",\"speed\":\"50\"}")) + "}").getAsJsonObject());

        for (int open = 0; open < 2; open++) {
            TodayConfigurationActivity screen = Robolectric.buildActivity(TodayConfigurationActivity.class,
                    new Intent(app, TodayConfigurationActivity.class)).setup().get();
            assertEquals("Car (default) ", ((TextView) screen.findViewById(R.id.text_tranport_mode)).getText().toString());
            assertEquals("50 km/h", ((TextView) screen.findViewById(R.id.text_average_speed)).getText().toString());
        }
    }
}
