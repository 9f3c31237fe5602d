/*
 * Shows the line items of one order. onCreate reads a JSON text and two strings from the launching
 * Intent, sets the order id as the toolbar title, and hands the "order_data" array plus the
 * organization string to the injected presenter. The presenter answers through showOrderDetails
 * with the rows and totals, which fill the RecyclerView and the quantity and amount footers. The
 * go_to_task button moves on to TaskDynamicForm, and the toolbar's home item closes the screen. A
 * company setting, checked together with the pinned state, decides whether the window is marked
 * secure so its content stays out of screenshots.
 */
package competent.groove.feetport.ui.collection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.collection.adapter.OrderDetailViewAdapter;
import competent.groove.feetport.ui.collection.view.OrderDetailView;
import competent.groove.feetport.ui.collection.model.OrderDetailViewModel;
import competent.groove.feetport.ui.collection.presenter.CustomerOrderDetailPresenter;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class OrderDetailViewActivity extends BaseActivity implements OrderDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.total_qty)
    TextView total_qty;
    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.go_to_task)
    Button go_to_task;
    @Inject
    CustomerOrderDetailPresenter mPresenter;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    DataManager mDataManager;
    /**
     * Replaced with a new adapter on each showOrderDetails call rather than updated in place.
     */
    OrderDetailViewAdapter adapter;
    /**
     * Read from the param2Key extra in onCreate and null before that; here it is only used as the
     * toolbar title.
     */
    String orderId;

    /**
     * Gives a vertical list. It must run after ButterKnife.bind, because recyclerview stays null
     * until binding.
     */
    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The amount becomes text by plain string joining of the double, so 1250.5 shows as the
     * AppConstants prefix followed by "1250.5", and 1250 shows as the prefix followed by "1250.0".
     * A quantity of 3 shows as "3 Pieces". Each footer write has its own catch, so a failure in
     * one still lets the other run.
     */
    @Override
    public void showOrderDetails(ArrayList<OrderDetailViewModel> orders, int total_qty, double total_amount) {
        try {
            adapter = new OrderDetailViewAdapter(OrderDetailViewActivity.this, orders);
            recyclerview.setAdapter(adapter);

            try{
                this.total_amount.setText(AppConstants.rupeePrefix.concat(total_amount+""));
            } catch (Exception e){
                e.printStackTrace();
            }

            try {
                this.total_qty.setText(total_qty + " Pieces");
            } catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch has a single case on the view id. The Intent carries no extras, so
     * TaskDynamicForm starts without this order's data, with CLEAR_TOP and CLEAR_TASK added.
     */
    @OnClick(R.id.go_to_task)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_task:
                try {
                    Intent intent = new Intent(this, TaskDynamicForm.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_view);
        // Injection must come before attachView, since mPresenter is null until this call fills
        // it.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding has to follow setContentView so the bound ids exist in the inflated layout.
        // setupRecyclerView and the toolbar code below rely on these fields.
        ButterKnife.bind(this);
        setupRecyclerView();
        try {
            setSupportActionBar(toolbar);
            try {
                ActionBar actionBar = getSupportActionBar();
                // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The paramKey extra must be the text of a JSON object holding an "order_data" array,
            // as CustomerOrderAdapter supplies it. A missing extra or key throws, and the catch
            // below then skips both the title and the presenter call, leaving the list empty.
            String res = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("OrderDetailViewActivity  res "+res);
            JSONObject jsonObject = new JSONObject(res);
            JSONArray jsonArray = jsonObject.getJSONArray("order_data");

            String organization = getIntent().getStringExtra(AppConstants.param1Key);
            orderId = getIntent().getStringExtra(AppConstants.param2Key);

            try {
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle(orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The presenter's result comes back through showOrderDetails.
            mPresenter.loadOrderDetails(jsonArray, organization);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Block screenshots when the company setting asks for it
        try {
            // The window is marked secure only when the preferences report not pinned and the
            // company's isDeleteScreenShot value equals "1", ignoring case. A null value or any
            // other text leaves screenshots allowed.
            if (!mPrefsManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null
                    && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home item closes this screen, but the item is still passed to super and that result
        // is returned.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
