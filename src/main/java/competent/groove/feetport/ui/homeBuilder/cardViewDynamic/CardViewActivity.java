/*
 * Shows one dynamic home-screen item as cards, analytics, an accordion or a table, chosen by the
 * "index" extra, and lets the user filter and refresh it. onCreate reads the launch extras, loads
 * the cached record for the uuid from DataManager and builds the matching adapter. When the record
 * has rows, onCreate also sets up the filter drawer from the item's configured filters plus the
 * record's "filters_data" array. Refresh and filter-apply send a JSON request built from the
 * "data" extra to CardViewPresenter, which answers through the showCards, showAnalytics and
 * showAccordion callbacks. viewType, uuid, jsonData, filters, filtersData and filterAdapter are
 * written in onCreate or setupFilters and read by the click handlers, so onCreate must run first.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.Filter;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.homeBuilder.adapter.AccordionAdapter;
import competent.groove.feetport.ui.homeBuilder.adapter.AnalyticsAdapter;
import competent.groove.feetport.ui.homeBuilder.adapter.FilterAdapter;
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderCardViewAdapter;
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderListAdapter;
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderListStickyHeadetAdapter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the CardViewView for CardViewPresenter. Views are bound by ButterKnife and the
 * presenter, theme helper and DataManager are injected in onCreate, so none of these fields may be
 * used before that has run.
 */
public class CardViewActivity extends BaseActivity implements CardViewView {

