/*
 * Builds an editable list of order rows inside lnr_container, one inflated row layout per item,
 * and keeps a grand total in text_price_total. Each child view that later code must find gets a
 * generated id, and each row's key-to-id map is shared by reference through searchBindings,
 * quantityBindings and removeBindings, keyed by that row's search view, quantity edit and remove
 * button ids. addOrderView fills the current-row fields and asks the presenter to populate the
 * row; the view callbacks then act on those fields or on a binding map passed back to them. Prices
 * live only as formatted text in the views, so recalculation and saving parse that text back by
 * stripping commas and splitting on AppConstants.currencySymbol. The rows are serialised to JSON
 * and handed to the presenter whenever onStop, onDestroy or onSuccess runs.
 */
package competent.groove.feetport.ui.dynamicform.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.OrderValuesData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.db.model.TaxValuesData;
import competent.groove.feetport.data.db.model.TaxValuesMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.collection_search.CollectionSearch;
import competent.groove.feetport.ui.dynamicform.order.view.OrderFormView;
import competent.groove.feetport.ui.dynamicform.order.presenter.OrderPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.icon.IconDrawables;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Receives the presenter's callbacks through OrderFormView (form metadata, fields, saved values,
 * package structure, tax details) and the host form's onSuccess/onFailure through FormCallback,
 * which trigger saving and recalculation.
 */
public class OrderFragment extends BaseFragment implements OrderFormView, FormCallback {

    /**
     * Attached in onCreateView right after injection, so it is only usable from that point on; it
     * loads metadata and saved orders and computes taxes for rows.
     */
    @Inject
    OrderPresenter mPresenter;

    @BindView(R.id.fab_add_order)
    FloatingActionButton fab_add_order;

    @BindView(R.id.lnr_container)
    LinearLayout lnr_container;

    @BindView(R.id.rel_bottomLayout)
    RelativeLayout rel_bottomLayout;

    @BindView(R.id.text_info)
    TextView text_info;

    @BindView(R.id.text_price_total)
    TextView text_price_total;

    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * These row view fields always point at the most recently added row, because addOrderView
     * reassigns them for each new row; showFormField, showOrderJson and restoreDiscountAndTax
     * therefore act only on that latest row.
     */
    TextView priceUnitView, sliderQuantityView, orderTotalView, isTaxView, totalRateView, totalTaxView, searchView;
    EditText priceEdit;
    EditText quantityEdit;
    View currentOrderView;
    LinearLayout taxContainer, discountContainer, expandableMenu, skuLayout, taxLayout, priceLayout,perItemContainer;
    MaterialIconView toggleIcon,discountIcon;
    Button removeButton;
    /**
     * Set in showFormMetaData and parsed with Color.parseColor wherever toggle icons are tinted;
     * until it is set, those parse calls throw and are caught locally.
     */
    String primaryDarkColor;
    @Inject
    CustomTapTarget customTapTarget;

    @Inject
    TaskData taskSettings;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PiwikTracker piwikTracker;

    /**
     * Rebuilt from zero on every calculateTotalPrice call by summing the shown per-row totals.
     */
    double totalPrice = 0;
    /**
     * prefCode is passed to loadFormMeta and populateOrderFields; taskUniqueId is passed to
     * loadSavedOrders and saveOrderData and is the prefix of each saved order_id.
     */
    String prefCode, taskUniqueId = "";

    /**
     * Key-to-view-id map for the row being built; addOrderView replaces it with a new map per row,
     * so the maps already stored for earlier rows are never touched again.
     */
    HashMap<String, Integer> itemBindings = new HashMap<>();
    /**
     * searchBindings, quantityBindings and removeBindings hold the same map instance for a row.
     * quantityBindings alone decides which rows are totalled, recalculated and saved.
     */
    HashMap<Integer, HashMap> searchBindings = new HashMap<>();
    /**
     * Maps each row's toggle icon id to its expandable menu id, read by the toggle click listener
     * and toggleOrderLayouts.
     */
    HashMap<Integer, Integer> toggleLayoutIds = new HashMap<>();
    HashMap<Integer, HashMap> quantityBindings = new HashMap<>();
    HashMap<Integer, HashMap> removeBindings = new HashMap<>();
    /**
     * Keyed by the row's root view id, which is how saveOrderData looks it up through
     * order_per_item_view_id.
     */
    HashMap<Integer, String> collectionIds = new HashMap<>();
    /**
     * Raw JSON text of the item chosen for a row, keyed by the row's quantity edit id so that it
     * shares keys with quantityBindings; rows without an entry are skipped by recalculatePrices.
     */
    HashMap<Integer, String> itemResponses = new HashMap<>();
    boolean searchPending = false;
    /**
     * Id of the search view that launched CollectionSearch; onActivityResult uses it to find which
     * row receives the selected item.
     */
    private int searchedViewId;
    /**
     * True while all expandable menus are shown; toggleOrderLayouts reads it before
     * onOptionsItemSelected flips it.
     */
    boolean expanded = false;
    String primaryColor;
    /**
     * Task stage: 5 and 2 disable a row's inputs, 3 enables them only when mHere is enabled and
     * the task is unlocked, and other stages keep the layout's own state.
     */
    int orderType;
    /**
     * Captured in onCreateOptionsMenu and shown or hidden whenever a row gets or lacks a discount;
     * a flat discount hides it, because the common discount is applied as a percentage.
     */
    MenuItem commonDiscountItem;
    /**
     * Non-empty only after showFormMetaData finds package ordering enabled; onFailure then calls
     * loadOrderPackageData with it.
     */
    private String orderPackageKey = "";
    /**
     * Price of the latest package row, read from the collection JSON in showFormField and
     * multiplied by the quantity in showOrderJson.
     */
    private double packagePrice = 0.0;
    /**
     * Root view ids of package rows; removePackageOrders deletes these rows before a new package
     * structure is added.
     */
    private ArrayList<Integer> packageRowIds = new ArrayList<>();
    String searchItemKey,collectionName;
    /**
     * Last package value searched for; loadOrderPackageData only searches again when the column
     * value differs, ignoring case.
     */
    private String packageName = "";
    /**
     * Root id of the first row added (0 means none yet); showFormStructure hides that row when
     * package rows replace it.
     */
    int defaultViewId = 0;
    /**
     * One entry per row tax container: wrapper_id, total_tax_id and tax_data, a list of
     * {tax_view_id, tax, name}. Quantity changes recompute tax lines from it, and saveOrderData
     * saves the detail from it.
     */
    private JSONArray taxArray = new JSONArray();
    /**
     * Maximum allowed discount of each row, taken from the tag on its discount info view; the
     * common discount menu rebuilds it and applies the minimum.
     */
    ArrayList<Double> discountValues  = new ArrayList<>();

