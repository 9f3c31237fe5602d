/*
 * Runs the SignUp activity under Robolectric against a local OrganisationServer, whose address
 * reaches the screen through the portal_url system property. Each test starts the server, builds
 * the activity from an explicit intent, waits until the industry spinner holds at least four
 * entries, fills the form and clicks the get-started button. Results are checked against the raw
 * requests the server recorded, filtered to the sign-up POST. The first test also checks the reply
 * dialog and that the activity finishes.
 */
package competent.groove.feetport.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import competent.groove.feetport.R;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Signing up for a trial, opened by intent (nothing in this version starts it), against the stand-in portal that the
 * portal_url setting points the sign-up API at: the portal doesn't ask for the short form, so the first form shows
 * with the portal's industries; the picked industry's own id and the chosen request are sent, and the portal's reply
 * is shown until OK closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void theFormSendsThePickedIndustryAndShowsThePortalsReply() throws Exception {
        OrganisationServer portal = OrganisationServer.start();
        // The property must be set before the activity is built, because the screen's first
        // industry request already needs the server address.
        System.setProperty("portal_url", "http://" + portal.domain() + "/");
        try {
            SignUp signUp = Robolectric.buildActivity(SignUp.class,
                    new Intent(RuntimeEnvironment.getApplication(), SignUp.class)).setup().get();
            Spinner industries = signUp.findViewById(R.id.spinner_org);
            // This bounded poll waits for the industries to arrive; if fewer than four ever load,
            // the loop simply ends after 3000 settles and the assertions below fail.
            for (int i = 0; i < 3000 && industries.getCount() < 4; i++) PortalLogin.settle(1);
            assertEquals(View.VISIBLE, signUp.findViewById(R.id.nested_scroll).getVisibility());
            assertEquals(View.GONE, signUp.findViewById(R.id.nested_scroll_v2).getVisibility());
            // Position 2 is picked below, and the expected industry_type_id of 12 differs from
            // that index, so the assertion separates the industry's own id from its spinner
            // position.
            assertEquals("Pharma", industries.getItemAtPosition(2));

            industries.setSelection(2);
            ((EditText) signUp.findViewById(R.id.et_firstname)).setText("Asha");
            ((EditText) signUp.findViewById(R.id.et_lastname)).setText("Rao");
            ((EditText) signUp.findViewById(R.id.et_accounts)).setText("asha@example.com");
            ((EditText) signUp.findViewById(R.id.et_orgname)).setText("Rao Traders");
            RadioGroup requests = signUp.findViewById(R.id.radiogroup);
            ((RadioButton) requests.getChildAt(0)).performClick();
            PortalLogin.settle(1);
            signUp.findViewById(R.id.btn_signup_getstarted).performClick();
            AlertDialog reply = null;
            // the loading dialog shows first, until the portal answers
            for (int i = 0; i < 3000 && (reply == null || reply instanceof ProgressDialog); i++) {
                PortalLogin.settle(1);
                reply = ShadowAlertDialog.getLatestAlertDialog();
            }

            // The trailing space in the prefix excludes longer paths; orElse("") gives the
            // assertion below an empty message instead of a NullPointerException.
            String sent = portal.sent().stream().filter(s -> s.startsWith("POST /api/v2.0/signup ")).findFirst().orElse("");
            // Passing the request as the message prints the whole body when any expected field is
            // missing.
            assertTrue(sent, sent.contains("\"industry_type_id\":\"12\"") && sent.contains("\"cf_action\":\"request_a_call\"")
                    && sent.contains("\"email\":\"asha@example.com\"") && sent.contains("\"company_name\":\"Rao Traders\""));
            assertEquals("Thank you for signing up, we will call you shortly.",
                    ((TextView) reply.findViewById(android.R.id.message)).getText().toString());
            reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Closing the dialog only queues the finish, so the looper must settle before
            // isFinishing can report it.
            PortalLogin.settle(1);
            assertTrue(signUp.isFinishing());
        } finally {
            // System properties outlive the test within the JVM, so clearing it here keeps later
            // tests from reaching a stopped server.
            System.clearProperty("portal_url");
            portal.stop();
        }
    }

    /** The user checks neither request: the form is sent without a request type. */
    @Test
    public void noRequestCheckedSendsNoRequestType() throws Exception {
        OrganisationServer portal = OrganisationServer.start();
        System.setProperty("portal_url", "http://" + portal.domain() + "/");
        try {
            SignUp signUp = Robolectric.buildActivity(SignUp.class,
                    new Intent(RuntimeEnvironment.getApplication(), SignUp.class)).setup().get();
            Spinner industries = signUp.findViewById(R.id.spinner_org);
            for (int i = 0; i < 3000 && industries.getCount() < 4; i++) PortalLogin.settle(1);
            ((EditText) signUp.findViewById(R.id.et_firstname)).setText("Asha");
            ((EditText) signUp.findViewById(R.id.et_lastname)).setText("Rao");
            ((EditText) signUp.findViewById(R.id.et_accounts)).setText("asha@example.com");
            signUp.findViewById(R.id.btn_signup_getstarted).performClick();
            String sent = "";
            // With no reply dialog to wait on, this test polls the server's request log until the
            // sign-up POST appears.
            for (int i = 0; i < 3000 && sent.isEmpty(); i++) {
                PortalLogin.settle(1);
                sent = portal.sent().stream().filter(s -> s.startsWith("POST /api/v2.0/signup ")).findFirst().orElse("");
            }

            // The check needs the cf_action key to be absent altogether, not merely empty.
            assertTrue(sent, sent.contains("\"email\":\"asha@example.com\"") && !sent.contains("cf_action"));
        } finally {
            System.clearProperty("portal_url");
            portal.stop();
        }
    }
}