    /**
     * Raw JSON request body from the "data" extra. It is parsed again on every refresh and apply,
     * so each request starts from the launch values rather than from earlier selections.
     */
    String jsonData;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rcyCardView)
    RecyclerView rcyCardView;
    @BindView(R.id.tableLayout)
    AdaptiveTableLayout tableLayout;
    @Inject
    CardViewPresenter mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.rcyFilter)
    RecyclerView rcyFilter;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.filterToolbar)
    Toolbar filterToolbar;
    @BindView(R.id.txtFilterHeaderTitle)
    TextView txtFilterHeaderTitle;
    @BindView(R.id.txtFilterClear)
    TextView txtFilterClear;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.btnFilterApply)
    Button btnFilterApply;
    /**
     * The current adapter for each view type. Each one is replaced by a new instance on every
     * load, callback or clear rather than updated in place.
     */
    private HomeBuilderCardViewAdapter cardViewAdapter;
    private AnalyticsAdapter analyticsAdapter;
    private AccordionAdapter accordionAdapter;
    private HomeBuilderListAdapter listAdapter;
    private HomeBuilderListStickyHeadetAdapter stickyHeaderAdapter;

    /**
     * Set in onCreate to "cards", "analytics", "accordion" or "list" for index 0 to 3. The clear
     * handler matches it case-insensitively to rebuild the right adapter, and the presenter
     * receives it as the type of data to fetch.
     */
    String viewType;

    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;
    @BindView(R.id.txtLastUpdate)
    TextView txtLastUpdate;
    /**
     * Launch extras, each defaulting to 0. index picks the view, and parentIndex, menuPosition and
     * itemClickPosition locate this item's body entry inside DataManager's dynamic home screens
     * for setupFilters and updateCategoryState.
     */
    private int index = 0;

    private int parentIndex = 0;

    private int itemClickPosition = 0;

    private int menuPosition = 0;
    @Inject
    DataManager mDataManager;

    /**
     * Key for the cached Cards, Analatics or Accordian record; every DataManager record lookup in
     * this class passes it.
     */
    String uuid = "";
    String title;
    String requestData;
    /**
     * Message for the info dialog; the info menu item is hidden when it is empty.
     */
    String helpContent;
    /**
     * Filter definitions from the item's configuration. They are kept here so the clear handler
     * can rebuild the filter adapter without walking the configuration again.
     */
    List<Filter> filters = new ArrayList<>();

    /**
     * Created only by setupFilters or the clear handler; the apply handler reads the user's
     * selections from it.
     */
    FilterAdapter filterAdapter;
     /**
      * Parses the record's fulldata string as JSON and returns its "filters_data" array. If the
      * string does not parse or has no such array, the JSONException is logged and null is
      * returned, which setupFilters treats as no filter data and hides the filter button.
      */
     JSONArray parseAnalyticsFilters(Analatics analytics) {
         JSONArray userLifecyle = null;
         try {
             JSONObject jsonObject = new JSONObject(analytics.realmGet$fulldata());
             userLifecyle = jsonObject.getJSONArray("filters_data");
         } catch (JSONException e) {
             e.printStackTrace();
         }
         return userLifecyle;
     }

    MenuItem infoMenuItem;
     /**
      * Same parsing as parseAnalyticsFilters, applied to a Cards record's fulldata.
      */
     JSONArray parseCardsFilters(Cards cardsList) {
         JSONArray userLifecyle = null;
         try {
             JSONObject jsonObject = new JSONObject(cardsList.realmGet$fulldata());
             userLifecyle = jsonObject.getJSONArray("filters_data");
         } catch (JSONException e) {
             e.printStackTrace();
         }
         return userLifecyle;
     }


    /**
     * Builds a title-less dialog from dialog_card_info with the heading "Note" and helpContent as
     * its message. The OK view dismisses it, and setCancelable lets the back key close it too. Any
     * failure while building it is logged and no dialog appears.
     */
    void showInfoDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            try {
                // FEATURE_NO_TITLE has to be requested before setContentView, which is why this
                // step comes first. A failure here is only logged, and the layout is still set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.dialog_card_info);
            TextView dialogButton = dialog.findViewById(R.id.btn_ok);

            TextView title = (TextView) dialog.findViewById(R.id.text_title);
            title.setText("Note");

            TextView mMsg = (TextView) dialog.findViewById(R.id.txtMsg);
            mMsg.setText(helpContent);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback for cards data: swaps in a new card adapter for the given list and hides
     * the table. When isFilter is true, it reads the cached Cards record for uuid again and
     * rebuilds filterData, the filter drawer, the category flag and the last-updated label from
     * that record rather than from cardsList. A missing record hides the filter button and the
     * label.
     */
    @Override
    public void showCards(String type, String requestData, Cards cardsList, Boolean isFilter) {
        cardViewAdapter = new HomeBuilderCardViewAdapter(CardViewActivity.this, cardsList);
        rcyCardView.setAdapter(cardViewAdapter);
        rcyCardView.setVisibility(View.VISIBLE);
        tableLayout.setVisibility(View.GONE);


        if (isFilter) {
            Cards cardsList1 = mDataManager.getCards(uuid);
            if (cardsList1 == null) {
                fabFilter.setVisibility(View.GONE);
                txtLastUpdate.setVisibility(View.GONE);
            } else {
                {
                    filtersData = parseCardsFilters(cardsList1);


                    setupFilters();
                    updateCategoryState();

                    // The label shows only for a non-null, non-empty timestamp, as "Last updated
                    // on " followed by the stored string; otherwise it is hidden.
                    if (cardsList1.realmGet$last_updated() == null) {
                        txtLastUpdate.setVisibility(View.GONE);
                    } else if (cardsList1.realmGet$last_updated().isEmpty()) {
                        txtLastUpdate.setVisibility(View.GONE);

                    } else {
                        txtLastUpdate.setVisibility(View.VISIBLE);
                        txtLastUpdate.setText("Last updated on " + cardsList1.realmGet$last_updated());

                    }
                }
            }
        }

    }

    /**
     * Copied from the item's is_category flag by updateCategoryState; it starts false and keeps
     * its previous value when the flag is null.
     */
    boolean isCategory = false;

    /**
     * Walks DataManager's dynamic home screens by parentIndex, then menuPosition, then
     * itemClickPosition to reach the clicked body entry, and copies that entry's is_category flag
     * into isCategory.
     */
    void updateCategoryState() {
        if (mDataManager.getDynamicHomeScreens().get(parentIndex).realmGet$menu().get(menuPosition).realmGet$body().get(itemClickPosition).realmGet$is_category() != null) {
            isCategory = mDataManager.getDynamicHomeScreens().get(parentIndex).realmGet$menu().get(menuPosition).realmGet$body().get(itemClickPosition).realmGet$is_category();
        }
    }

    /**
     * Decides whether the filter button shows. It needs both a non-empty configured filter list
     * for this item and a non-empty filtersData array, so filtersData must be parsed before this
     * is called. For example, two configured filters with a three-element filtersData show the
     * button and bind a FilterAdapter over both; the same filters with filtersData null or empty
     * hide it.
     */
    void setupFilters() {
        {
            List<Filter> filters1 = new ArrayList<>();
            // Any exception in the lookup chain, such as an index past the end of a list, is
            // logged. filters1 then stays an empty list, which hides the button below.
            try {
                if (mDataManager.getDynamicHomeScreens().get(parentIndex).realmGet$menu().get(menuPosition).realmGet$body().get(itemClickPosition).realmGet$data_provider().realmGet$configuration().realmGet$filter() != null) {
                    filters1 = mDataManager.getDynamicHomeScreens().get(parentIndex).realmGet$menu().get(menuPosition).realmGet$body().get(itemClickPosition).realmGet$data_provider().realmGet$configuration().realmGet$filter();
                    // The shared filters field is replaced only here, so a null configuration
                    // keeps whatever list the field held before.
                    filters = filters1;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (filters1 == null) {
                filters1 = new ArrayList<>();
            }
            if (filters1.isEmpty()) {
                fabFilter.setVisibility(View.GONE);
            } else {
                if (filtersData == null) {
                    fabFilter.setVisibility(View.GONE);
                } else {
                    if (filtersData.length() > 0) {
                        {
                            fabFilter.setVisibility(View.VISIBLE);
                            filterAdapter = new FilterAdapter(CardViewActivity.this, filters1, filtersData,modifyThemeColour);
                            rcyFilter.setAdapter(filterAdapter);
                        }
                    } else {
                        fabFilter.setVisibility(View.GONE);
                    }

                    // Drawer colours are themed whenever filtersData is non-null, even when it is
                    // empty and the button stays hidden.
                    modifyThemeColour.setupToolbarColors(CardViewActivity.this,filterToolbar);

                    txtFilterHeaderTitle.setTextColor(modifyThemeColour.getPrimaryColorInt());
                    txtFilterClear.setTextColor(modifyThemeColour.getPrimaryColorInt());
                    imgClose.setColorFilter(modifyThemeColour.getPrimaryColorInt());
                    btnFilterApply.setBackgroundColor(modifyThemeColour.getPrimaryColorInt());
                    btnFilterApply.setTextColor(modifyThemeColour.getPrimaryDarkColorInt());
                }
            }
        }
    }

    /**
     * Option data for the filter drawer, parsed from the current record's "filters_data". onCreate
     * reassigns it, and so do the show callbacks when isFilter is true; it is null when parsing
     * failed.
     */
    JSONArray filtersData;

    /**
     * Presenter callback for analytics data. The adapter is given the requestData field from the
     * launch extras, not the requestData parameter. With isFilter true, it refreshes filters and
     * the label from the cached Analatics record for uuid, in the same way as showCards.
     */
    @Override
    public void showAnalytics(String type, String requestData, Analatics analyticsList, Boolean isFilter) {
        analyticsAdapter = new AnalyticsAdapter(CardViewActivity.this, analyticsList, modifyThemeColour, this.requestData);
        rcyCardView.setAdapter(analyticsAdapter);
        rcyCardView.setVisibility(View.VISIBLE);
        tableLayout.setVisibility(View.GONE);
        if (isFilter) {
            Analatics analytics = mDataManager.getAnalatics(uuid);
            if (analytics == null) {
                fabFilter.setVisibility(View.GONE);
                txtLastUpdate.setVisibility(View.GONE);
            } else {

                {
                    filtersData = parseAnalyticsFilters(analytics);

                    setupFilters();
                    updateCategoryState();
                    if (analytics.realmGet$last_updated() == null) {
                        txtLastUpdate.setVisibility(View.GONE);
                    } else if (analytics.realmGet$last_updated().isEmpty()) {
                        txtLastUpdate.setVisibility(View.GONE);

                    } else {
                        txtLastUpdate.setVisibility(View.VISIBLE);
                        txtLastUpdate.setText("Last updated on " + analytics.realmGet$last_updated());

                    }
                }
            }
        }
    }

    /**
     * Presenter callback shared by the accordion and list views. The requestData parameter,
     * matched case-insensitively against "accordion", picks the layout: "accordion" shows the
     * recycler with an AccordionAdapter, and any other value shows the table with a sticky-header
     * adapter. Both adapters receive the requestData field instead of the parameter.
     */
    @Override
    public void showAccordion(String type, String requestData, Accordian accordionList, Boolean isFilter) {
        if (requestData.equalsIgnoreCase("accordion")) {
            accordionAdapter = new AccordionAdapter(CardViewActivity.this, accordionList, modifyThemeColour, this.requestData);
            rcyCardView.setAdapter(accordionAdapter);
            rcyCardView.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(View.GONE);

        } else {
            rcyCardView.setVisibility(View.GONE);
            tableLayout.setVisibility(View.VISIBLE);
            // As in onCreate, the list adapter is also attached to the recycler even though only
            // the table is visible.
            listAdapter = new HomeBuilderListAdapter(CardViewActivity.this, accordionList, modifyThemeColour, this.requestData);

            rcyCardView.setAdapter(listAdapter);
            stickyHeaderAdapter = new HomeBuilderListStickyHeadetAdapter(CardViewActivity.this, accordionList, modifyThemeColour, this.requestData);
            tableLayout.setAdapter(stickyHeaderAdapter);
        }
        if (isFilter) {
            Accordian accordian = mDataManager.getAccordian(uuid);
            if (accordian == null) {
                fabFilter.setVisibility(View.GONE);
                txtLastUpdate.setVisibility(View.GONE);
            } else {
                {
                    filtersData = parseAccordionFilters(accordian);

                    setupFilters();
                    updateCategoryState();

                    if (accordian.realmGet$last_updated() == null) {
                        txtLastUpdate.setVisibility(View.GONE);
                    } else if (accordian.realmGet$last_updated().isEmpty()) {
                        txtLastUpdate.setVisibility(View.GONE);

                    } else {
                        txtLastUpdate.setVisibility(View.VISIBLE);
                        txtLastUpdate.setText("Last updated on " + accordian.realmGet$last_updated());

                    }
                }
            }
        }
    }

    /**
     * Handles the back view and the filter drawer controls. The drawer is locked closed in
     * onCreate, so the filter button is the only way to open it. The close, clear and apply
     * handlers each shut the drawer first if it is open.
     */
    @OnClick({R.id.back, R.id.fabFilter, R.id.imgClose, R.id.txtFilterClear, R.id.btnFilterApply})
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.fabFilter:
                drawerLayout.openDrawer(Gravity.RIGHT);

                break;
            case R.id.imgClose:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            // Clear resets the drawer and the content without a network call. The filter adapter
            // is rebuilt from the stored filters and filtersData, replacing the one that held the
            // selections. The content adapter for viewType is then rebuilt from the cached record
            // for uuid.
            case R.id.txtFilterClear:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                JSONObject goObj = null;
                try {
                    goObj = new JSONObject(jsonData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                filterAdapter = new FilterAdapter(CardViewActivity.this, filters, filtersData,modifyThemeColour);
                rcyFilter.setAdapter(filterAdapter);
                if (viewType.equalsIgnoreCase("accordion")) {
                    Accordian accordionList = mDataManager.getAccordian(uuid);
                    accordionAdapter = new AccordionAdapter(CardViewActivity.this, accordionList, modifyThemeColour, requestData);
                    rcyCardView.setAdapter(accordionAdapter);
                    rcyCardView.setVisibility(View.VISIBLE);
                    tableLayout.setVisibility(View.GONE);
                } else if (viewType.equalsIgnoreCase("list")) {
                    Accordian accordionList = mDataManager.getAccordian(uuid);

                    listAdapter = new HomeBuilderListAdapter(CardViewActivity.this, accordionList, modifyThemeColour, requestData);
                    rcyCardView.setAdapter(listAdapter);
                    rcyCardView.setVisibility(View.GONE);
                    tableLayout.setVisibility(View.VISIBLE);
                    stickyHeaderAdapter = new HomeBuilderListStickyHeadetAdapter(CardViewActivity.this, accordionList, modifyThemeColour, requestData);
                    tableLayout.setAdapter(stickyHeaderAdapter);
                } else if (viewType.equalsIgnoreCase("analytics")) {
                    Analatics analyticsList = mDataManager.getAnalatics(uuid);
                    analyticsAdapter = new AnalyticsAdapter(CardViewActivity.this, analyticsList, modifyThemeColour, requestData);
                    rcyCardView.setAdapter(analyticsAdapter);
                    rcyCardView.setVisibility(View.VISIBLE);
                    tableLayout.setVisibility(View.GONE);
                } else if (viewType.equalsIgnoreCase("cards")) {

                    Cards cardsList = mDataManager.getCards(uuid);
                    cardViewAdapter = new HomeBuilderCardViewAdapter(CardViewActivity.this, cardsList);
                    rcyCardView.setAdapter(cardViewAdapter);
                    rcyCardView.setVisibility(View.VISIBLE);
                    tableLayout.setVisibility(View.GONE);
                }
                break;
            // Apply turns the adapter's selections into one JSONArray per filter, in adapter
            // order. For example, [["North","South"],[]] becomes two arrays, holding two strings
            // and zero strings.
            case R.id.btnFilterApply:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ArrayList<ArrayList<String>> filterSelections = filterAdapter.getFilterSelections();

                ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
                for (int i = 0; i < filterSelections.size(); i++) {
                    JSONArray jsonArray = new JSONArray();
                    for (int j = 0; j < filterSelections.get(i).size(); j++) {
                        jsonArray.put(filterSelections.get(i).get(j));
                    }
                    jsonArrayList.add(jsonArray);
                }

                // The selections are written into a fresh parse of jsonData: the i-th entry of its
                // "filter" array gets a "value" key holding the i-th selection array, so both
                // lists must line up index for index. An empty selection leaves that entry as it
                // came in; with the arrays above, only the first filter gets a new value.
                JSONObject goObj1 = null;
                try {
                    goObj1 = new JSONObject(jsonData);
                    JSONArray key1 = goObj1.getJSONArray("filter");
                    String responds = "filter sd===>" + key1;
                    if (key1.length() > 0) {
                        for (int i = 0; i < key1.length(); i++) {
                            JSONObject key = key1.getJSONObject(i);
                            if (jsonArrayList.get(i).length() > 0) {
                                key.put("value", jsonArrayList.get(i));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If jsonData did not parse, goObj1 is still null here and the presenter receives
                // null. This call passes false, while the refresh menu passes true.
                mPresenter.fetchCardData(viewType + "", goObj1, false);

                break;
        }
    }

    /**
     * Views are bound before injection and attachView, so the presenter's callbacks find bound
     * views and injected fields already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_view);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        mPresenter.attachView(this);


        index = getIntent().getIntExtra("index", 0);
        parentIndex = getIntent().getIntExtra("parentIndex", 0);
        itemClickPosition = getIntent().getIntExtra("itemClickPosition", 0);
        menuPosition = getIntent().getIntExtra("menuPosition", 0);
        // Locking the drawer closed stops swipe gestures from opening it; the filter button still
        // opens it through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // These string extras have no defaults, so each one is null when the launching intent did
        // not supply it.
        uuid = getIntent().getStringExtra("UUid");
        jsonData = getIntent().getStringExtra("data");
        title = getIntent().getStringExtra("title");
        requestData = getIntent().getStringExtra("RequestData");
        helpContent = getIntent().getStringExtra("helpContent");
        // Action-bar setup and the navigation-icon tint are each guarded, so a missing action bar
        // or icon is only logged and the screen still opens.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            getSupportActionBar().setTitle(title);
            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        {
            modifyThemeColour.setupToolbarColors(CardViewActivity.this,toolbar);
            modifyThemeColour.applySystemBarColors(CardViewActivity.this);
            fabFilter.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());

            txtLastUpdate.setBackgroundColor(modifyThemeColour.getPrimaryColorInt());
            txtLastUpdate.setTextColor(modifyThemeColour.getPrimaryDarkColorInt());
        }

        // Each branch loads the cached record for uuid, and a null record hides both the filter
        // button and the last-updated label.
        if (index == 0) {
            txtTitle.setText("Card View");
            viewType = "cards";
            mDataManager.getCardsList();
            Cards cardsList1 = mDataManager.getCards(uuid);
            rcyCardView.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(View.GONE);
            if (cardsList1 == null) {
                fabFilter.setVisibility(View.GONE);
                txtLastUpdate.setVisibility(View.GONE);
            } else {
                // filtersData is parsed before setupFilters, which reads it. setupFilters and
                // updateCategoryState run only when the record has at least one data row;
                // otherwise the filter button is hidden.
                filtersData = parseCardsFilters(cardsList1);

                cardViewAdapter = new HomeBuilderCardViewAdapter(CardViewActivity.this, cardsList1);
                rcyCardView.setAdapter(cardViewAdapter);

                if (!cardsList1.realmGet$data().isEmpty()) {
                    setupFilters();
                    updateCategoryState();
                } else {
                    fabFilter.setVisibility(View.GONE);
                }

                // A failure while reading the timestamp is logged and hides the label instead of
                // stopping onCreate.
                try {
                    if (cardsList1.realmGet$last_updated() == null) {
                        txtLastUpdate.setVisibility(View.GONE);
                    } else if (cardsList1.realmGet$last_updated().isEmpty()) {
                        txtLastUpdate.setVisibility(View.GONE);

                    } else {
                        txtLastUpdate.setVisibility(View.VISIBLE);
                        txtLastUpdate.setText("Last updated on " + cardsList1.realmGet$last_updated());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    txtLastUpdate.setVisibility(View.GONE);
                }


            }
        } else if (index == 1) {
            viewType = "analytics";
            mDataManager.getRemindersAll();
            Analatics realmResults = mDataManager.getAnalatics(uuid);
            rcyCardView.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(View.GONE);
            if (realmResults == null) {
                fabFilter.setVisibility(View.GONE);
                txtLastUpdate.setVisibility(View.GONE);
            } else {
                filtersData = parseAnalyticsFilters(realmResults);


                // The title is set only when the record exists; with no record, txtTitle keeps
                // whatever text the layout gave it.
                txtTitle.setText("Product");
                analyticsAdapter = new AnalyticsAdapter(CardViewActivity.this, realmResults, modifyThemeColour, requestData);
                rcyCardView.setAdapter(analyticsAdapter);
                if (!realmResults.realmGet$data().isEmpty()) {

                    setupFilters();
                    updateCategoryState();
                } else {


                    fabFilter.setVisibility(View.GONE);
                }
                try {
                    if (realmResults.realmGet$last_updated() == null) {
                        txtLastUpdate.setVisibility(View.GONE);
                    } else if (realmResults.realmGet$last_updated().isEmpty()) {
                        txtLastUpdate.setVisibility(View.GONE);

                    } else {
                        txtLastUpdate.setVisibility(View.VISIBLE);
                        txtLastUpdate.setText("Last updated on " + realmResults.realmGet$last_updated());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    txtLastUpdate.setVisibility(View.GONE);
                }

            }
        } else if (index == 2) {
            viewType = "accordion";
            mDataManager.getAccordians();
            Accordian accordionList = mDataManager.getAccordian(uuid);
            rcyCardView.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(View.GONE);

            if (accordionList == null) {
                fabFilter.setVisibility(View.GONE);
                txtLastUpdate.setVisibility(View.GONE);
            } else {
                filtersData = parseAccordionFilters(accordionList);

                txtTitle.setText("Executive Summary");
                accordionAdapter = new AccordionAdapter(CardViewActivity.this, accordionList, modifyThemeColour, requestData);
                rcyCardView.setAdapter(accordionAdapter);
                if (!accordionList.realmGet$data().isEmpty()) {

                    setupFilters();
                    updateCategoryState();
                } else {
                    fabFilter.setVisibility(View.GONE);
                }


                try {
                    if (accordionList.realmGet$last_updated() == null) {
                        txtLastUpdate.setVisibility(View.GONE);
                    } else if (accordionList.realmGet$last_updated().isEmpty()) {
                        txtLastUpdate.setVisibility(View.GONE);

                    } else {
                        txtLastUpdate.setVisibility(View.VISIBLE);
                        txtLastUpdate.setText("Last updated on " + accordionList.realmGet$last_updated());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    txtLastUpdate.setVisibility(View.GONE);
                }
            }
        } else if (index == 3) {
            // The list view reads the same Accordian record as the accordion view, but shows it in
            // the table layout instead of the recycler.
            viewType = "list";
            mDataManager.getAccordians();
            Accordian accordionList = mDataManager.getAccordian(uuid);

            if (accordionList == null) {
                fabFilter.setVisibility(View.GONE);
                txtLastUpdate.setVisibility(View.GONE);
            } else {
                // wide tables (three or more columns) are shown in landscape
                if (!accordionList.realmGet$data().isEmpty() && accordionList.realmGet$data().get(0).realmGet$columns().size() >= 3) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                rcyCardView.setVisibility(View.GONE);
                tableLayout.setVisibility(View.VISIBLE);
                txtTitle.setText("Executive Summary");
                listAdapter = new HomeBuilderListAdapter(CardViewActivity.this, accordionList, modifyThemeColour, requestData);
                rcyCardView.setAdapter(listAdapter);
                stickyHeaderAdapter = new HomeBuilderListStickyHeadetAdapter(CardViewActivity.this, accordionList, modifyThemeColour, requestData);
                tableLayout.setAdapter(stickyHeaderAdapter);
                stickyHeaderAdapter.setRtl(true);
                if (!accordionList.realmGet$data().isEmpty()) {

                    setupFilters();
                    updateCategoryState();
                } else {
                    fabFilter.setVisibility(View.GONE);
                }


                try {
                    if (accordionList.realmGet$last_updated() == null) {
                        txtLastUpdate.setVisibility(View.GONE);
                    } else if (accordionList.realmGet$last_updated().isEmpty()) {
                        txtLastUpdate.setVisibility(View.GONE);

                    } else {
                        txtLastUpdate.setVisibility(View.VISIBLE);
                        txtLastUpdate.setText("Last updated on " + accordionList.realmGet$last_updated());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    txtLastUpdate.setVisibility(View.GONE);
                }
            }
        }


        rcyCardView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        tableLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
            }
        });

    }

    private MenuItem refreshMenuItem, categoryMenuItem;

    /**
     * Inflates the card-view menu with icons tinted in the primary colour. The category item's
     * title is built as an HTML font tag from getPrimaryColor(), so that string has to be a colour
     * value that Html.fromHtml accepts.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MaterialMenuInflater materialMenu = MaterialMenuInflater.with(this);
        materialMenu.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        materialMenu.inflate(R.menu.menu_card_view, menu);

        infoMenuItem = menu.findItem(R.id.info);
        refreshMenuItem = menu.findItem(R.id.refresh);
        // The info item shows only when helpContent has text; an empty string hides it.
        if (helpContent.isEmpty()) {
            infoMenuItem.setVisible(false);
        } else {
            infoMenuItem.setVisible(true);
        }
        categoryMenuItem = menu.findItem(R.id.category);
        categoryMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        categoryMenuItem.setTitle(Html.fromHtml("<font color='" + modifyThemeColour.getPrimaryColor() + "'>Category</font>"));

        if (isCategory) {
            categoryMenuItem.setVisible(false);
        }
        categoryMenuItem.setVisible(false);
        return true;
    }
    /**
     * Home finishes the activity and info opens the help dialog. Refresh sends the launch request
     * again unchanged, with the flag set to true. Every item still falls through to the superclass
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();// back button
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == R.id.info) {
            showInfoDialog();

        } else if (item.getItemId() == R.id.refresh) {
            // If jsonData does not parse, goObj stays null and null is sent to the presenter.
            JSONObject goObj = null;
            try {
                goObj = new JSONObject(jsonData);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.fetchCardData(viewType + "", goObj, true);
        }
        return super.onOptionsItemSelected(item);
    }

     /**
      * Same parsing as parseAnalyticsFilters, applied to an Accordian record's fulldata; both the
      * accordion and list views use it.
      */
     JSONArray parseAccordionFilters(Accordian accordionList) {
         JSONArray userLifecyle = null;
         try {
             JSONObject jsonObject = new JSONObject(accordionList.realmGet$fulldata());
             userLifecyle = jsonObject.getJSONArray("filters_data");
         } catch (JSONException e) {
             e.printStackTrace();
         }
         return userLifecyle;
     }
}
