/*
 * Screen that shows a toolbar and a recycler view from the activity_product layout. onCreate
 * injects dependencies, inflates the layout, binds the views, and sets up the toolbar as an action
 * bar with Up navigation and a fixed title. It then applies FLAG_SECURE to the window when the
 * pinned preference is off and the company's screenshot setting equals "1", ignoring case.
 * Pressing Up closes the activity.
 */
package competent.groove.feetport.ui.productView;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;

import javax.inject.Inject;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the checks below, because they read prefsDataManager and
        // mDataManager.
        activityComponent().inject(this);
        setContentView(R.layout.activity_product);

        // Binding runs after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // A failure in toolbar setup is only printed, and the screenshot check below still runs.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Product Detail");
            initToolbar();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Both conditions must hold: not pinned, and a non-null setting equal to "1". The null
            // check comes before equalsIgnoreCase so that call is never made on a null value.
            if (!prefsDataManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null
                    && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {

                try {
                    // block screenshots when the company setting asks for it
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initToolbar() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finishing, the method still returns the superclass result rather than true.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