    public OrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Injection must come before anything reads mPresenter or mPrefsDataManager. The binding maps
     * are then emptied, the currency symbol is set, and metadata and saved orders are requested in
     * that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);

        activityComponent().inject(this);
        ButterKnife.bind(this, view);
        mPresenter.attachView(OrderFragment.this);

        prefCode = mPrefsDataManager.getLastSyncTime();
        taskUniqueId = mPrefsDataManager.getOrganization();
        orderType = taskSettings.getStage();
        try {
            Timber.d("order fragment on create");

            itemBindings = new HashMap<>();
            searchBindings = new HashMap<>();
            toggleLayoutIds = new HashMap<>();
            quantityBindings = new HashMap<>();
            removeBindings = new HashMap<>();
            collectionIds = new HashMap<>();
            itemResponses = new HashMap<>();
            packageRowIds = new ArrayList<>();

            try {
                // AppConstants.currencySymbol is global and every price label is built and parsed
                // with it, so it is set before any row is created; a failure leaves the previous
                // value in place.
                AppConstants.currencySymbol = mPresenter.getFormName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The form metadata supplies the colours and the package key that row building and the
            // menu read.
            mPresenter.loadFormMeta(prefCode);

            mPresenter.loadSavedOrders(taskUniqueId,orderType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Both menu icons are tinted with primaryColor. The discount item is kept so that rows can
     * show or hide it when their discount settings arrive.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.menu_order, menu);
            super.onCreateOptionsMenu(menu, inflater);
            Drawable drawableArrow = IconDrawables
                    .createIcon(getActivity(), MaterialDrawableBuilder.IconValue.MENU_DOWN, "" + primaryColor);
            menu.findItem(R.id.expand).setIcon(drawableArrow);

            Drawable drawablePercent = IconDrawables
                    .createIcon(getActivity(), MaterialDrawableBuilder.IconValue.PERCENT, "" + primaryColor);
            menu.findItem(R.id.common_discount).setIcon(drawablePercent);
            commonDiscountItem = menu.findItem(R.id.common_discount);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one order row, gives its looked-up children unique ids, wires its listeners and
     * either restores a saved order (orderMetaData) or marks it as a package row
     * (collectionBindingData). It then resets itemBindings and asks the presenter to populate the
     * row. Both arguments null produce a blank row, as the add button does.
     */
    private void addOrderView(OrderValuesMetaData orderMetaData, JSONObject collectionBindingData) {
        Timber.d("onpause addOrder  data  " + orderMetaData);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentOrderView = layoutInflater.inflate(R.layout.order_view_compavt, null);
        // Stage 5 or 2 makes the whole row read-only; stage 3 follows the mHere and lock settings.
        if (orderType == 5 || orderType == 2) {
            mPresenter.setViewEnabledRecursive(currentOrderView, false);
        } else if (orderType == 3) {
            if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                mPresenter.setViewEnabledRecursive(currentOrderView, true);
            } else {
                mPresenter.setViewEnabledRecursive(currentOrderView, false);
            }
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 16,16,16);
        currentOrderView.setLayoutParams(layoutParams);

        // The row is added before its children are looked up, and all later lookups go through
        // lnr_container.
        lnr_container.addView(currentOrderView);

        // Every row inflates the same layout ids, so lnr_container.findViewById would return the
        // first row's child; generated ids make each row's views individually addressable.
        currentOrderView.setId(View.generateViewId());
        // Only the first row ever added becomes the default row.
        if (defaultViewId == 0) {
            defaultViewId = currentOrderView.getId();
        }

        searchView = (TextView) currentOrderView.findViewById(R.id.edit_text_search);
        searchView.setId(View.generateViewId());

        quantityEdit = (EditText) currentOrderView.findViewById(R.id.et_quantity);
        quantityEdit.setId(View.generateViewId());

        taxContainer = (LinearLayout) currentOrderView.findViewById(R.id.lnr_layout_tax_order);
        discountContainer = (LinearLayout) currentOrderView.findViewById(R.id.lnr_layout_discount_order);
        perItemContainer = (LinearLayout) currentOrderView.findViewById(R.id.lnr_layout_per_order);
        taxContainer.setId(View.generateViewId());
        discountContainer.setId(View.generateViewId());

        totalRateView = (TextView) currentOrderView.findViewById(R.id.total_rate);
        totalTaxView = (TextView) currentOrderView.findViewById(R.id.total_tax);
        isTaxView = (TextView) currentOrderView.findViewById(R.id.is_tax);
        isTaxView.setId(View.generateViewId());
        totalRateView.setId(View.generateViewId());
        totalTaxView.setId(View.generateViewId());

        sliderQuantityView = (TextView) currentOrderView.findViewById(R.id.slider_quantity_value);
        sliderQuantityView.setId(View.generateViewId());

        toggleIcon = (MaterialIconView) currentOrderView.findViewById(R.id.ic_toggle);
        discountIcon = (MaterialIconView) currentOrderView.findViewById(R.id.ic_discount);

        toggleIcon.setId(View.generateViewId());
        // The toggle stays disabled until an item is chosen or a saved order is restored.
        toggleIcon.setEnabled(false);
        try {
            toggleIcon.setColor(Color.parseColor(primaryDarkColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        priceEdit = (EditText) currentOrderView.findViewById(R.id.text_price);
        priceEdit.setId(View.generateViewId());

        priceUnitView = (TextView) currentOrderView.findViewById(R.id.text_price_unit);
        priceUnitView.setText(AppConstants.currencySymbol);

        try {
            priceEdit.setSelection(priceEdit.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The price is editable only in stage 3 or 1 with mHere enabled, the task unlocked and
            // the presenter allowing price edits; every other case disables it and greys its text.
            if (taskSettings.getStage() == 3 || taskSettings.getStage() == 1) {
                if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                    if (mPresenter.isPriceEditAllowed()){
                        priceEdit.setEnabled(true);
                    }else {
                        priceEdit.setEnabled(false);
                        priceEdit.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
                    }

                } else {
                    priceEdit.setEnabled(false);
                    priceEdit.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
                }
            } else {
                priceEdit.setEnabled(false);
                priceEdit.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        expandableMenu = (LinearLayout) currentOrderView.findViewById(R.id.expandable_menu);

        expandableMenu.setId(View.generateViewId());
        // The click listener has only the icon, so this entry is how it finds the row's expandable
        // menu.
        toggleLayoutIds.put(toggleIcon.getId(), expandableMenu.getId());

        priceLayout = (LinearLayout) currentOrderView.findViewById(R.id.lnr_price_layout);
        taxLayout = (LinearLayout) currentOrderView.findViewById(R.id.lnr_tax_layout);
        skuLayout = (LinearLayout) currentOrderView.findViewById(R.id.lnr_sku_layout);

        orderTotalView = (TextView) currentOrderView.findViewById(R.id.text_order_total);
        orderTotalView.setId(View.generateViewId());
        removeButton = (Button) currentOrderView.findViewById(R.id.btn_remove);
        removeButton.setId(View.generateViewId());
        // The button's generated id is the key into removeBindings that removeOrder uses to find
        // the row.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    removeOrder(v.getId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The search view is disabled while CollectionSearch is open; onActivityResult
                    // enables it again for both a result and a cancel.
                    v.setEnabled(false);
                    openCollectionSearch(v);
                    v.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        priceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Timber.d("onFocusChange onCLoick  " + ((EditText) view).getText().length());
                    ((EditText) view).setSelection(((EditText) view).getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The watcher is given quantityEdit, not priceEdit, because setEditablePrice looks the row
        // up by quantity edit id.
        priceEdit.addTextChangedListener(new PriceTextWatcher(quantityEdit));

        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LinearLayout layout = (LinearLayout) lnr_container.
                            findViewById(toggleLayoutIds.get(v.getId()));

                    if (layout.getVisibility() == View.VISIBLE) {
                        layout.setVisibility(View.GONE);
                        ((MaterialIconView) v).setIcon(MaterialDrawableBuilder.IconValue.MENU_DOWN);
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        ((MaterialIconView) v).setIcon(MaterialDrawableBuilder.IconValue.MENU_UP);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each quantity change recalculates the row through updatePriceForQuantity, keyed by this
        // edit's id.
        quantityEdit.addTextChangedListener(new QuantityTextWatcher(quantityEdit));

        // Restores a saved row from its stored values, so the shown totals come from storage
        // rather than being recalculated.
        if (orderMetaData != null) {
            try {

                searchView.setText(orderMetaData.getSearh_value_per_item());
                sliderQuantityView.setText(orderMetaData.getQuantity_per_item());
                text_price_total.setText(AppConstants.currencySymbol + orderMetaData.getTotal_order_all_items());
                orderTotalView.setText(AppConstants.currencySymbol + orderMetaData.getTotal_price_per_item());
                priceEdit.setText("" + orderMetaData.getPrice_per_item());
                try {
                    priceEdit.setSelection(priceEdit.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                orderMetaData.getData();

                try {
                    // The collection id is keyed by the row's root id, the value saveOrderData
                    // later looks up through order_per_item_view_id.
                    collectionIds.put(currentOrderView.getId(), orderMetaData.getCollection_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The stored item JSON is keyed by the quantity edit id, so recalculatePrices
                    // can reapply tax to this restored row.
                    itemResponses.put(quantityEdit.getId(), orderMetaData.getItem_response());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // quantityBindings gets this row only in showOrderJson, so the quantity
                    // watcher fired here finds no binding and the saved totals shown above stay
                    // unchanged.
                    int quantity = Integer.parseInt(sliderQuantityView.getText().toString());
                    quantityEdit.setText("" + quantity);
                    Timber.d("order_meta_data quantity et_quantity  " + quantityEdit.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    toggleIcon.setEnabled(true);
                    toggleIcon.setColor(Color.parseColor(primaryDarkColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Must run after the row fields are assigned, because it fills this row's
                    // discount and tax containers and reads quantityEdit.
                    restoreDiscountAndTax(orderMetaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // package products cannot be searched again or removed
                try {
                    // product_package is compared with Integer 1; a package row keeps its search
                    // and remove buttons disabled and is recorded in packageRowIds.
                    if (orderMetaData.getProduct_package() != null
                            && orderMetaData.getProduct_package().equals(1)) {
                        searchView.setEnabled(false);
                        searchView.setTextColor(getResources().getColor(R.color.colorBlack));
                        removeButton.setEnabled(false);
                        removeButton.setTextColor(getResources().getColor(R.color.colorDisable));

                        toggleIcon.setEnabled(true);
                        toggleIcon.setColor(Color.parseColor(primaryDarkColor));
                        packageRowIds.add(currentOrderView.getId());
                        try {
                            EditText discountEdit = (EditText) discountContainer.findViewById(R.id.et_discount);
                            if (discountEdit != null) {
                                discountEdit.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (collectionBindingData != null) {
            // A row built from a package JSON gets the same locks as a restored package row;
            // showOrderJson adds it to packageRowIds once the row is registered.
            try {
                searchView.setEnabled(false);
                searchView.setTextColor(getResources().getColor(R.color.black));
                removeButton.setEnabled(false);
                removeButton.setTextColor(getResources().getColor(R.color.colorDisable));

                toggleIcon.setEnabled(true);
                toggleIcon.setColor(Color.parseColor(primaryDarkColor));
                Timber.d("saveCollection product_package 1");

                try {
                    EditText discountEdit = (EditText) discountContainer.findViewById(R.id.et_discount);
                    if (discountEdit != null) {
                        discountEdit.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        Timber.d("orderStructured  searchPerItemIds before 2" + searchBindings);
        // A fresh map is needed because the previous row's map is held by reference in the three
        // binding maps; reusing it would mix both rows' ids.
        itemBindings = new HashMap<>();
        // The presenter fills this row's fields; the callbacks write into itemBindings and the
        // current-row fields, so they must finish before another row is added.
        mPresenter.populateOrderFields(prefCode, orderMetaData, collectionBindingData);
    }

    /**
     * Builds the discount input for a row from item JSON whose "discount" is the maximum allowed
     * and whose "discount_type" is "%" or flat. Its watcher rejects entries above the maximum and
     * otherwise recomputes the row total before asking the presenter for tax. Example: price 50,
     * quantity 4 and 10% gives a 200 gross, a 20.00 discount and 180 sent to applyTax; a flat 15
     * would give 185.
     */
    private void addDiscountView(final JSONObject discountObject, final HashMap<String,Integer> dataBindings) {
        try {
            // Any existing discount view is replaced, so calling this again for the same row
            // leaves only one input.
            LinearLayout discountWrapper = (LinearLayout) lnr_container.findViewById(dataBindings.get("lnr_layout_discount_order"));
            discountWrapper.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View discountView = layoutInflater.inflate(R.layout.order_discount_layout, null);
            discountWrapper.addView(discountView);
            final EditText discountEdit = (EditText) discountView.findViewById(R.id.et_discount);
            final TextView discountTypeView = (TextView) discountView.findViewById(R.id.discount_type);
            final TextView discountAmountView = (TextView) discountView.findViewById(R.id.text_discount_value);
            final TextView discountCurrencyView = (TextView) discountView.findViewById(R.id.discount_flat);
            final MaterialIconView infoIcon = (MaterialIconView) discountView.findViewById(R.id.ic_discount_info);
            final TextView discountInfoView = (TextView) discountView.findViewById(R.id.text_discount_max_allowed);
            // A missing or non-numeric "discount" throws here, which skips the whole discount view
            // for this row.
            final double h = Double.parseDouble(discountObject.getString("discount"));
            discountIcon.setVisibility(View.VISIBLE);

            try {
                toggleIcon.setColor(Color.parseColor(primaryDarkColor));
            } catch (Exception e) {
                e.printStackTrace();
            }

            discountInfoView.setText(""+h);
            // The tag keeps the limit as a Double; the common discount menu collects these tags to
            // find the smallest limit.
            discountInfoView.setTag(h);
            discountValues.add(h);

            try {
                if (orderType == 5 || orderType == 2) {

                    discountEdit.setEnabled(false);
                } else if (orderType == 3) {
                    if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {

                        discountEdit.setEnabled(true);
                    } else {
                        discountEdit.setEnabled(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For "%" the value is a percentage of the gross row price; any other type is a fixed
            // amount in the currency.
            if (discountObject.getString("discount_type").equalsIgnoreCase("%")) {
                discountTypeView.setText("%");
                discountEdit.setGravity(Gravity.RIGHT);
                discountTypeView.setVisibility(View.VISIBLE);
                discountCurrencyView.setVisibility(View.GONE);


            } else {
                discountCurrencyView.setVisibility(View.VISIBLE);
                discountCurrencyView.setText("" + AppConstants.currencySymbol);
                discountEdit.setGravity(Gravity.LEFT);
                discountCurrencyView.setVisibility(View.VISIBLE);
                discountTypeView.setVisibility(View.GONE);
                // The common discount is applied as a percentage, so it is hidden once a row with
                // a flat discount appears.
                commonDiscountItem.setVisible(false);

            }

            discountEdit.addTextChangedListener(new TextWatcher() {
                // Holds the text from before each edit so that a rejected value can be put back.
                String g = "";

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    Timber.d("discountvalue  before " + charSequence);
                    g = "" + charSequence;

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Timber.d("discountvalue after " + editable);

                    double discountValue = 0;
                    if (editable.toString() != null && editable.toString().length() != 0) {
                        discountValue = Double.parseDouble("" + editable.toString());
                    }

                    // Putting back g fires this watcher again with the old text, which then takes
                    // the normal recalculation path.
                    if (discountValue > h) {
                        showError(getString(R.string.text_discount_allowed) + " " + h);
                        try {
                            discountEdit.setText("" + g);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        try {
                            EditText et_quantity = (EditText) lnr_container.findViewById(dataBindings.get("quantity_view_id"));
                            int quantityCount = 0;
                            try {
                                quantityCount = Integer.parseInt("" + et_quantity.getText());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // With no valid quantity the labels are left as they are, so a zero
                            // quantity shows no discount amount.
                            if (quantityCount == 0) {
                                return;
                            }
                            TextView price_view = (TextView) lnr_container.findViewById(dataBindings.get("price_per_item_view_id"));
                            TextView item_price_view = (TextView) lnr_container.findViewById(dataBindings.get("price"));

                            Timber.d("onactivity price_view. " + item_price_view.getText());
                            double item_price = 0;
                            double total_price_per_item = 0;
                            if (item_price_view.length() != 0) {
                                item_price = Double.parseDouble("" + item_price_view.getText());
                                total_price_per_item = item_price * quantityCount;
                                Timber.d("onactivity item_price " + item_price + " total_price_per_item " + total_price_per_item);
                                String formattedValue = "";
                                if (discountTypeView.getText().toString().trim().equalsIgnoreCase("%")) {
                                    // From here discountValue holds the money amount; for example
                                    // 10% of 200 becomes 20.00.
                                    discountValue = ((discountValue * total_price_per_item) / 100);
                                }

                                formattedValue = String.format("%.2f", discountValue);
                                discountAmountView.setText("" + AppConstants.currencySymbol + formattedValue);

                                total_price_per_item -= discountValue;

                                // The comma grouping added here is stripped again in
                                // calculateTotalPrice before parsing.
                                formattedValue = String.format("%,.2f", total_price_per_item);
                                price_view.setText("" + AppConstants.currencySymbol + formattedValue);

                                // The total is refreshed with the pre-tax value first;
                                // showTaxDetails overwrites the row total with tax and recomputes
                                // again.
                                calculateTotalPrice();
                                mPresenter.applyTax(discountObject, "" + total_price_per_item, dataBindings);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });

            infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        showError(getString(R.string.text_discount_allowed) + " " + h);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recomputes one row after a quantity, price or discount change; id is the row's quantity edit
     * id, the key into quantityBindings. Gross is quantity times price, less the current discount,
     * plus every tax line recomputed from taxArray on that net. Example: quantity 3, price 20 and
     * 10% discount give 60, 6.00 and 54; taxes of 5% and 12% give 2.70 and 6.48, so the row shows
     * 63.18.
     */
    private void updatePriceForQuantity(int id, int quantity) {

        try {
            Timber.d("total price on range " + id + " rightPinIndex  " + quantity);
            Timber.d("total price on rangebar " + quantityBindings);

            HashMap<String, Integer>  qualityDataBindings = quantityBindings.get(id);
            Timber.d("qualityDataBindings  " + qualityDataBindings);

            // A quantity edit whose row is not yet registered in showOrderJson is ignored.
            if (qualityDataBindings == null) {
                return;
            }
            try {
                TextView price_view = (TextView) lnr_container.findViewById(qualityDataBindings.get("price_per_item_view_id"));

                TextView item_price_view = (TextView) lnr_container.findViewById(qualityDataBindings.get("price"));
                TextView slider_quantity_value = (TextView) lnr_container.findViewById(qualityDataBindings.get("slider_quantity_value_view_id"));
                // The slider value is the quantity that recalculatePrices and saveOrderData read,
                // so it is kept in step with the edit here.
                slider_quantity_value.setText(""+quantity);
                Timber.d("total price on price_view. " + item_price_view.getText());
                double item_price = 0;
                double total_price_per_item = 0;

                double discountAmount = 0;
                double total_price_per_item_with_tax = 0;
                double discountValue = 0;
                double price = 0;
                // With an empty price the gross stays 0, so the row shows only the negated
                // discount amount.
                if (item_price_view.length() != 0) {
                    item_price = Double.parseDouble("" + item_price_view.getText());
                    total_price_per_item = quantity * item_price;
                    Timber.d("total price on item_price " + item_price + " total_price_per_item " + total_price_per_item);
                    String formattedValue = "";
                    formattedValue = String.format("%,.2f", total_price_per_item);
                    price_view.setText("" + AppConstants.currencySymbol + formattedValue);

                }
                price = total_price_per_item;

                try {
                    LinearLayout discountLayout = (LinearLayout) lnr_container.findViewById(qualityDataBindings.get("lnr_layout_discount_order"));
                    EditText discountEdit = (EditText) discountLayout.findViewById(R.id.et_discount);
                    TextView discountAmountView = (TextView) discountLayout.findViewById(R.id.text_discount_value);
                    TextView discountTypeview = (TextView) discountLayout.findViewById(R.id.discount_type);
                    // A row without an inflated discount view has no et_discount and keeps a
                    // discount of 0.
                    if (discountEdit != null) {

                        try {
                            if (discountEdit.getText().toString() != null
                                    && discountEdit.getText().toString().length() != 0) {
                                discountValue = Double.parseDouble(discountEdit.getText().toString());
                            } else {
                                discountValue = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            discountValue = 0;
                        }
                        try {
                            if (discountTypeview.getText().toString().trim().equalsIgnoreCase("%")) {

                                // A percentage is taken of the gross: 10 on a 60 gross gives 6.00;
                                // a flat value is used as the amount itself.
                                discountAmount = ((discountValue * total_price_per_item) / 100);
                            } else {
                                discountAmount = discountValue;
                            }
                            String formattedValue = String.format("%.2f", discountAmount);
                            discountAmountView.setText("" + AppConstants.currencySymbol + formattedValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    price = total_price_per_item - discountAmount;
                    String formattedValue = String.format("%,.2f", price);

                    price_view.setText("" + AppConstants.currencySymbol + formattedValue);
                    // Refreshed here so the grand total reflects the discount even if the row has
                    // no tax entry below.
                    calculateTotalPrice();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {


                    LinearLayout layout = (LinearLayout) lnr_container.findViewById(qualityDataBindings.get("lnr_layout_tax_order"));

                    final TextView tax_total_view = (TextView) lnr_container.findViewById(qualityDataBindings.get("total_tax"));

                    Timber.d("total price on item_price calculateprice tax array" + taxArray);
                    for (int i = 0; i < taxArray.length(); i++) {

                        JSONObject item_object = taxArray.getJSONObject(i);

                        // Only the taxArray entry registered for this row's tax container applies;
                        // the inner taxArray below is that entry's tax_data and hides the field
                        // within this block.
                        if (item_object.getInt("wrapper_id") == qualityDataBindings.get("lnr_layout_tax_order")) {
                            JSONArray taxArray = item_object.getJSONArray("tax_data");
                            Timber.d("tax_data  " + taxArray);
                            double taxTotal = 0.0;
                            for (int i1 = 0; i1 < taxArray.length(); i1++) {

                                JSONObject tax_object = taxArray.getJSONObject(i1);
                                TextView tax_subValue_view = (TextView) layout.findViewById(tax_object.getInt("tax_view_id"));
                                double tax = tax_object.getDouble("tax");
                                // Each tax line is the rate percent of the discounted net, e.g.
                                // 12% of 54 is 6.48.
                                Double tax_amount = ((price * tax) / 100);
                                Timber.d("price_unit " + price + " tax " + tax + " tax_amount " + tax_amount);
                                String formattedValue = String.format("%.2f", tax_amount);
                                tax_subValue_view.setText("" + AppConstants.currencySymbol + formattedValue);
                                taxTotal += tax_amount;

                            }
                            try {
                                // The total tax view holds the raw sum without formatting or
                                // currency symbol.
                                tax_total_view.setText("" + taxTotal);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            total_price_per_item_with_tax = price + taxTotal;
                            String formattedValue = String.format("%,.2f", total_price_per_item_with_tax);
                            price_view.setText("" + AppConstants.currencySymbol + formattedValue);
                            // showTaxDetails keeps one entry per container, so the first match is
                            // the only one.
                            break;

                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            calculateTotalPrice();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sums the shown total of every row in quantityBindings into totalPrice by parsing its text:
     * commas removed, split on the currency symbol, second part parsed. For example "$1,234.50"
     * becomes "$1234.50", splits into "" and "1234.50", and adds 1234.5. "$" is escaped because
     * split takes a regular expression; other symbols are passed as the pattern as they are.
     */
    private void calculateTotalPrice() {
        try {
            totalPrice = 0;
            Timber.d("calculateTotalPrice rangebar  " + quantityBindings);
            for (Integer id : quantityBindings.keySet()) {
                try {
                    HashMap<String, Integer> qualityDataBindings = new HashMap<>();
                    Timber.d("calculateTotalPrice rangebar  " + quantityBindings.get(id));
                    qualityDataBindings = quantityBindings.get(id);
                    TextView price_view = (TextView) lnr_container.findViewById(qualityDataBindings.get("price_per_item_view_id"));
                    Timber.d("total price on textView. " + price_view.getText() + " currency " + AppConstants.currencySymbol);

                    // Rows with an empty total are skipped, and a row whose text fails to parse is
                    // skipped through the inner catch.
                    if (price_view.getText().length() != 0) {
                        if (AppConstants.currencySymbol.equalsIgnoreCase("$")) {

                            double itemTotal = Double.parseDouble("" + price_view.getText().toString().replace(",", "").split("\\$")[1]);
                            Timber.d("total price on total_price. " + totalPrice);
                            totalPrice += itemTotal;
                        } else {
                            double itemTotal = Double.parseDouble("" + price_view.getText().toString().replace(",", "").split(AppConstants.currencySymbol)[1]);
                            Timber.d("total price on total_price. " + totalPrice);
                            totalPrice += itemTotal;
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String formattedValue = String.format("%,.2f", totalPrice);
                // The total is written inside the loop, so with no rows the old text stays;
                // removeOrder and removePackageOrders set zero themselves for that case.
                text_price_total.setText(AppConstants.currencySymbol + formattedValue);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows every row's expandable menu when expanded is false and hides them all when it is true;
     * the caller flips expanded afterwards.
     */
    private void toggleOrderLayouts() {
        for (int key : toggleLayoutIds.keySet()) {
            try {
                LinearLayout layout = (LinearLayout) lnr_container.findViewById(toggleLayoutIds.get(key));

                if (expanded) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Shows loading, then after one second on a Handler of the calling thread's looper reads the
     * package column value through the presenter. It searches the package collection only when
     * that value differs from packageName, ignoring case.
     */
    private void loadOrderPackageData(final String columnValue) {

        try {

            showLoading();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {

                        hideLoading();

                        String value = mPresenter.getColumnValue(taskUniqueId, columnValue);
                        Timber.d("getOrderPackageData col value " + value + " pakage " + packageName);

                        // packageName is updated even when the value is null, but the search runs
                        // only for a non-null value.
                        if (packageName == null || !packageName.equalsIgnoreCase(value)) {
                            packageName = value;

                            if (value != null) {

                                JSONObject searchParamsObject = new JSONObject();
                                searchParamsObject.put("value", value);
                                searchParamsObject.put("canonical_name", collectionName);
                                mPresenter.searchCollectionPackage(searchParamsObject);
                            }

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reapplies tax for every row that has a selected item. With isGlobal the commonDiscount
     * percent is first written into each row's discount input and its amount label. The net is
     * quantity times price less the amount shown in the label, and it goes to the presenter's
     * applyTax with the item JSON. Example: quantity 2, price 100 and a 5% common discount give
     * 10.00, so applyTax receives "190.0".
     */
    private void recalculatePrices(boolean isGlobal, double commonDiscount) {
        try {
            for (Integer id : quantityBindings.keySet()) {
                JSONObject itemObject = null;
                HashMap<String,Integer> dataBindingMap = new HashMap<>();
                dataBindingMap = quantityBindings.get(id);
                Timber.d("defaultorderlog saveOrderData itemsResponse dataBindingMap  " + dataBindingMap);
                Timber.d("defaultorderlog saveOrderData itemsResponse  "+itemResponses);
                Timber.d("defaultorderlog saveOrderData itemsResponse  rangebar "+quantityBindings.get(id));
                Timber.d("defaultorderlog saveOrderData itemsResponse key " + id);
                // itemResponses and quantityBindings share the quantity edit id as key, so rows
                // without a chosen item are skipped here.
                if (itemResponses.containsKey(id)) {

                    String item_response = itemResponses.get(id);
                    if (item_response == null) {
                        continue;
                    }

                    itemObject = new JSONObject(item_response);

                    Timber.d("defaultorderlog saveOrderData itemsResponse json " + itemObject);


                    double price;
                    try {
                        int quantityCount = 0;

                        TextView textView = (TextView) lnr_container.findViewById(dataBindingMap.get("slider_quantity_value_view_id"));
                        try {
                            quantityCount = Integer.parseInt("" + textView.getText().toString());
                        } catch (Exception e) {
                            // quantity stays 0 when it is not a number
                        }


                        double item_price = 0;

                        TextView item_price_view = (TextView) lnr_container.findViewById(dataBindingMap.get("price"));
                        try {
                            item_price = Double.parseDouble("" + item_price_view.getText().toString());
                        } catch (Exception e) {
                            // price stays 0 when it is not a number
                        }

                        String formattedValue = "";
                        double discountValue = 0.0;
                        LinearLayout discountWrapper = (LinearLayout) lnr_container.findViewById(dataBindingMap.get("lnr_layout_discount_order"));
                        TextView discountAmountView = (TextView) discountWrapper.findViewById(R.id.text_discount_value);
                        EditText discountEdit = (EditText) discountWrapper.findViewById(R.id.et_discount);

                        if (isGlobal) {
                            try {
                                // Setting the text also fires the row's discount watcher, which
                                // rejects the value if it exceeds that row's own limit.
                                discountEdit.setText(""+commonDiscount);

                                // The common discount is always a percentage of the gross, e.g. 2
                                // × 100 × 5 / 100 = 10.
                                double discountAmount = ((quantityCount * item_price * commonDiscount) / 100);
                                formattedValue = String.format("%.2f", discountAmount);
                                discountAmountView.setText("" + AppConstants.currencySymbol + formattedValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // read the discount amount currently shown for the item
                        try {
                            Timber.d("recalculate tax price discount_amount ****** " + discountAmountView);
                            if (discountAmountView.getText() != null && discountAmountView.getText().toString().length() != 0) {
                                // The amount is parsed only when the label contains the currency
                                // symbol; otherwise the discount stays 0.
                                if (discountAmountView.getText().toString().contains(AppConstants.currencySymbol)) {
                                    if (AppConstants.currencySymbol.equalsIgnoreCase("$")) {
                                        discountValue = Double.parseDouble("" + discountAmountView.getText().toString().
                                                replace(",", "").split("\\$")[1].trim());
                                    } else {
                                        discountValue = Double.parseDouble("" + discountAmountView.getText().toString().replace(",", "").split(AppConstants.currencySymbol)[1].trim());
                                    }


                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        price = quantityCount * item_price - discountValue;
                        Timber.d("recalculate tax price ****** " + price + " discountamount " + discountValue);
                    } catch (Exception e) {
                        // Any lookup failure in the row leaves the price at 0, and applyTax still
                        // runs for it with "0.0".
                        price = 0;
                        e.printStackTrace();
                    }
                    mPresenter.applyTax(itemObject, "" + price, dataBindingMap);

                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Rebuilds a saved row's discount input and tax lines from its stored metadata. Unlike
     * addDiscountView, the watcher here hands recalculation to updatePriceForQuantity for this
     * row. Saved tax lines are registered in taxArray so that later quantity changes can recompute
     * them.
     */
    private void restoreDiscountAndTax(OrderValuesMetaData orderMetaData) {

        try {
            if (orderMetaData.getDiscount() != null && orderMetaData.getDiscount().length() != 0) {
                discountContainer.removeAllViews();
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View discountView = layoutInflater.inflate(R.layout.order_discount_layout, null);
                discountContainer.addView(discountView);
                final EditText discountEdit = (EditText) discountView.findViewById(R.id.et_discount);
                final TextView discountTypeView = (TextView) discountView.findViewById(R.id.discount_type);
                final TextView discountAmountView = (TextView) discountView.findViewById(R.id.text_discount_value);
                final MaterialIconView infoIcon = (MaterialIconView) discountView.findViewById(R.id.ic_discount_info);
                final TextView discountInfoView = (TextView) discountView.findViewById(R.id.text_discount_max_allowed);
                final TextView discountCurrencyView = (TextView) discountView.findViewById(R.id.discount_flat);
                discountIcon.setVisibility(View.VISIBLE);
                try {
                    toggleIcon.setColor(Color.parseColor(primaryDarkColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Text is set before the watcher is attached, so restoring does not trigger a
                // recalculation.
                discountEdit.setText("" + orderMetaData.getDiscount());
                discountAmountView.setText(AppConstants.currencySymbol + orderMetaData.getDiscount_amount());

                try {
                    if (orderType == 5 || orderType == 2) {
                        discountEdit.setEnabled(false);
                    } else if (orderType == 3) {
                        if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                            discountEdit.setEnabled(true);
                        } else {
                            discountEdit.setEnabled(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (orderMetaData.getDiscount_type().equalsIgnoreCase("%")) {
                    discountTypeView.setText("%");
                    discountEdit.setGravity(Gravity.RIGHT);
                    discountTypeView.setVisibility(View.VISIBLE);
                    discountCurrencyView.setVisibility(View.GONE);

                } else {
                    discountCurrencyView.setVisibility(View.VISIBLE);
                    discountCurrencyView.setText("" + AppConstants.currencySymbol);
                    discountEdit.setGravity(Gravity.LEFT);
                    discountCurrencyView.setVisibility(View.VISIBLE);
                    discountTypeView.setVisibility(View.GONE);


                }
                // No tag is set on the info view here, so the common discount minimum does not
                // include this row's limit.
                final double h = Double.parseDouble("" + orderMetaData.getDiscount_allowed());
                discountInfoView.setText(""+h);
                // The quantityEdit field moves on to later rows, so the watcher keeps this row's
                // edit in a final local.
                final EditText rowQuantityEdit = quantityEdit;

                discountEdit.addTextChangedListener(new TextWatcher() {
                    String g = "";

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        Timber.d("discountvalue  before " + charSequence);
                        g = "" + charSequence;

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        Timber.d("discountvalue after " + editable);

                        double discountValue = 0;
                        if (editable.toString() != null && editable.toString().length() != 0) {
                            discountValue = Double.parseDouble("" + editable.toString());
                        }

                        if (discountValue > h) {
                            showError(getString(R.string.text_discount_allowed) + " " + h);
                            try {
                                discountEdit.setText("" + g);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            try {


                                if (rowQuantityEdit.getText().toString() == null) {
                                    updatePriceForQuantity(rowQuantityEdit.getId(), 0);
                                } else if (rowQuantityEdit.getText().toString().length() != 0) {
                                    int quantity = Integer.parseInt("" + rowQuantityEdit.getText());
                                    updatePriceForQuantity(rowQuantityEdit.getId(), quantity);
                                } else {
                                    updatePriceForQuantity(rowQuantityEdit.getId(), 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });

                infoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            showError(getString(R.string.text_discount_allowed) + " " + h);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Saved tax detail is shown only while the presenter reports tax as enabled.
            if (!mPresenter.isTaxEnabled()) {
                return;
            }
            TaxValuesMetaData taxValuesArray = orderMetaData.getTax_data();

            Timber.d("reCreateTaxUI tax array " + taxArray);

            try {
                totalRateView.setText("" + taxValuesArray.getRate());

            } catch (Exception e) {

                e.printStackTrace();
            }
            try {

                totalTaxView.setText("" + taxValuesArray.getTotal());

            } catch (Exception e) {

                e.printStackTrace();
            }
            try {
                // Saved is_tax "1" rebuilds the tax lines; any other value shows "Tax Exempted",
                // which saveOrderData later stores as is_tax "0".
                if (taxValuesArray.getIs_tax().equalsIgnoreCase("1")) {


                    // The hidden text "1" is what saveOrderData checks to save is_tax as "1".
                    isTaxView.setText("" + taxValuesArray.getIs_tax());

                    isTaxView.setVisibility(View.GONE);


                    RealmList<TaxValuesData> taxDetails = taxValuesArray.getDetail();

                    taxContainer.removeAllViews();
                    JSONArray taxdata = new JSONArray();
                    LayoutInflater layoutInflater;
                    for (int i1 = 0; i1 < taxDetails.size(); i1++) {

                        layoutInflater = (LayoutInflater) getActivity().
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View taxView = layoutInflater.inflate(R.layout.order_tax_layout, null);
                        taxContainer.addView(taxView);

                        TextView taxNameView = (TextView) taxView.findViewById(R.id.text_tax_name);
                        TextView taxValueView = (TextView) taxView.findViewById(R.id.text_tax_value);
                        TextView taxPercentageView = (TextView) taxView.findViewById(R.id.tax_percentage);
                        TextView taxSubTotalView = (TextView) taxView.findViewById(R.id.text_tax_total);
                        // Each line's amount view gets its own id, recorded in tax_data so
                        // updatePriceForQuantity and saveOrderData can find it.
                        taxSubTotalView.setId(View.generateViewId());

                        taxNameView.setText("" + taxDetails.get(i1).getName());
                        taxValueView.setText("" + taxDetails.get(i1).getRate());
                        taxPercentageView.setText("%");
                        taxSubTotalView.setText("" + taxDetails.get(i1).getAmount());
                        try {
                            JSONObject object = new JSONObject();
                            object.put("tax_view_id", taxSubTotalView.getId());
                            // A rate that does not parse drops only that line from tax_data while
                            // its view stays shown.
                            object.put("tax", Double.parseDouble(taxDetails.get(i1).getRate()));
                            object.put("name", "" + taxNameView.getText());
                            taxdata.put(object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    JSONObject item_object = new JSONObject();
                    // wrapper_id is the container's generated id, which showOrderJson later binds
                    // as lnr_layout_tax_order, so lookups match it.
                    item_object.put("wrapper_id", taxContainer.getId());
                    item_object.put("total_tax_id", totalTaxView.getId());
                    item_object.put("tax_data", taxdata);
                    taxArray.put(item_object);
                    Timber.d("reCreateTaxUI tax array 1111 " + taxArray);

                } else {
                    isTaxView.setText("Tax Exempted");
                    isTaxView.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the row whose remove button has this id: its view, its removeBindings entry and its
     * quantityBindings entry. The grand total is then recomputed. Entries for the row in the other
     * maps stay, but they are not read, since only quantityBindings rows are totalled and saved.
     */
    private void removeOrder(int id) {
        try {
            HashMap<String, Integer> qualityDataBindings = new HashMap<>();
            qualityDataBindings = removeBindings.get(id);
            View v = lnr_container.findViewById(qualityDataBindings.get("order_per_item_view_id"));
            lnr_container.removeView(v);
            removeBindings.remove(id);

            for (Integer quality_id : quantityBindings.keySet()) {
                try {
                    qualityDataBindings = quantityBindings.get(quality_id);
                    Timber.d("removeOrder quantityHashMap " + qualityDataBindings);
                    int removeViewId = qualityDataBindings.get("remove_per_item_view_id");
                    Timber.d("removeOrder id " + removeViewId + "  view_id  " + id);
                    if (removeViewId == id) {

                        // The loop stops right after the removal, because going on with the keySet
                        // iteration after changing the map would throw
                        // ConcurrentModificationException.
                        quantityBindings.remove(quality_id);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            Timber.d("removeOrder id " + quantityBindings + quantityBindings);

            // calculateTotalPrice writes nothing when no rows remain, so zero is shown here
            // directly.
            if (quantityBindings.size() == 0) {
                text_price_total.setText(AppConstants.currencySymbol + String.format("%,.2f", 0.0));
                return;
            }

            calculateTotalPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Deletes every row in packageRowIds and its quantityBindings entry, matched by root view id,
     * then refreshes the total. The caller resets packageRowIds afterwards.
     */
    private void removePackageOrders() {
        try {

            if (packageRowIds.size() == 0) {
                return;
            }

            for (int i = 0; i < packageRowIds.size(); i++) {

                View row_view = lnr_container.findViewById(packageRowIds.get(i));
                lnr_container.removeView(row_view);

                HashMap<String, Integer> qualityDataBindings;

                try {
                    for (Integer quality_id : quantityBindings.keySet()) {
                        try {
                            qualityDataBindings = new HashMap<>();
                            qualityDataBindings = quantityBindings.get(quality_id);
                            Timber.d("removeOrder quantityHashMap " + qualityDataBindings);
                            if (qualityDataBindings.get("order_per_item_view_id").intValue() == packageRowIds.get(i).intValue()) {
                                quantityBindings.remove(quality_id);
                                // Leaving the inner loop right after the removal avoids a
                                // ConcurrentModificationException on the keySet.
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    Timber.d("removeOrder id " + quantityBindings + quantityBindings);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            try {

                if (quantityBindings.size() == 0) {
                    text_price_total.setText(AppConstants.currencySymbol + String.format("%,.2f", 0.0));
                    return;
                }

                calculateTotalPrice();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Serialises every row in quantityBindings from the text in its views into one JSON object and
     * passes the whole array to the presenter. It runs on onStop, onDestroy and onSuccess and
     * rebuilds the full list each time. Only rows with a non-empty search text are included.
     */
    private void saveOrderData() {

        try {

            JSONArray data_array = new JSONArray();
            String searched_value = "";
            HashMap<String, Integer> dataBindingMap = new HashMap<>();
            Timber.d("defaultorderlog saveOrderData rangebar  " + quantityBindings);

            for (Integer id : quantityBindings.keySet()) {
                dataBindingMap = new HashMap<>();
                dataBindingMap = quantityBindings.get(id);
                Timber.d("defaultorderlog saveOrderData dataBindingMap  " + dataBindingMap);
                JSONObject orderObject = new JSONObject();
                JSONArray meta_data = new JSONArray();

                try {
                    // For example, taskUniqueId "T1" and a row root id of 57 give the order_id
                    // "T1_57".
                    orderObject.put("order_id", taskUniqueId.concat("_" + dataBindingMap.get("order_per_item_view_id")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    orderObject.put("task_unq_id", taskUniqueId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (itemResponses.containsKey(id)) {
                        orderObject.put("item_response", itemResponses.get(id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The shown row total has its commas and currency symbol removed; a failure
                    // leaves the field out and hides the loading indicator.
                    TextView pricePerItemView = (TextView) lnr_container.findViewById(dataBindingMap.get("price_per_item_view_id"));
                    if (AppConstants.currencySymbol.equalsIgnoreCase("$")) {
                        orderObject.put("total_price_per_item", "" + pricePerItemView.getText().toString().
                                replace(",", "").split("\\$")[1].trim());
                    } else {
                        orderObject.put("total_price_per_item", "" + pricePerItemView.getText().toString().
                                replace(",", "").split(AppConstants.currencySymbol)[1].trim());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
                try {
                    TextView slider_quantity_value = (TextView) lnr_container.findViewById(dataBindingMap.get("slider_quantity_value_view_id"));
                    // The slider text is the saved quantity, kept in step with the quantity edit
                    // by updatePriceForQuantity.
                    orderObject.put("quantity_per_item", "" + slider_quantity_value.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    TextView et_search = (TextView) lnr_container.findViewById(dataBindingMap.get("search_view_id"));
                    orderObject.put("searh_value_per_item", "" + et_search.getText());
                    searched_value = "" + et_search.getText();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    TextView total_price_view = (TextView) lnr_container.findViewById(dataBindingMap.get("price"));
                    orderObject.put("price_per_item", "" + total_price_view.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // a failure here aborts saving of all orders
                orderObject.put("collection_id", collectionIds.get(dataBindingMap.get("order_per_item_view_id")));
                Timber.d("collection_id  " + collectionIds + " order_per_item_view_id " + dataBindingMap.get("order_per_item_view_id"));
                Timber.d("collection_id  " + collectionIds.get(dataBindingMap.get("order_per_item_view_id")));

                try {
                    if (AppConstants.currencySymbol.equalsIgnoreCase("$")) {
                        // Every order object carries the same grand total, parsed from
                        // text_price_total in the same way.
                        orderObject.put("total_order_all_items", "" + text_price_total.getText().toString().replace(",", "").split("\\$")[1].trim());
                    } else {
                        orderObject.put("total_order_all_items", "" + text_price_total.getText().toString().replace(",", "").split(AppConstants.currencySymbol)[1].trim());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    orderObject.put("order_package_name", packageName);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Timber.d("saveCollection product_package 1 ****** " + " " + dataBindingMap.get("product_package"));
                    orderObject.put("product_package", dataBindingMap.get("product_package"));


                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    orderObject.put("collection_name", "" + collectionName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    orderObject.put("price_unit", "" + AppConstants.currencySymbol);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    Timber.d("meta_data save data search data " + searched_value.length());

                    // orders without a searched item are not saved
                    if (searched_value.length() != 0) {
                        try {
                            for (Iterator<String> it = dataBindingMap.keySet().iterator(); it.hasNext(); ) {
                                String col_key = it.next();

                                Timber.d("meta_data save data col_key " + col_key);
                                // The skipped keys are internal bindings or flags. "price" and
                                // "price_view_id" are not among them, so the item price and price
                                // input texts are also saved as data entries beside the form
                                // fields.
                                if (col_key.equalsIgnoreCase("quantity_view_id")
                                        || col_key.equalsIgnoreCase("search_view_id")
                                        || col_key.equalsIgnoreCase("order_per_item_view_id")
                                        || col_key.equalsIgnoreCase("remove_per_item_view_id")
                                        || col_key.equalsIgnoreCase("slider_quantity_value_view_id")
                                        || col_key.equalsIgnoreCase("price_per_item_view_id")
                                        || col_key.equalsIgnoreCase("lnr_layout_tax_order")
                                        || col_key.equalsIgnoreCase("lnr_layout_discount_order")
                                        || col_key.equalsIgnoreCase("toggle_view_id")
                                        || col_key.equalsIgnoreCase("total_rate")
                                        || col_key.equalsIgnoreCase("is_tax")
                                        || col_key.equalsIgnoreCase("product_package")
                                        || col_key.equalsIgnoreCase("total_tax")) {

                                } else {
                                    try {
                                        JSONObject dataObject = new JSONObject();
                                        dataObject.put("key", "" + col_key);

                                        TextView view = (TextView) lnr_container.findViewById(dataBindingMap.get(col_key));
                                        dataObject.put("value", "" + view.getText());
                                        meta_data.put(dataObject);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }

                            }


                            try {
                                LinearLayout wrapper = (LinearLayout) lnr_container.findViewById(dataBindingMap.get("lnr_layout_discount_order"));
                                EditText discountEdit = (EditText) wrapper.findViewById(R.id.et_discount);
                                TextView discountAmountView = (TextView) wrapper.findViewById(R.id.text_discount_value);
                                TextView discountTypeview = (TextView) wrapper.findViewById(R.id.discount_type);
                                TextView discountInfoView = (TextView) wrapper.findViewById(R.id.text_discount_max_allowed);
                                if (discountEdit != null) {
                                    if (discountEdit.getText().length() != 0) {
                                        // An empty discount is saved as an empty string; otherwise
                                        // leading zeros are stripped first.
                                        orderObject.put("discount", "" + DecimalDigitsInputFilter.stripLeadingZeros(discountEdit.getText().toString()));
                                    }else {
                                        orderObject.put("discount", "" + discountEdit.getText());
                                    }

                                    orderObject.put("discount_allowed", "" + discountInfoView.getText());
                                    orderObject.put("discount_type", "" + discountTypeview.getText());

                                    Timber.d("discount_amount " + discountAmountView.getText());
                                    if (discountAmountView.getText() != null && discountAmountView.getText().toString().length() != 0) {
                                        if (discountAmountView.getText().toString().contains(AppConstants.currencySymbol)) {
                                            String[] amountParts;
                                            if (AppConstants.currencySymbol.equalsIgnoreCase("$")) {

                                                amountParts = discountAmountView.getText().toString().replace(",", "").split("\\$");

                                            } else {
                                                amountParts = discountAmountView.getText().toString().replace(",", "").split(AppConstants.currencySymbol);

                                            }
                                            // discount_amount is saved only when the amount label
                                            // holds the currency symbol.
                                            orderObject.put("discount_amount", "" + amountParts[1]);


                                            Timber.d("discount_amount if 111 " + amountParts[1]);
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //Add Tax Data here
                            try {
                                JSONObject taxDataObject = new JSONObject();

                                TextView total_rate = (TextView) lnr_container.findViewById(dataBindingMap.get("total_rate"));
                                TextView total_tax = (TextView) lnr_container.findViewById(dataBindingMap.get("total_tax"));
                                TextView is_tax = (TextView) lnr_container.findViewById(dataBindingMap.get("is_tax"));

                                taxDataObject.put("rate", "" + total_rate.getText());
                                taxDataObject.put("total", "" + total_tax.getText());
                                try {
                                    // Only the exact text "1" saves is_tax as "1"; "Tax Exempted"
                                    // or a quantity limit written by showQuantityLimits saves "0".
                                    if (is_tax.getText().toString().equalsIgnoreCase("1")) {
                                        taxDataObject.put("is_tax", "1");
                                    } else {
                                        taxDataObject.put("is_tax", "0");
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                JSONArray taxData = new JSONArray();

                                LinearLayout taxwrapper = (LinearLayout) lnr_container.findViewById(dataBindingMap.get("lnr_layout_tax_order"));

                                for (int i = 0; i < taxArray.length(); i++) {

                                    JSONObject item_object = taxArray.getJSONObject(i);
                                    Timber.d("meta_data item_object  " + item_object);

                                    // Tax detail comes only from the taxArray entry for this row's
                                    // tax container, with each amount saved as its shown text.
                                    if (item_object.getInt("wrapper_id") == dataBindingMap.get("lnr_layout_tax_order")) {
                                        JSONArray taxdataArray = item_object.getJSONArray("tax_data");
                                        Timber.d("meta_data taxdata  " + taxdataArray);
                                        for (int i1 = 0; i1 < taxdataArray.length(); i1++) {
                                            JSONObject tax_object = taxdataArray.getJSONObject(i1);
                                            TextView taxTextView = (TextView) taxwrapper.findViewById(tax_object.getInt("tax_view_id"));


                                            JSONObject taxObject = new JSONObject();
                                            taxObject.put("name", "" + tax_object.getString("name"));
                                            taxObject.put("rate", "" + tax_object.getDouble("tax"));
                                            taxObject.put("amount", "" + taxTextView.getText());
                                            taxData.put(taxObject);

                                        }

                                    }


                                }

                                taxDataObject.put("detail", taxData);
                                orderObject.put("tax_data", taxDataObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            orderObject.put("data", meta_data);
                            data_array.put(orderObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Timber.d("meta_data data_array  " + data_array);
            // The array is handed over even when it is empty, as it is when no row has a searched
            // item.
            mPresenter.saveOrderData(data_array, taskUniqueId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The add button always appends a blank row.
     */
    @OnClick(R.id.fab_add_order)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add_order:
                try {
                    addOrderView(null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

                default:
        }
    }

    /**
     * Handles the CollectionSearch result for the row in searchedViewId. The item JSON fills every
     * bound field view whose key appears in it, is stored as the row's item response, and sets the
     * price, search text and total. Discount and tax are then applied. Any other result only
     * re-enables that row's search view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("on activity result code " + resultCode + "requestCode  " + requestCode
        );

        if (requestCode == AppConstants.requestCode101 && resultCode == Activity.RESULT_OK) {
            try {
                searchPending = true;
                String response = data.getStringExtra(AppConstants.paramKey);
                Timber.d("onactivity result response  " + response);
                Timber.d("onactivity result response searched_view_id " + searchedViewId);
                Timber.d("onactivity result searchPerItemIds  " + searchBindings);
                double item_price = 0;
                double total_price_per_item = 0;

                try {
                    JSONObject orderObject = new JSONObject(response);

                    HashMap<String, Integer> searchedDataBinding = new HashMap<>();
                    searchedDataBinding = searchBindings.get(searchedViewId);
                    Timber.d("onactivity result searchedDataBinding  " + searchedDataBinding);

                    int selected_quantity = 0;

                    for (Iterator<String> key = searchedDataBinding.keySet().iterator(); key.hasNext(); ) {
                        String k = key.next();
                        try {
                            int id = searchedDataBinding.get(k);
                            // The quantity is read before the price is applied, and the response
                            // is stored under the quantity edit id for recalculatePrices and
                            // saveOrderData.
                            if (k.equalsIgnoreCase("quantity_view_id")) {

                                EditText et_quantity = (EditText) lnr_container.findViewById(id);

                                try {
                                    selected_quantity = Integer.parseInt("" + et_quantity.getText());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    selected_quantity = 0;
                                }

                                Timber.d("onactivity selected_quantity " + selected_quantity);

                                try {
                                    itemResponses.put(et_quantity.getId(), response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                continue;
                            }


                            // The internal binding keys hold view ids or flags rather than form
                            // field values, so they are not filled from the JSON.
                            if (k.equalsIgnoreCase("quantity_view_id")
                                    || k.equalsIgnoreCase("search_view_id")
                                    || k.equalsIgnoreCase("price_view_id")
                                    || k.equalsIgnoreCase("order_per_item_view_id")
                                    || k.equalsIgnoreCase("remove_per_item_view_id")
                                    || k.equalsIgnoreCase("slider_quantity_value_view_id")
                                    || k.equalsIgnoreCase("toggle_view_id")
                                    || k.equalsIgnoreCase("price_per_item_view_id")
                                    || k.equalsIgnoreCase("lnr_layout_tax_order")
                                    || k.equalsIgnoreCase("lnr_layout_discount_order")
                                    || k.equalsIgnoreCase("total_rate")
                                    || k.equalsIgnoreCase("is_tax")
                                    || k.equalsIgnoreCase("product_package")
                                    || k.equalsIgnoreCase("total_tax")) {

                                continue;
                            }

                            try {

                                Timber.d("onactivity key  " + k);
                                Timber.d("onactivity key id  " + id);

                                TextView key_value = (TextView) lnr_container.findViewById(id);

                                if (orderObject.has(k)) {
                                    key_value.setText(orderObject.getString(k));
                                }

                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // The collection id is stored under the row's root id and is
                                // written again for each field key with the same value.
                                collectionIds.put(searchedDataBinding.get("order_per_item_view_id"), orderObject.getString("id"));
                                Timber.d("collectionIds  " + collectionIds);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                    try {
                        TextView price_view = (TextView) lnr_container.findViewById(searchedDataBinding.get("price_per_item_view_id"));


                        TextView price_edit = (TextView) lnr_container.findViewById(searchedDataBinding.get("price"));

                        try {
                            TextView price_input_view = (TextView) lnr_container.findViewById(searchedDataBinding.get("price_view_id"));
                            // Copying the price into the price input fires PriceTextWatcher, which
                            // recomputes the row through setEditablePrice.
                            price_input_view.setText("" + price_edit.getText());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            priceEdit.setSelection(priceEdit.getText().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            priceEdit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EditText edit = ((EditText) view);
                                    edit.setSelection(edit.getText().length());
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Timber.d("onactivity price_view. " + price_edit.getText());

                        if (price_edit.length() != 0) {
                            item_price = Double.parseDouble("" + price_edit.getText());
                            // The total here has no discount or tax yet; for example a price of 25
                            // and quantity 4 show 100.00 until applyTax returns.
                            total_price_per_item = item_price * selected_quantity;
                            Timber.d("onactivity item_price " + item_price + " total_price_per_item " + total_price_per_item);
                            String formattedValue = String.format("%,.2f", total_price_per_item);
                            price_view.setText("" + AppConstants.currencySymbol + formattedValue);


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        TextView search_view = (TextView) lnr_container.findViewById(searchedDataBinding.get("search_view_id"));
                        // The search view shows the item's value under searchItemKey, the key set
                        // by the search field in showFormField.
                        search_view.setText("" + orderObject.get(searchItemKey));
                        Timber.d("etsearch enabled ");
                        search_view.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        MaterialIconView ic_toggle = ((MaterialIconView) lnr_container.findViewById(searchedDataBinding.get("toggle_view_id")));
                        ic_toggle.setEnabled(true);
                        ic_toggle.setColor(Color.parseColor(primaryDarkColor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    calculateTotalPrice();

                    Timber.d("isDiscount allowed" + mPresenter.hasDiscount(orderObject));
                    // The presenter decides from the item JSON whether the row gets a discount
                    // input, and the common discount menu item follows that decision.
                    if (mPresenter.hasDiscount(orderObject)) {

                        commonDiscountItem.setVisible(true);
                        addDiscountView(orderObject, searchedDataBinding);
                    }else {
                        commonDiscountItem.setVisible(false);
                    }

                    mPresenter.applyTax(orderObject, "" + total_price_per_item, searchedDataBinding);


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                HashMap<String, Integer> searchedDataBinding = searchBindings.get(searchedViewId);
                TextView search_view = (TextView) lnr_container.findViewById(searchedDataBinding.get("search_view_id"));
                Timber.d("etsearch enabled ");
                search_view.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * On the host form's success callback all rows are saved.
     */
    @Override
    public void onSuccess() {

        try {

            Timber.d("defaultlog order onpause");
            Timber.d("onpause defaultorderlog saveOrderData rangebar  " + quantityBindings);
            saveOrderData();

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * On the host form's failure callback it tracks the event, adjusts header preferences,
     * reapplies tax with the discounts already shown, and reloads package data when package
     * ordering is on.
     */
    @Override
    public void onFailure() {

        try {
            Timber.d("defaultlog order onresume");
            try {
                piwikTracker.trackEventWithUser(getActivity(), getResources().getString(R.string.piwik_title_task),
                        getResources().getString(R.string.action_order_form));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // After the header is made visible, offline sync is enabled only when calendar,
                // preview and compact view are all enabled.
                if (!mPrefsDataManager.isHeaderVisible()) {
                    mPrefsDataManager.setHeaderVisible(true);
                    if (mPrefsDataManager.isCalendarEnabled() && mPrefsDataManager.isPreviewEnabled() && mPrefsDataManager.isHeaderVisible() && mPrefsDataManager.isCompactView()) {
                        mPrefsDataManager.setOfflineSyncEnabled(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // false keeps each row's current discount, so only tax is reapplied to rows that
                // have a selected item.
                recalculatePrices(false, 0.0);
            }catch (Exception e){
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("oderpackage col " + orderPackageKey + " value  " + packageName);
            if (orderPackageKey != null && orderPackageKey.length() != 0) {
                loadOrderPackageData(orderPackageKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces any earlier package rows with one locked row per JSON object of the package, hides
     * the default blank row, and refreshes the total.
     */
    @Override
    public void showFormStructure(JSONArray orderForm) {

        try {
            // Old package rows are removed before their id list is replaced, otherwise they could
            // no longer be found.
            removePackageOrders();
            packageRowIds = new ArrayList<>();
            Timber.d("default_view_id " + defaultViewId);

            try {
                if (defaultViewId != 0) {
                    lnr_container.findViewById(defaultViewId).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 0; i < orderForm.length(); i++) {
                if (orderForm.length() != 0) {
                    addOrderView(null, orderForm.getJSONObject(i));
                }

            }

            try {
                calculateTotalPrice();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers the current row: its view ids go into itemBindings, and that same map is stored
     * under the search, quantity and remove ids. For a package row it also computes the total as
     * packagePrice times quantity, adds discount and tax, and records the collection id and item
     * JSON.
     */
    @Override
    public void showOrderJson(JSONObject collectionBindingData) {
        try {

            Timber.d("orderStructured  searchPerItemIds before " + searchBindings);

            Timber.d("orderStructured  " + searchView.getId());
            Timber.d("orderStructured collectionBindingData " + itemBindings);
            // Fields added to itemBindings later by showFormField still reach all three maps,
            // because they hold this same map instance.
            itemBindings.put("quantity_view_id", quantityEdit.getId());
            itemBindings.put("search_view_id", searchView.getId());
            itemBindings.put("price_view_id", priceEdit.getId());
            itemBindings.put("price_per_item_view_id", orderTotalView.getId());
            itemBindings.put("order_per_item_view_id", currentOrderView.getId());
            itemBindings.put("remove_per_item_view_id", removeButton.getId());
            itemBindings.put("slider_quantity_value_view_id", sliderQuantityView.getId());
            itemBindings.put("toggle_view_id", toggleIcon.getId());
            itemBindings.put("lnr_layout_tax_order", taxContainer.getId());
            itemBindings.put("lnr_layout_discount_order", discountContainer.getId());
            itemBindings.put("total_rate", totalRateView.getId());
            itemBindings.put("is_tax", isTaxView.getId());
            itemBindings.put("total_tax", totalTaxView.getId());
            Timber.d("orderStructured collectionBindingData put price " + itemBindings);
            searchBindings.put(searchView.getId(), itemBindings);
            // From here quantity and discount changes for this row recalculate, and the row is
            // included in totals and saves.
            quantityBindings.put(quantityEdit.getId(), itemBindings);
            removeBindings.put(removeButton.getId(), itemBindings);


            Timber.d("orderStructured searchPerItemIds " + searchBindings);
            searchView.requestFocus();
            quantityEdit.requestFocus();

            Timber.d("onpause orderStructured defaultorderlog saveOrderData rangebar  " + quantityBindings);
            try {
                if (collectionBindingData != null) {

                    packageRowIds.add(currentOrderView.getId());
                    Timber.d("item price for package product  " + packagePrice);
                    double tempPrice;
                    try {

                         // The quantity is parsed as a double; "3" gives 3.0, and anything
                         // unparsable gives 0.
                         tempPrice = Double.parseDouble(quantityEdit.getText().toString());
                    }catch (Exception e){
                        tempPrice = 0;
                        e.printStackTrace();
                    }


                    try {
                        double item_price = 0;
                        double total_price_per_item = 0;

                        item_price = packagePrice;
                        // packagePrice comes from showFormField; a price of 12.5 and a quantity of
                        // 4 show 50.00 before tax.
                        total_price_per_item = item_price * tempPrice;
                        Timber.d("onactivity item_price " + item_price + " total_price_per_item " + total_price_per_item);
                        String formattedValue = String.format("%,.2f", total_price_per_item);
                        orderTotalView.setText("" + AppConstants.currencySymbol + formattedValue);

                        Timber.d("isDiscount allowed" + mPresenter.hasDiscount(collectionBindingData));
                        if (mPresenter.hasDiscount(collectionBindingData)) {

                            addDiscountView(collectionBindingData, itemBindings);
                            commonDiscountItem.setVisible(true);
                        }else {
                            try {
                                commonDiscountItem.setVisible(false);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        try {
                            mPresenter.applyTax(collectionBindingData, "" + total_price_per_item, itemBindings);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        collectionIds.put(currentOrderView.getId(), collectionBindingData.getString("id"));
                        Timber.d("collectionIds  " + collectionIds);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        itemResponses.put(quantityEdit.getId(), "" + collectionBindingData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                calculateTotalPrice();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds rows from saved orders, one per entry. With none saved, a single blank row is added
     * unless the stage is 5.
     */
    @Override
    public void showOrderValues(ArrayList<OrderValuesMetaData> orderValueList) {

        try {
            Timber.d("defaultlog orderValuesData  " + orderValueList);
            if (orderValueList.isEmpty()) {
                // Resetting to 0 makes the blank row added next the default row that
                // showFormStructure later hides.
                defaultViewId = 0;
                if (orderType != 5) {
                    addOrderView(null, null);
                }
            } else {
                Timber.d("defaultlog orderValuesList add order values daata  " + orderValueList);

                for (int i = 0; i < orderValueList.size(); i++) {
                    addOrderView(orderValueList.get(i), null);
                }
                try {
                    if (orderValueList.size() != 0) {
                        // packageName is taken from the first saved order, so loadOrderPackageData
                        // searches only when the package value changes.
                        packageName = orderValueList.get(0).getOrder_package_name();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Configures one form field on the current row according to its order_field_type: price, tax,
     * sku, info, quantity, search or total. Each displayed value view is bound under the field's
     * collection item key, which is how onActivityResult fills it from item JSON and saveOrderData
     * saves it. Values come from the saved order when present, else from the package JSON.
     */
    @Override
    public void showFormField(FormsStructureData orderMetaData, OrderValuesMetaData orderValueData, JSONObject collectionBindingData, String collection_name) {
        if (orderMetaData.getOrder_field_type() != null) {
            Timber.d("orderStructured collectionBindingData getOrderMetaData " + itemBindings);
            Timber.d("orderStructured getOrder_field_type  " + orderMetaData.getOrder_field_type());
            if (orderMetaData.getOrder_field_type().equalsIgnoreCase("price")) {
                priceLayout.setVisibility(View.VISIBLE);
                // The price view gets a generated id. It is bound both under the field's key and
                // under "price", which the pricing code reads.
                TextView itemPriceView = (TextView) currentOrderView.findViewById(R.id.text_item_price);
                itemPriceView.setId(View.generateViewId());
                Timber.d("price id " + itemPriceView.getId());
                Timber.d("price id 11 " + View.generateViewId());
                itemBindings.put(orderMetaData.getColection_item(), itemPriceView.getId());
                itemBindings.put("price", itemPriceView.getId());
                if (orderValueData != null) {
                    try {

                        // product_package is stored as a 1 or 0 flag in the binding map rather
                        // than a view id, which is why the skip lists leave it out of view
                        // lookups.
                        if (orderValueData.getProduct_package() != null) {
                            if (orderValueData.getProduct_package().equals(1)) {
                                itemBindings.put("product_package", 1);
                            } else {
                                itemBindings.put("product_package", 0);
                            }
                        }else {
                            itemBindings.put("product_package", 0);
                        }
                        itemPriceView.setText("" + orderValueData.getPrice_per_item());
                        priceEdit.setText("" + orderValueData.getPrice_per_item());

                        try {
                            priceEdit.setSelection(priceEdit.getText().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (collectionBindingData != null) {
                    try {
                        itemBindings.put("product_package", 1);
                        if (orderMetaData.getColection_item() != null) {
                            itemPriceView.setText("" + collectionBindingData.getString(orderMetaData.getColection_item()));
                        }
                        priceEdit.setText("" + collectionBindingData.getString(orderMetaData.getColection_item()));
                        // The package price is taken from the shown text, so a non-numeric value
                        // throws and packagePrice keeps its previous value.
                        packagePrice = Double.parseDouble("" + itemPriceView.getText());

                        try {
                            priceEdit.setSelection(priceEdit.getText().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // A field marked invisible is hidden but stays bound, so its value is still filled
                // and saved.
                if (orderMetaData.getIs_visible().equalsIgnoreCase("false")) {
                    priceLayout.setVisibility(View.GONE);
                }


            } else if (orderMetaData.getOrder_field_type().equalsIgnoreCase("tax")) {
                taxLayout.setVisibility(View.VISIBLE);
                TextView itemPriceView = (TextView) taxLayout.findViewById(R.id.text_item_tax);
                itemPriceView.setId(View.generateViewId());
                itemBindings.put(orderMetaData.getColection_item(), itemPriceView.getId());
                if (orderMetaData.getIs_visible().equalsIgnoreCase("false")) {
                    taxLayout.setVisibility(View.GONE);
                }

            } else if (orderMetaData.getOrder_field_type().equalsIgnoreCase("sku")) {

                skuLayout.setVisibility(View.VISIBLE);
                TextView itemPriceView = (TextView) skuLayout.findViewById(R.id.text_item_sku);
                itemPriceView.setId(View.generateViewId());
                itemBindings.put(orderMetaData.getColection_item(), itemPriceView.getId());
                if (orderMetaData.getIs_visible().equalsIgnoreCase("false")) {
                    skuLayout.setVisibility(View.GONE);
                }
            } else if (orderMetaData.getOrder_field_type().equalsIgnoreCase("info")) {


                LayoutInflater layoutInflater = (LayoutInflater) getActivity().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View infoView = layoutInflater.inflate(R.layout.order_view_info_items, null);
                perItemContainer.addView(infoView);

                final TextView labelView = (TextView) infoView.findViewById(R.id.text_info_label);
                labelView.setText(orderMetaData.getLabel_name());

                final TextView itemPriceView = (TextView) infoView.findViewById(R.id.text_info_value);
                itemPriceView.setId(View.generateViewId());
                itemBindings.put(orderMetaData.getColection_item(), itemPriceView.getId());
                if (orderValueData != null) {
                    try {
                        RealmList<OrderValuesData> itemDatas = orderValueData.getData();
                        for (int i = 0; i < itemDatas.size(); i++) {
                            // Each saved data entry whose key matches ignoring case is applied, so
                            // with duplicates the last one wins.
                            if (itemDatas.get(i).getKey().equalsIgnoreCase(orderMetaData.getColection_item())) {
                                itemPriceView.setText("" + itemDatas.get(i).getValue());
                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (collectionBindingData != null) {
                            if (orderMetaData.getColection_item() != null) {
                                itemPriceView.setText("" + collectionBindingData.getString(orderMetaData.getColection_item())); }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (orderMetaData.getIs_visible().equalsIgnoreCase("false")) {
                    infoView.setVisibility(View.GONE);
                }
            } else if (orderMetaData.getOrder_field_type().equalsIgnoreCase("quantity")) {
                try {
                    if (orderMetaData.getMax_length() != null) {
                        if (!orderMetaData.getMax_length().isEmpty()) {

                            Float.parseFloat(orderMetaData.getMax_length());

                        }
                    }

                    // The quantity starts at min_length, or "0" when it is absent or empty; a
                    // saved quantity overrides it, and the slider copies the result.
                    if (orderMetaData.getMin_length() != null) {
                        if (!orderMetaData.getMin_length().isEmpty()) {
                            Timber.d("order_meta_data min length  " + orderMetaData.getMin_length());
                            quantityEdit.setText("" + orderMetaData.getMin_length());
                        }else { quantityEdit.setText("0"); }
                    }else { quantityEdit.setText("0"); }

                    if (orderValueData != null) {
                        try {
                            quantityEdit.setText("" + orderValueData.getQuantity_per_item());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    sliderQuantityView.setText(""+quantityEdit.getText());

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else if (orderMetaData.getOrder_field_type().equalsIgnoreCase("search")) {
                // collectionName and searchItemKey are shared by all rows, so the last search
                // field configured decides what CollectionSearch and package loading use.
                collectionName = collection_name;
                searchItemKey = orderMetaData.getColection_item();
                searchView.setHint("" + orderMetaData.getLabel_name());
                if (collectionBindingData != null) {
                    try {
                        if (orderMetaData.getColection_item() != null) {
                            searchView.setText("" + collectionBindingData.getString(orderMetaData.getColection_item()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (orderMetaData.getOrder_field_type().equalsIgnoreCase("total")) {
                // Hides the grand total; the total is still computed and saved.
                if (orderMetaData.getIs_visible().equalsIgnoreCase("false")) {
                    text_price_total.setVisibility(View.GONE);

                }

            }
        }
    }

    /**
     * Applies the form colours, enables the bottom bar by stage, tints the add button, and picks
     * up the package key when package ordering is on. It then asks the presenter to clear its
     * data. A colour that Color.parseColor rejects throws at the first parse and skips everything
     * after it, including the package key.
     */
    @Override
    public void showFormMetaData(FormsMetaData formsMetaData) {
        try {
            primaryColor = formsMetaData.getPrimary_color();
            primaryDarkColor = formsMetaData.getPrimary_dark_color();
            rel_bottomLayout.setBackgroundColor(Color.parseColor(primaryDarkColor));
            text_info.setTextColor(Color.parseColor(primaryColor));
            text_price_total.setTextColor(Color.parseColor(primaryColor));

            if (orderType == 5 || orderType == 2) {
                mPresenter.setViewEnabledRecursive(rel_bottomLayout, false);
            } else if (orderType == 3) {
                if (taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()) {
                    mPresenter.setViewEnabledRecursive(rel_bottomLayout, true);
                } else {
                    mPresenter.setViewEnabledRecursive(rel_bottomLayout, false);
                }
            }

            Timber.d("primary_dark_color  " + primaryDarkColor);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fab_add_order.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
                    // The drawable is copied and mutated so the colour filter does not change
                    // other users of the shared resource.
                    Drawable mDrawable = getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                    mDrawable.mutate().setColorFilter(Color.parseColor(primaryDarkColor), PorterDuff.Mode.MULTIPLY);
                    fab_add_order.setImageDrawable(mDrawable);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Package ordering applies only outside stage 5 and only when the general setting
                // is "true" and a package key exists.
                if (orderType != 5) {
                    if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_from_package() != null) {
                        if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_order_from_package().equalsIgnoreCase("true")) {
                            if (formsMetaData.getOrder_package_key() != null) {
                                orderPackageKey = formsMetaData.getOrder_package_key();
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mPresenter.clearData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback with the tax lines for one row and its net price string. It rebuilds the
     * row's tax views, with each amount equal to price times rate over 100, and registers the
     * lines in taxArray. It then shows the total tax, total rate and row total. Example: price
     * "180.0" with 5% and 12% gives 9.00 and 21.60, total tax 30.6, rate 17 and a row total of
     * 210.60.
     */
    @Override
    public void showTaxDetails(ArrayList<TaxDetails> taxDetails, String price, HashMap<String,Integer> dataBindings) {

        try {
            LinearLayout taxWrapper = (LinearLayout) lnr_container.findViewById(dataBindings.get("lnr_layout_tax_order"));
            double total_rate = 0;
            double total_tax = 0;
            double total_price = 0;
            taxWrapper.removeAllViews();
            final TextView tax_total_view = (TextView) lnr_container.findViewById(dataBindings.get("total_tax"));
            final TextView rate_view = (TextView) lnr_container.findViewById(dataBindings.get("total_rate"));

            final TextView is_tax_view = (TextView) lnr_container.findViewById(dataBindings.get("is_tax"));
            // Marks the row as taxed with the hidden "1" that saveOrderData checks.
            is_tax_view.setText("1");
            is_tax_view.setVisibility(View.GONE);
            LayoutInflater layoutInflater;
            final JSONObject object = new JSONObject();
            object.put("wrapper_id", dataBindings.get("lnr_layout_tax_order"));
            JSONArray taxdata = new JSONArray();
            for (int i = 0; i < taxDetails.size(); i++) {
                layoutInflater = (LayoutInflater) getActivity().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View taxView = layoutInflater.inflate(R.layout.order_tax_layout, null);
                taxWrapper.addView(taxView);

                final TextView taxNameView = (TextView) taxView.findViewById(R.id.text_tax_name);
                final TextView taxValueView = (TextView) taxView.findViewById(R.id.text_tax_value);
                final TextView taxPercentageView = (TextView) taxView.findViewById(R.id.tax_percentage);
                final TextView taxSubTotalView = (TextView) taxView.findViewById(R.id.text_tax_total);

                taxSubTotalView.setId(View.generateViewId());

                Timber.d("taxDetails  " + taxDetails.get(i));
                // Null entries get an empty line view but add nothing to the totals or to
                // tax_data.
                if (taxDetails.get(i) != null) {
                    try {
                        taxNameView.setText("" + taxDetails.get(i).getName());
                        taxValueView.setText("" + taxDetails.get(i).getTax());
                        taxPercentageView.setText("%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {


                        double price_unit = Double.parseDouble(price);
                        total_price = price_unit;
                        double tax = Double.parseDouble(taxDetails.get(i).getTax());
                        Double tax_amount = ((tax * price_unit) / 100);
                        Timber.d("price_unit " + price_unit + " tax " + tax + " tax_amount " + tax_amount);

                        String formattedValue = String.format("%,.2f", tax_amount);
                        taxSubTotalView.setText("" + AppConstants.currencySymbol + formattedValue);

                        total_tax += tax_amount;
                        total_rate += tax;
                        try {
                            JSONObject taxObject = new JSONObject();
                            taxObject.put("tax_view_id", taxSubTotalView.getId());
                            taxObject.put("tax", tax);
                            taxObject.put("name", "" + taxNameView.getText());
                            taxdata.put(taxObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }
            object.put("total_tax_id", tax_total_view.getId());
            object.put("tax_data", taxdata);

            int index = -1;
            // An existing entry for this container is replaced in place, so each row keeps exactly
            // one taxArray entry; a malformed entry stops the search and the new one is appended.
            for (int i = 0; i < taxArray.length(); i++) {

                try {
                    JSONObject item_object = taxArray.getJSONObject(i);


                    if (item_object.getInt("wrapper_id") == dataBindings.get("lnr_layout_tax_order")) {
                        index = i;
                        break;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    index = -1;
                    break;
                }

            }
            try {
                if (index != -1) {
                    taxArray.put(index, object);
                } else {
                    taxArray.put(object);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            Timber.d("tax_array index " + index);
            Timber.d("tax_array " + taxArray);

            tax_total_view.setText("" + total_tax);
            rate_view.setText("" + total_rate);

            TextView totalPriceView = (TextView) lnr_container.findViewById(dataBindings.get("price_per_item_view_id"));
            // The row total is net price plus total tax, shown with grouping and currency symbol.
            total_price += total_tax;
            String formattedValue = String.format("%,.2f", total_price);
            totalPriceView.setText("" + AppConstants.currencySymbol + formattedValue);
            calculateTotalPrice();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the allowed count in the row's is_tax view; since that text is not "1", saveOrderData
     * then saves is_tax as "0".
     */
    @Override
    public void showQuantityLimits(String allowedcount, HashMap<String,Integer> dataBindings) {

        try {
            TextView allowedView = (TextView) lnr_container.findViewById(dataBindings.get("is_tax"));
            allowedView.setText("" + allowedcount);
            allowedView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records which search view was tapped and opens CollectionSearch with the collection name,
     * item key and current text. Its result comes back to onActivityResult under requestCode101.
     */
    private void openCollectionSearch(View v) {
        try {
            Timber.d("searchData " + searchPending);
            searchPending = false;

            searchedViewId = v.getId();
            String value = "" + ((TextView) v).getText();
            Timber.d("ontouch listener search_collection " + collectionName);
            Timber.d("ontouch listener search_collection_item " + searchItemKey);
            Intent intent = new Intent(getActivity(), CollectionSearch.class);
            intent.putExtra(AppConstants.paramKey, collectionName);
            intent.putExtra(AppConstants.param1Key, searchItemKey);
            intent.putExtra("search_value", value);
            startActivityForResult(intent, AppConstants.requestCode101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saving here and in onStop means the rows are serialised more than once as the fragment is
     * torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            Timber.d("defaultlog onDestroy order");
            saveOrderData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            saveOrderData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each visibility change resets the stored sort key to the default, and any failure is
     * ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            mPrefsDataManager.setSortedBy(AppConstants.defaultSortKey);

        } catch (Exception e) {
        }
    }

    /**
     * Watches a row's quantity edit; the view's id is the quantityBindings key for that row. An
     * empty quantity recalculates with 0, and non-numeric text throws and is caught without
     * recalculating.
     */
    private class QuantityTextWatcher implements TextWatcher {

        private View targetView;

        private QuantityTextWatcher(View view) {
            this.targetView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (editable.length() != 0) {
                    int quantity = Integer.parseInt("" + editable);
                    updatePriceForQuantity(targetView.getId(), quantity);
                } else {
                    updatePriceForQuantity(targetView.getId(), 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Attached to the price input but given the row's quantity edit as targetView, because
     * setEditablePrice needs the quantity edit id to find the row.
     */
    private class PriceTextWatcher implements TextWatcher {

        private View targetView;

        private PriceTextWatcher(View view) {
            this.targetView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                Timber.d("GenericTextPriceWatcher price  " + editable.length());

                ((EditText) targetView).setSelection(((EditText) targetView).getText().length());
                Timber.d("GenericTextPriceWatcher price textt " + ((EditText) targetView).getText());

                if (editable.length() != 0) {
                    // An empty price is passed on as an empty string, which clears the stored item
                    // price.
                    setEditablePrice(targetView.getId(), "" + editable);
                } else {
                    setEditablePrice(targetView.getId(), "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Copies an edited price into the row's "price" view, the value that every calculation reads,
     * then recomputes the row with the current quantity. id is the quantity edit id. A price that
     * starts with the currency symbol is stored without it and without commas; otherwise it is
     * stored as typed.
     */
    private void setEditablePrice(int id, String price) {

        try {
            HashMap<String, Integer> qualityDataBindings = new HashMap<>();
            qualityDataBindings = quantityBindings.get(id);
            EditText quntityEdit = (EditText) lnr_container.findViewById(id);
            Timber.d("setEditablePrice quantity  " + quntityEdit.getText() + "  price view  " + price);
            TextView price_view = (TextView) lnr_container.findViewById(qualityDataBindings.get("price"));
            try {
                if (price.startsWith(AppConstants.currencySymbol)) {
                    price_view.setText("" + price.replace(",", "").split(AppConstants.currencySymbol)[1]);
                } else {
                    price_view.setText("" + price);
                }
            } catch (Exception e) {
                // If the symbol cannot be split off, the stored price is cleared, so the row's
                // gross becomes 0.
                e.printStackTrace();
                price_view.setText("");
            }


            // A non-numeric quantity throws here, so the new price is stored but the row is not
            // recomputed.
            int quantity = Integer.parseInt("" + quntityEdit.getText());
            updatePriceForQuantity(quntityEdit.getId(), quantity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Common discount: collects every row's allowed maximum from the discount info tags and
     * applies the smallest one to all rows as a percentage. For example, limits of 10, 5 and 8
     * apply 5%. With no tagged rows Collections.min throws and nothing changes. Expand: shows or
     * hides all row menus and swaps the icon.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.common_discount:
                try {
                    discountValues.clear();
                    for (HashMap rowBindings : quantityBindings.values()) {
                        try {
                            LinearLayout wrapper = (LinearLayout) lnr_container.findViewById((Integer) rowBindings.get("lnr_layout_discount_order"));
                            TextView infoView = (TextView) wrapper.findViewById(R.id.text_discount_max_allowed);
                            if (infoView != null && infoView.getTag() instanceof Double) {
                                discountValues.add((Double) infoView.getTag());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Timber.d("discountAllowed   " + discountValues);
                    double min = Collections.min(discountValues);
                    Timber.d("discountAllowed minCommonDiscount  " + min);
                    recalculatePrices(true,min);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.expand:
                try {
                    // toggleOrderLayouts reads expanded before it is flipped, so the layouts and
                    // the icon stay in step.
                    toggleOrderLayouts();
                    if (expanded) {
                        expanded = false;

                        item.setIcon(IconDrawables
                                .createIcon(getActivity(), MaterialDrawableBuilder.IconValue.MENU_DOWN, primaryColor));
                    } else {
                        expanded = true;
                        item.setIcon(IconDrawables
                                .createIcon(getActivity(), MaterialDrawableBuilder.IconValue.MENU_UP, primaryColor));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
