/*
 * Plain Activity that only inflates the activity_terms_conditions layout, with no injection, menu
 * handling or presenter.
 */
package competent.groove.feetport.ui.userlogin.termsConditions;

import android.app.Activity;
import android.os.Bundle;

import competent.groove.feetport.R;

public class TermsConditions extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
    }
}
