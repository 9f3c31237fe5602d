/*
 * Shows the items of an order being dispatched, with a footer that compares the dispatched value
 * against the order total. The list and its adapter are built only once the tab is visible and
 * resumed, from either setUserVisibleHint or onResume. Building the list asks the presenter to
 * start loading, and the presenter answers through showDispatchTotals and showFieldError. The
 * adapter reports per-item totals and quantities through a DispatchCallback; the fragment sums
 * them, refreshes the footer and keeps the latest quantity map, which goes to the presenter's
 * saveValues when the tab is hidden or the fragment is destroyed.
 */
package competent.groove.feetport.ui.dynamicform.order;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.order.adapter.RecyclerAdapter;
import competent.groove.feetport.ui.dynamicform.order.callback.DispatchCallback;
import competent.groove.feetport.ui.dynamicform.order.model.OrderDisptachItem;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderDispatchPresenter;
import competent.groove.feetport.ui.dynamicform.order.view.OrderDispatchView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.icon.IconDrawables;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class DispatchFragment extends BaseFragment implements FormCallback,OrderDispatchView {

    @Inject
    OrderDispatchPresenter orderDispatchPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.text_total)
    TextView text_total;

    @BindView(R.id.rel_bottomLayout)
    RelativeLayout rel_bottomLayout;

    RecyclerAdapter adapter;

    /**
     * Latest quantity map reported by the adapter, held by reference. It is null until the adapter
     * first reports, and saveValues receives that null if the tab is hidden or destroyed before
     * any change.
     */
    HashMap<String, String> dispatchQuantityMap;

    /**
     * Order total last given by showDispatchTotals, kept so that totals recomputed from the
     * adapter are shown against it; it is 0 until the presenter has replied.
     */
    double orderTotal;
    /**
     * Set once the tab has been shown, so the hide branch of setUserVisibleHint saves only after
     * at least one visible period.
     */
    private boolean isUserVisible = false;
    /**
     * Starts collapsed, matching the down arrow that onCreateOptionsMenu puts on the expand item.
     */
    boolean expanded = false;
    MenuItem expandMenuItem;
    /**
     * Colour string for the arrow icons; showFieldError replaces it.
     */
    String themeColor = "#ffffff";

    /**
     * Sums every value of the per-item totals map and shows the sum against the stored orderTotal,
     * e.g. {a=150.0, b=49.5} gives 199.5; an empty map gives 0.
     */
    private void calculateDispatchTotal(HashMap<String,Double> dispatchTotalList, HashMap<String, String> dispatchQuantity)
    {
        try {
            // Stored before summing, so the quantities are kept even when a null value throws on
            // unboxing and the catch leaves the footer as it was.
            dispatchQuantityMap = dispatchQuantity;
            Timber.d("calculateDispatchTotal dispatchTotalList " + dispatchTotalList);
            double dispatchTotal = 0;
            for (double num : dispatchTotalList.values()) {
                dispatchTotal += num;
            }
            Timber.d("calculateDispatchTotal dispatchTotal " + dispatchTotal);
            updateTotalText(orderTotal, dispatchTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDispatchList(){
        try {
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call makes a new adapter and starts loading again, so the presenter's reply fills the
     * newest adapter.
     */
    private void setupRecyclerView() {
        try {
            recyclerview.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);

            adapter = new RecyclerAdapter(getActivity(), new DispatchCallback() {
                @Override
                public void updateDispatchTotals(HashMap<String,Double> dispatchTotalList, HashMap<String, String> dispatchQuantity) {
                    Timber.d("calculateDispatchTotal  dispatchQuantity  "+dispatchQuantity);
                    calculateDispatchTotal(dispatchTotalList, dispatchQuantity);
                }

                @Override
                public void onDispatchQuantityExceeded() {
                    // Quantity over the allowed amount is only reported to the user here; the
                    // totals are not recomputed.
                    showError(getResources().getString(R.string.text_msg_dispatch_qty));
                }
            });
            recyclerview.setAdapter(adapter);
            // Loading starts only after the adapter is set, because showDispatchTotals writes the
            // items straight into it.
            orderDispatchPresenter.startLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats both amounts with grouping and two decimals in the default locale, e.g. 12345.6
     * becomes "12,345.60". The dispatched value is shown in bold before the order total.
     */
    private void updateTotalText(double orderTotal, double dispatchTotal)
    {
        try {
            String beforeValue = String.format("%,.2f",orderTotal);
            String afterValue = String.format("%,.2f",dispatchTotal);
            String text =
                    "<html><body>"
                            + "Goods worth <b> "+AppConstants.currencySymbol+" "+ afterValue + "</b> dispatched <br> out of "+AppConstants.currencySymbol+" " + beforeValue
                            + "</body></html>";
            text_total.setText(Html.fromHtml(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDispatchTotals(ArrayList<OrderDisptachItem> dispatchList,
                                   double orderTotal, double dispatchTotal) {

        // Kept in its own try so that a failure filling the list, such as a null adapter, still
        // lets the footer update below.
        try {
            adapter.setOrderItems(dispatchList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Timber.d("addData orderTotal "+orderTotal+" disptach total "+dispatchTotal);
            this.orderTotal = orderTotal;
            updateTotalText(orderTotal, dispatchTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.menu_order, menu);
            super.onCreateOptionsMenu(menu, inflater);
            // When the menu is built before showFieldError has run, themeColor is still the
            // default white.
            Drawable downArrow = IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.MENU_DOWN ,""+themeColor);
            expandMenuItem = menu.findItem(R.id.expand);
            expandMenuItem.setIcon(downArrow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_dispatch, container, false);
        // Injection must come before attachView, since the presenter field is null until injected.
        activityComponent().inject(this);
        orderDispatchPresenter.attachView(this);
        ButterKnife.bind(this, rootView);

        try {
            // The presenter's getFormName result becomes the shared currency symbol that
            // updateTotalText prints; if it throws, the previous symbol stays.
            AppConstants.currencySymbol = orderDispatchPresenter.getFormName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        try {
            // Saves the last reported quantities as the fragment goes away; this is null if the
            // adapter never reported.
            orderDispatchPresenter.saveValues(dispatchQuantityMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach () {
        super.onDetach();

    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.expand) {
            try {
                // Flips the state and shows the opposite arrow: up when expanded, down when
                // collapsed.
                if (expanded) {
                    expanded = false;
                    item.setIcon(
                        IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.MENU_DOWN, themeColor));
                } else {
                    expanded = true;
                    item.setIcon(
                        IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.MENU_UP, themeColor));
                }

                // When the list has not been built yet the adapter is null; the exception is
                // caught and the item still counts as handled.
                adapter.setExpanded(expanded);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            Timber.d("Activityfragment setUserVisibleHint  "+isVisibleToUser);
            // Visible and resumed builds the list now. Visible but not yet resumed only sets the
            // flag, and onResume builds it. Hidden after being shown saves the quantities.
            if (isVisibleToUser && isResumed()) {
                isUserVisible = true;
                initDispatchList();
                Timber.d("Activityfragment setUserVisibleHint 111 ");

            } else if (isVisibleToUser) {
                isUserVisible = true;
                Timber.d("Activityfragment setUserVisibleHint 222 ");
            }else if(!isVisibleToUser && isUserVisible){
                // Tab hidden after having been shown: keep the entered quantities
                orderDispatchPresenter.saveValues(dispatchQuantityMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFieldError(String error, String themeColor) {
        try {
            // The second argument is kept as themeColor and paints the bottom bar. The first is
            // parsed as a colour for the footer text and the arrow. A string that is not a colour,
            // or a menu not yet created, throws and is caught.
            this.themeColor = themeColor;
            rel_bottomLayout.setBackgroundColor(Color.parseColor(themeColor));
            text_total.setTextColor(Color.parseColor(error));
            Drawable downArrow = IconDrawables.createIcon(getActivity(), MaterialDrawableBuilder.IconValue.MENU_DOWN ,error);
            expandMenuItem.setIcon(downArrow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the list only if the tab is marked visible and no adapter exists yet. This covers
        // a visibility hint that arrived before the fragment was resumed.
        if (getUserVisibleHint() && adapter == null) {
            initDispatchList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
