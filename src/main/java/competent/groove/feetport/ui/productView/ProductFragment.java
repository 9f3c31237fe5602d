/*
 * Lists the products of the currently selected order form, with a running price and quantity bar,
 * form switching from the options menu, live search, and a path into order entry. The injected
 * presenter is attached in onCreateView. onPrepareOptionsMenu keeps the menu and asks the
 * presenter to load form metadata. showProducts works out which form is selected and starts
 * searches, and showOrderSummary rebuilds the product list and totals. The stored sort-order
 * preference holds the selected form's canonical name and is shared by every path. formsList
 * indices double as options-menu item ids, and addedCount must be reset before each new summary
 * because showOrderSummary only adds to it.
 */
package competent.groove.feetport.ui.productView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.productView.view.ProductView;
import competent.groove.feetport.ui.productView.adapter.ProductAdapter;
import competent.groove.feetport.ui.productView.model.ProductModel;
import competent.groove.feetport.ui.productView.presenter.ProductPresenter;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the presenter's ProductView callback target and as the SearchView's query listener, so
 * both presenter results and keystrokes land here.
 */
public class ProductFragment extends BaseFragment implements ProductView, SearchView.OnQueryTextListener {

    /**
     * Replaced with a fresh empty array at the start of each order summary rebuild.
     */
    private JSONArray listSearchedProducts = new JSONArray();

