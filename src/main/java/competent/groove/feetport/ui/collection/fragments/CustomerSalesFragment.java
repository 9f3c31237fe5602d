/*
 * Shows a customer's sales orders in a list inside CustomerDetailActivity, with an empty-state
 * panel when there are none. onCreateView injects dependencies, attaches the fragment to
 * CustomerSalesPresenter, binds views with ButterKnife, restyles the host activity's shared
 * floating button so it starts the order tab flow, and sets a vertical layout manager.
 * showCustomerSales, the CustomerSalesView callback, builds a new adapter for each list it
 * receives. onPrepareOptionsMenu reads the customer from the host intent and asks the presenter to
 * send tracking data. Exceptions are printed and swallowed at nearly every step, so a failure
 * leaves the screen partly set up instead of crashing.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.adapter.CustomerOrderAdapter;
import competent.groove.feetport.ui.collection.view.CustomerSalesView;
import competent.groove.feetport.ui.collection.model.CustomerSalesModel;
import competent.groove.feetport.ui.collection.presenter.CustomerSalesPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;

import timber.log.Timber;

public class CustomerSalesFragment extends BaseFragment implements CustomerSalesView {


    /**
     * Replaced on each showCustomerSales call and null until the first one.
     */
    CustomerOrderAdapter orderAdapter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /* Data Objects*/
    BeatPlanItem intentModel;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    CustomerSalesPresenter mPresenter;
    Menu menu;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    /**
     * Reveals the empty panel with the sales image and order title and clears the subtitle. Any
     * exception, such as a null field before binding, is printed and ignored.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_sales);
            text_empty_title.setText(getHostResources().getString(R.string.empty_title_order));
            text_empty_subtitle.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs recyclerview bound, so it runs at the end of onCreateView after ButterKnife.bind; the
     * adapter itself is attached later in showCustomerSales.
     */
    private void setupRecycler() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    }

    /**
     * Replaces the adapter rather than updating it, hands theme and prefs to refresh, then chooses
     * the empty state from the attached adapter's item count.
     */
    @Override
    public void showCustomerSales(ArrayList<CustomerSalesModel> ordersListShowed, JSONArray array, String fromDate) {
        try {
            orderAdapter = new CustomerOrderAdapter(getHostActivity(), ordersListShowed, array, fromDate);
            recyclerview.setAdapter(orderAdapter);
            orderAdapter.refresh(modifyThemeColour, ordersListShowed, prefsDataManager);
            try {
                // The empty state is shown only at zero items. A nonzero count hides the
                // wrapper.
                if (recyclerview.getAdapter().getItemCount() == 0) {
                    showEmptyState();
                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomerSalesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_customer_tasks, container, false);
        // Injection must come before attachView, because mPresenter is null until inject runs.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // The view fields stay null until this line, so setupRecycler has to run after it.
        ButterKnife.bind(this, view);

        try {
            // The cast throws ClassCastException under any other host; the catch then skips the
            // button setup, but onCreateView still finishes and returns the view.
            CustomerDetailActivity activity = ((CustomerDetailActivity) getHostActivity());

            // Below API 21 the shared button keeps whatever look and listener it already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
                // newDrawable on the constant state followed by mutate gives this button its own
                // drawable, so the MULTIPLY color filter does not tint other users of the cart
                // resource.
                Drawable drawable =
                        getHostActivity().getResources().getDrawable(R.drawable.cart).getConstantState().newDrawable();
                drawable.mutate().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);

                activity.fab_icon.setImageDrawable(drawable);
                activity.fab_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The tab key tells the host which tab's action to start.
                            activity.onFabClicked("order_tab");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        setupRecycler();
        return view;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            this.menu = menu;
            Timber.d("productCollectionList onPrepareOptionsMenu ");

            try {
                // The customer model is read from the host intent each time the menu is prepared;
                // if the extra is missing, intentModel is null, the exception is caught, and no
                // tracking data is sent.
                intentModel = getHostActivity().getIntent().getParcelableExtra(AppConstants.KEY_INTENT_MODEL);
                mPresenter.sendTrackingData(intentModel.getCustomerId(), intentModel.getStatusText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
