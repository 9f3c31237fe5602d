/*
 * Exercises the app's own component rather than test doubles. importCompanyAndUser takes a full
 * login response with its status and data wrapper, while importLoginUser takes the unwrapped
 * company_info and user_info pair. Each later import overwrites what the earlier one stored.
 * clearPrefs is checked for which preferences it resets and which it keeps.
 */
package competent.groove.feetport.data.db;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.component.AppComponent;

/** The login profile goes into Company and LoginUser through the app's DataManager; prefs through PrefsDataManager. */
@RunWith(RobolectricTestRunner.class)
public class LoginImportTest {

    /**
     * Taken from the running application, so these tests read and write the same stores the app
     * itself uses.
     */
    private final AppComponent component = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent();

    /**
     * Company and user names are pasted into the JSON unescaped, so callers must pass plain text
     * without quotes.
     */
    private static JsonObject profile(String company, String user) {
        return new JsonParser().parse("{\"status\":true,\"data\":{"
                + "\"company_info\":{\"company_name\":\"" + company + "\",\"api_key\":\"key-1\",\"api_salt\":\"salt-1\","
                + "\"scheme\":\"http://\",\"mobile_domain\":\"127.0.0.1:8080\"},"
                + "\"user_info\":{\"id\":7,\"username\":\"" + user + "\",\"email\":\"a@b.c\",\"token\":\"tok\"}}}").getAsJsonObject();
    }

    @Test
    public void importsCompanyAndUserFromTheLoginProfile() {
        DataManager dataManager = component.getDataManager();
        dataManager.importCompanyAndUser(profile("Acme", "asha"));

        assertEquals("Acme", dataManager.getCompany().getCompany_name());
        assertEquals("key-1", dataManager.getApiKey());
        assertEquals("salt-1", dataManager.getApiSalt());
        assertEquals("asha", dataManager.getLoginUserLogged().getUsername());
        assertEquals("tok", dataManager.getLoginUserLogged().getToken());
        // Both token getters are expected to return the value taken from user_info.token.
        assertEquals("tok", dataManager.getLoginUserLogged().getTOKEN());

        // A second login replaces the first company and user.
        dataManager.importCompanyAndUser(profile("Beta", "ravi"));
        assertEquals("Beta", dataManager.getCompany().getCompany_name());
        assertEquals("ravi", dataManager.getLoginUserLogged().getUsername());
    }

    @Test
    public void aRefreshedProfileReplacesTheStoredUser() {
        DataManager dataManager = component.getDataManager();
        dataManager.importCompanyAndUser(profile("Acme", "asha"));

        // a/view/me, as the dashboard's refresh, the profile screen and the user-modified push store it
        dataManager.importLoginUser(new JsonParser().parse("{\"company_info\":{\"company_name\":\"Acme\",\"api_key\":\"key-1\"},"
                + "\"user_info\":{\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha K\",\"token\":\"tok\"}}").getAsJsonObject());
        // The refreshed first name shows through both getLoginUserLogged and getLoginUser, so
        // neither keeps the old value.
        assertEquals("Asha K", dataManager.getLoginUserLogged().getFirst_name());
        assertEquals("Asha K", dataManager.getLoginUser().getFirst_name());
    }

    @Test
    public void logoutClearsSessionPrefsButKeepsTheFixedOnes() {
        PrefsDataManager prefs = component.getPrefsDataManager();
        prefs.setAccessToken("t-1");
        prefs.setServerUrl("http://127.0.0.1:8080/");
        assertEquals("t-1", prefs.getAccessToken());

        prefs.clearPrefs();
        // After clearing, the access token reads back as the default New, while the server URL
        // survives the logout.
        assertEquals("New", prefs.getAccessToken());
        assertEquals("http://127.0.0.1:8080/", prefs.getServerUrl());
    }
}