    /**
     * Rebuilt from scratch on every showOrderSummary call and handed to the adapter.
     */
    List<ProductModel> productModels = new ArrayList<>();
    ProductAdapter productAdapter;
    SearchView searchView;
    Menu optionsMenu;
    /**
     * Counts summary rows flagged is_added. showOrderSummary only increments it, so every path
     * that triggers a new search sets it to 0 first; for example, three added rows after a reset
     * give 3.
     */
    int addedCount = 0;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ProductPresenter mPresenter;
    /**
     * Set by showProducts, and positions in it are the item ids used in the options menu. Until
     * then it is null, so onOptionsItemSelected's size check throws and its outer catch hands the
     * item to the superclass.
     */
    ArrayList<FormsMetaData> formsList;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.add_to_order_layout)
    LinearLayout add_to_order_layout;
    @BindView(R.id.ic_icon)
    MaterialIconView ic_icon;
    @BindView(R.id.add_to_order_text)
    TextView add_to_order_text;
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.product_qty)
    TextView product_qty;
    @BindView(R.id.product_taxes)
    TextView product_taxes;
    @BindView(R.id.product_price_unit)
    TextView product_price_unit;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    DataManager mDatamanager;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            Timber.d("productCollectionList onCreateOptionsMenu ");
            MaterialMenuInflater materialMenuInflater = MaterialMenuInflater.with(getActivity());
            materialMenuInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
            materialMenuInflater.inflate(R.menu.menu_catalogues, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MenuItem searchItem = menu.findItem(R.id.search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setOnQueryTextListener(this);

            // Both callbacks return true so the search action view is allowed to expand and
            // collapse.
            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    Timber.d("search expand");
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    Timber.d("search collapse");
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        // Injection must come before attachView, because mPresenter and the other @Inject fields
        // are null until this runs.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        // Views must be bound before the lines below touch product_price_unit and the other themed
        // widgets.
        ButterKnife.bind(this, view);
        Timber.d("productCollectionList onCreateView ");
        try {
            // The unit label shows only the currency prefix constant; the amount itself goes into
            // product_price.
            product_price_unit.setText("" + AppConstants.rupeePrefix);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The bottom bar takes the dark primary colour so the icon and texts, all set to the
            // primary colour, stand out on it.
            layout_bottom.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_icon.setColor(modifyThemeColour.getPrimaryColorInt());
            add_to_order_text.setTextColor(modifyThemeColour.getPrimaryColorInt());
            product_price.setTextColor(modifyThemeColour.getPrimaryColorInt());
            product_qty.setTextColor(modifyThemeColour.getPrimaryColorInt());
            product_taxes.setTextColor(modifyThemeColour.getPrimaryColorInt());
            product_price_unit.setTextColor(modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("product fragment onDestroy");
    }

    @Override
    public void showError9(String message) {
        showError(message);
    }

    @Override
    public void showAttendanceStatus(String errorMessage) {
        try {
            hideLoading();
            // Only these two statuses, compared case-insensitively, let the order flow continue to
            // filterOrderForms with the stored form. Any other status shows the mark-attendance
            // action instead. The loading indicator shown in onClick is hidden first in both
            // cases.
            if (errorMessage.equalsIgnoreCase("attendance_marked") ||
                    errorMessage.equalsIgnoreCase("attendance_not_required")) {
                mPresenter.filterOrderForms("" + prefsDataManager.getSortOrder());
            } else {
                showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("product fragment onDestroyView");
    }

    /**
     * Rebuilds the options menu so that item id i always stands for formsList position i, and
     * stores the chosen form's canonical name as the sort order. It searches only when setForm is
     * true. With three forms and posInList 1, items 0 and 2 get plain names and item 1 gets the
     * name, a space and the selection icon string. With several forms this needs optionsMenu,
     * which onPrepareOptionsMenu sets before it asks for the form metadata.
     */
    private void selectForm(int posInList, boolean setForm) {
        Timber.d("selected_position  " + posInList);
        if (formsList.size() > 1) {
            for (int i = 0; i < formsList.size(); i++) {
                if (i == posInList) {
                    // Removing the id before adding it keeps exactly one item per form each time
                    // the menu is rebuilt.
                    optionsMenu.removeItem(i);
                    optionsMenu.add(0, i, 0,
                            "" + formsList.get(i).getForm_name().concat(" ").
                                    concat(getResources().getString(R.string.selection_icon))).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                    prefsDataManager.setSortOrder(formsList.get(i).getCanonical_name());
                    if (setForm) {
                        mPresenter.searchProducts("", "0", true);
                    }
                } else {
                    optionsMenu.removeItem(i);
                    optionsMenu.add(0, i, 0, "" + formsList.get(i).getForm_name())
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                }
            }
        } else {
            // With a single form, no menu items are added. posInList and setForm are ignored, and
            // the only form is stored and searched every time.
            try {
                prefsDataManager.setSortOrder(formsList.get(0).getCanonical_name());
                mPresenter.searchProducts("", "0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showProducts(ArrayList<FormsMetaData> product_forms_lists) {
        try {
            Timber.d("productCollectionList   " + product_forms_lists);
            formsList = product_forms_lists;
            Timber.d("productCollectionList  getSelectedProductCollection  " + prefsDataManager.getSortOrder());
            addedCount = 0;
            boolean valid_selection = false;
            // An empty stored sort order means no form has been chosen yet.
            if (prefsDataManager.getSortOrder().equalsIgnoreCase("")) {
                prefsDataManager.setSortOrder("" + product_forms_lists.get(0).getCanonical_name());
                mPresenter.searchProducts("", "0", false);
                valid_selection = false;
                selectForm(0, valid_selection);
            } else {
                Timber.d("selected_position prefsss " + prefsDataManager.getSortOrder());
                // Matching by name is tried for any number of forms.
                if (product_forms_lists.size() > 0) {
                    // The first case-insensitive match wins and is only marked in the menu. No
                    // search is started here.
                    for (int i = 0; i < product_forms_lists.size(); i++) {
                        if (product_forms_lists.get(i).getCanonical_name().equalsIgnoreCase(prefsDataManager.getSortOrder())) {
                            valid_selection = true;
                            selectForm(i, false);
                            break;
                        }
                    }
                }
                // With exactly one form and no match, the collection kept under the stored name
                // is deleted and the only form becomes the selection. With several forms and no
                // match, the first form is selected and searched.
                if (!valid_selection) {
                    if (product_forms_lists.size() > 1) {
                        valid_selection = true;
                        // selectForm(0, true) both marks the first form and runs its search.
                        selectForm(0, valid_selection);
                    } else {
                        // An empty list with a stored name also reaches this branch.
                        // deleteCollection runs before get(0) throws into the outer catch.
                        mPresenter.deleteCollection(prefsDataManager.getSortOrder());
                        prefsDataManager.setSortOrder(product_forms_lists.get(0).getCanonical_name());
                        mPresenter.searchProducts("", "0", true);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            int id = menuItem.getItemId();
            // Item ids outside 0..size-1 are not form entries. Generated resource ids such as the
            // search item's are far above any form count, so they pass to the superclass.
            if (id < 0 || id >= formsList.size()) {
                return super.onOptionsItemSelected(menuItem);
            }
            try {
                // false keeps selectForm from searching, so the list is loaded once, by the search
                // at the end of this method.
                selectForm(id, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            prefsDataManager.setSortOrder(formsList.get(id).getCanonical_name());
            try {
                mPresenter.clearCollectionData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                addedCount = 0;
                product_qty.setText("");
                product_price.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                searchView.setQuery("", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs with an empty query because the query text was cleared just above.
            mPresenter.searchProducts("", "0", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void showSelectedForms(ArrayList<FormsMetaData> selectedForms) {
        try {
            if(selectedForms.size()>1){
                // Flattens every form's org entries into dialog rows. Forms A (two orgs) and B
                // (one org) give three rows: A/org0, A/org1, B/org0, so index 2 selects B.
                JSONArray territories = new JSONArray();
                for (int j = 0; j < selectedForms.size(); j++) {
                    for (int i = 0; i < selectedForms.get(j).getOrg().size(); i++) {
                        JSONObject territoryObj = new JSONObject();
                        territoryObj.put("activity", "" + selectedForms.get(j).getForm_name());
                        territoryObj.put("territory", "" + selectedForms.get(j).getOrg().get(i).getName());
                        territoryObj.put("activity_canonical_name", "" + selectedForms.get(j).getCanonical_name());
                        territoryObj.put("activity_short_code", "" + selectedForms.get(j).getForm_shortcode());
                        territoryObj.put("activity_id", "" + selectedForms.get(j).getForm_id());
                        territoryObj.put("territory_code", "" + selectedForms.get(j).getOrg().get(i).getCode());
                        territories.put(territoryObj);
                    }
                }
                DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                dialog.displayTerritories(territories, getActivity(), new IndexListener() {
                    @Override
                    public void onIndexChosen(int index) {
                        try {
                            // The dialog is dismissed before the row is read, so it closes even if
                            // a later step throws.
                            dialog.dismiss();
                            JSONObject organizationObj = territories.getJSONObject(index);
                            // The chosen row is kept through these setters: territory name,
                            // canonical name, short code, form id, form name and territory code.
                            // The same mapping is repeated in all three branches, so a change here
                            // must be made in each of them.
                            prefsDataManager.setSessionId(organizationObj.getString("territory"));
                            prefsDataManager.setDeviceToken(organizationObj.getString("activity_canonical_name"));
                            prefsDataManager.setLocale(organizationObj.getString("activity_short_code"));
                            prefsDataManager.setLastSyncTime(organizationObj.getString("activity_id"));
                            prefsDataManager.setUserId(organizationObj.getString("activity"));
                            prefsDataManager.setEmail(organizationObj.getString("territory_code"));
                            try {
                                Intent intent = new Intent(getActivity(), FormsTaskList.class);
                                intent.putExtra(AppConstants.paramKey, "add_order");
                                getActivity().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Once FormsTaskList is launched, the product list is reloaded and the
                            // totals are blanked. The branch without a dialog does neither.
                            mPresenter.searchProducts("", "0", true);
                            try {
                                product_price.setText("");
                                product_qty.setText("");
                                addedCount = 0;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            else{
                // With exactly one form, the dialog appears only when that form has more than one
                // territory. The outer loop below runs just once.
                if (selectedForms.get(0).getOrg().size() > 1) {
                    JSONArray territories = new JSONArray();
                    for (int j = 0; j < selectedForms.size(); j++) {
                        for (int i = 0; i < selectedForms.get(j).getOrg().size(); i++) {
                            JSONObject territoryObj = new JSONObject();
                            territoryObj.put("activity", "" + selectedForms.get(j).getForm_name());
                            territoryObj.put("territory", "" + selectedForms.get(j).getOrg().get(i).getName());
                            territoryObj.put("activity_canonical_name", "" + selectedForms.get(j).getCanonical_name());
                            territoryObj.put("activity_short_code", "" + selectedForms.get(j).getForm_shortcode());
                            territoryObj.put("activity_id", "" + selectedForms.get(j).getForm_id());
                            territoryObj.put("territory_code", "" + selectedForms.get(j).getOrg().get(i).getCode());
                            territories.put(territoryObj);
                        }
                    }
                    DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                    dialog.displayTerritories(territories, getActivity(), new IndexListener() {
                        @Override
                        public void onIndexChosen(int index) {
                            try {
                                dialog.dismiss();
                                JSONObject organizationObj = territories.getJSONObject(index);
                                prefsDataManager.setSessionId(organizationObj.getString("territory"));
                                prefsDataManager.setDeviceToken(organizationObj.getString("activity_canonical_name"));
                                prefsDataManager.setLocale(organizationObj.getString("activity_short_code"));
                                prefsDataManager.setLastSyncTime(organizationObj.getString("activity_id"));
                                prefsDataManager.setUserId(organizationObj.getString("activity"));
                                prefsDataManager.setEmail(organizationObj.getString("territory_code"));
                                try {
                                    Intent intent = new Intent(getActivity(), FormsTaskList.class);
                                    intent.putExtra(AppConstants.paramKey, "add_order");
                                    getActivity().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mPresenter.searchProducts("", "0", true);
                                product_price.setText("");
                                product_qty.setText("");
                                addedCount = 0;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // One form with one territory needs no choice, so its first org is stored
                    // directly and the task list opens through the fragment's own startActivity.
                    prefsDataManager.setSessionId(selectedForms.get(0).getOrg().get(0).getName());
                    prefsDataManager.setDeviceToken(selectedForms.get(0).getCanonical_name());
                    prefsDataManager.setLocale(selectedForms.get(0).getForm_shortcode());
                    prefsDataManager.setLastSyncTime(selectedForms.get(0).getForm_id());
                    prefsDataManager.setUserId(selectedForms.get(0).getForm_name());
                    prefsDataManager.setEmail(selectedForms.get(0).getOrg().get(0).getCode());
                    Intent intent = new Intent(getActivity(), FormsTaskList.class);
                    intent.putExtra(AppConstants.paramKey, "add_order");
                    startActivity(intent);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    ArrayList<FormsMetaData> formMetaData = new ArrayList<>();

    @Override
    public void showOrderSummary(JSONArray orderSummary, double total_price, int total_quantity) {
        try {
            Timber.d("listSearchedProducts total_price  " + total_price);
            // A total of zero or less hides the bar but leaves its old texts in place, which is
            // why other paths clear them separately.
            if (total_price <= 0) {
                layout_bottom.setVisibility(View.GONE);
            } else {
                try {
                    layout_bottom.setVisibility(View.VISIBLE);
                    // Grouping and two decimals in the default locale: for example, 1234.5 becomes
                    // "1,234.50" under comma-grouping conventions.
                    String piceWithCommaAndPointSeperator = String.format("%,.2f", total_price);
                    product_price.setText("" + piceWithCommaAndPointSeperator);
                    // 0 and 1 both take the singular label, for example "1 product"; 2 or more
                    // take "2 products".
                    if (total_quantity < 2) {
                        product_qty.setText("" + total_quantity + " product");
                    } else {
                        product_qty.setText("" + total_quantity + " products");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listSearchedProducts = new JSONArray();
            productModels = new ArrayList<>();
            // If this lookup or its field lists come back null, the outer catch ends the method
            // before the adapter is rebound, so the list keeps its old rows.
            FormsMetaData selectedForm = mDatamanager.getFormsMetaDataByKey(prefsDataManager.getSortOrder());
            String price_column = "";
            // The loop does not stop at the first match, so the last field with category price,
            // compared case-insensitively, supplies the price column.
            for (int i = 0; i < selectedForm.getFields().size(); i++) {
                if (selectedForm.getFields().get(i).getCategory().equalsIgnoreCase("price")) {
                    price_column = "" + selectedForm.getFields().get(i).getColumn_name();
                }
            }
            String col1 = "", col2 = "";
            // The first two priority fields name the display columns. With none, both columns stay
            // empty; with one, the second column stays empty.
            RealmList<FormsFieldsPriority> priority_fields_order = selectedForm.getPriority_fields();
            if (priority_fields_order.size() != 0) {
                col1 = priority_fields_order.get(0).getCol();
                if (priority_fields_order.size() > 1) {
                    col2 = priority_fields_order.get(1).getCol();
                }
            }
            for (int index = 0; index < orderSummary.length(); index++) {
                ProductModel localOrdModel = new ProductModel();
                JSONObject product = orderSummary.getJSONObject(index);
                JSONArray order_data = product.getJSONArray("data");
                // If a key appears twice in a row's data, the later value overwrites the earlier
                // one.
                Map<String, String> keyValue = new HashMap<>();
                for (int j = 0; j < order_data.length(); j++) {
                    keyValue.put(order_data.getJSONObject(j).getString("key"), order_data.getJSONObject(j).getString("value"));
                }
                // A configured column whose key is absent from this row gives null through
                // keyValue.get. A column that is not configured gives "".
                if (col1.trim().length() != 0)
                    localOrdModel.setColValue1(keyValue.get(col1));
                else
                    localOrdModel.setColValue1("");

                if (col2.trim().length() != 0)
                    localOrdModel.setColValue2(keyValue.get(col2));
                else
                    localOrdModel.setColValue2("");
                if (price_column.trim().length() != 0)
                    localOrdModel.setPrice(keyValue.get(price_column));
                else
                    localOrdModel.setPrice("");
                try {
                    if (product.has("is_added")) {
                        if (product.getBoolean("is_added")) {
                            try {
                                localOrdModel.setAdded(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // If quantity does not parse as an integer, the model keeps its
                                // default quantity but is still marked added and counted.
                                localOrdModel.setQuantity(Integer.parseInt("" + product.getString("quantity")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                addedCount += 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                productModels.add(localOrdModel);

            }
            // The adapter gets the theme colours together with the freshly built list.
            productAdapter.bindProducts(modifyThemeColour, productModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.add_to_order_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_to_order_layout:
                try {
                    showLoading();
                    mPresenter.checkAttendance();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Timber.d("search onQueryTextSubmit");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Timber.d("search onQueryTextChange  " + newText);
        try {
            addedCount = 0;
            mPresenter.searchProducts("" + newText, "0", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("product fragment onPause");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            optionsMenu = menu;
            Timber.d("productCollectionList onPrepareOptionsMenu ");
            mPresenter.loadFormsMetaData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Timber.d("Settings On Resume");
            prefsDataManager.setSortedBy(AppConstants.productsKey);

            try {
                product_qty.setText("");
                product_price.setText("");
                addedCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!(prefsDataManager.getSortOrder().equalsIgnoreCase(""))) {
                    if (mPresenter.isOrderableCollection())
                        mPresenter.searchProducts("", "0", false);
                } else {
                    mPresenter.searchProducts("", "0", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
