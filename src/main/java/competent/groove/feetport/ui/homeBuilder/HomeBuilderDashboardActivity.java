/*
 * Shows the activity_home_builder_dashboard layout and nothing else. It extends AppCompatActivity
 * directly, so no BaseActivity injection applies.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import competent.groove.feetport.R;

public class HomeBuilderDashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_builder_dashboard);
    }
}
