/*
 * Shows one tab of the home-screen data held by the data manager as a list with sticky headers,
 * and turns clicks on its shortcuts, cards, banners, menu items and feed items into navigation.
 * loadScreen reads the tab, header and section to show from the arguments Bundle, passes the tab's
 * menus to the adapter, scrolls to the header, and then moves on to the section after a delay. A
 * banner click stores its position, title, request data and graph details in fields and asks the
 * presenter to load the section. The presenter's showHomeCard reply reads those fields back into
 * the extras for the next screen, so they are set before loadSection is called. Dependencies are
 * injected in onCreateView before loadScreen uses them, and onAttach takes the host as title
 * callback and tab navigator.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderPresenter;
import competent.groove.feetport.ui.homeBuilder.HomeBuilderView;
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderListener;
import competent.groove.feetport.ui.homeBuilder.adapter.StickyDynamicHomeAdapter;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardView2Activity;
import competent.groove.feetport.ui.homeBuilder.offers.OffersActivity;
import competent.groove.feetport.ui.homeBuilder.shortcuts.ShortcutLauncher;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContactFilterListActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import timber.log.Timber;

public class DynamicHomeScreenFragment extends BaseFragment implements HomeBuilderView, HomeBuilderListener {

    @Inject
    DataManager dataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    HomeBuilderPresenter mPresenter;

    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModulesConfigPresenter configPresenter;

    @BindView(R.id.rcyDynamicHome)
    RecyclerView rcyDynamicHome;

    @BindView(R.id.sticky_layout)
    StickyHeaderLayout sticky_layout;

    /**
     * Created only by loadScreen when the home-screen list is not empty.
     */
    StickyDynamicHomeAdapter adapter;

    /**
     * The tab being shown, or null when the data manager had no home screens; onResume checks for
     * null before re-sending the title.
     */
    DynamicHomeScreen screen;
    int tabIndex;
    /**
     * itemPosition and menuPosition are written by card and banner clicks and sent on by
     * showHomeCard as "itemClickPosition" and "menuPosition".
     */
    int itemPosition;
    int menuPosition;
    /**
     * Header and section to reveal on load, read from the "header" and "section" arguments; both
     * default to 0.
     */
    int headerIndex = 0;
    int sectionIndex = 0;
    int graphId=0;

    /**
     * The host cast in onAttach; it stays null when the host is not a ResultCallback, which is why
     * every call on it sits in a try block.
     */
    ResultCallback titleListener;

    /**
     * The host cast in onAttach, used by onShortcutClicked for "navigate" shortcuts.
     */
    TabNavigator navigator;

    Map<String, String> attachments = new HashMap<String, String>();
    /**
     * The last banner's request data, title, help text and graph description, kept until the
     * presenter calls showHomeCard.
     */
    String data,title,helpContent,graphDescription;
    boolean graphData;
    /**
     * Scans the sections of one menu of one tab and returns the index of the section whose uuid
     * equals sectionUuid. Example: for section uuids [a, b, c] and sectionUuid "c" the loop
     * returns 2. No match, an empty list, an index out of range or a null uuid in a scanned
     * section all end at the final return 0, so a link that cannot be resolved opens the first
     * section.
     */
    private int findSectionIndex(int tabIndex,int menuPosition,String sectionUuid) {

        try{
            if (!dataManager.getDynamicHomeScreens().isEmpty()) {
                if (!dataManager.getDynamicHomeScreens().get(tabIndex).realmGet$menu().isEmpty()) {

                    if(!dataManager.getDynamicHomeScreens().get(tabIndex).realmGet$menu().get(menuPosition).realmGet$body().isEmpty()){
                        int len = dataManager.getDynamicHomeScreens().get(tabIndex).realmGet$menu().get(menuPosition).realmGet$body().size();
                        for(int x=0;x<len;x++){
                            if(dataManager.getDynamicHomeScreens().get(tabIndex).realmGet$menu().get(menuPosition).realmGet$body().get(x).realmGet$uuid().equals(sectionUuid))
                                return x;
                        }
                    }
                }
            }
        }catch (Exception e){}
        return 0;
    }

    /**
     * Same lookup one level up: the index of the menu in tab tabIndex whose uuid equals
     * headerUuid, or 0 on no match or any exception.
     */
    private int findHeaderIndex(int tabIndex,String headerUuid) {

        try{
            if (!dataManager.getDynamicHomeScreens().isEmpty()) {
                if (!dataManager.getDynamicHomeScreens().get(tabIndex).realmGet$menu().isEmpty()) {
                    int len = dataManager.getDynamicHomeScreens().get(tabIndex).realmGet$menu().size();
                    for(int x=0;x<len;x++){
                        if(dataManager.getDynamicHomeScreens().get(tabIndex).realmGet$menu().get(x).realmGet$uuid().equals(headerUuid))
                            return x;
                    }
                }
            }
        }catch (Exception e){}

        return 0;
    }

    /**
     * Index of the home screen whose uuid equals tabUuid, or 0 when the list is empty, nothing
     * matches or the lookup throws.
     */
    private int findTabIndex(String tabUuid) {

        try{
            if (!dataManager.getDynamicHomeScreens().isEmpty()) {
                    int len = dataManager.getDynamicHomeScreens().size();
                    for(int x=0;x<len;x++){
                        if(dataManager.getDynamicHomeScreens().get(x).realmGet$uuid().equals(tabUuid))
                            return x;
                    }

            }
        }catch (Exception e){}
        return 0;
    }
    private void loadScreen() {

        // getInt without a default returns 0 when the key is missing. newInstance sets only
        // "index", so header and section stay 0 for such a fragment.
        tabIndex = getArguments().getInt("index");
        headerIndex = getArguments().getInt("header",0);
        sectionIndex = getArguments().getInt("section",0);


        if (!dataManager.getDynamicHomeScreens().isEmpty()) {
            // tabIndex must lie inside the home-screen list; get throws for an index past its end.
            screen = dataManager.getDynamicHomeScreens().get(tabIndex);
            String labelLog = "EDEDEDEDEDEDEDEDEDEDEDEDEDEDEDEDEDC===>" + screen.realmGet$label();
            try {
                // Passes the tab label to the host; a null listener throws here and the exception
                // is swallowed, so loading continues.
                titleListener.onResult(screen.realmGet$label());
            }catch (Exception e){}
            sticky_layout.setSticky(true);

            // The fragment is passed as the HomeBuilderListener, so the adapter's clicks come back
            // to the on*Clicked methods below.
            adapter = new StickyDynamicHomeAdapter(getContext(), modifyThemeColour, dataManager, configPresenter, this);
            rcyDynamicHome.setAdapter(adapter);

            adapter.selectPosition(headerIndex,false);
            rcyDynamicHome.scrollToPosition(headerIndex);
            // nudge the list after layout so the requested section is reached
            rcyDynamicHome.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The header's open body follows it. Scrolling by the section's distance below
                    // the body's first row, 2000 ms after setup, brings the section up to where
                    // that row sits under the header; section 0 stays put. With no body or no such
                    // section the list stays at the header.
                    try {
                        // The row after the header holds its own list under the same view id.
                        // findViewById on that row's itemView therefore finds the nested list and
                        // not this fragment's list.
                        RecyclerView body = rcyDynamicHome.findViewHolderForAdapterPosition(headerIndex + 1).itemView.findViewById(R.id.rcyDynamicHome);
                        rcyDynamicHome.scrollBy(0, body.getLayoutManager().findViewByPosition(sectionIndex).getTop() - body.getPaddingTop());
                    }catch (Exception e){}
                }
            },2000);

            // With no menus the adapter keeps no data, and the list stays empty.
            if (screen.realmGet$menu() != null && !screen.realmGet$menu().isEmpty()) {
                adapter.setMenus(screen.realmGet$menu(),tabIndex);
            }
        }
    }

    /**
     * Puts only the tab index into the arguments; loadScreen reads header and section as 0.
     */
    public static DynamicHomeScreenFragment newInstance(int index) {
        DynamicHomeScreenFragment dynamicHomeScreenFragment = new DynamicHomeScreenFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        dynamicHomeScreenFragment.setArguments(args);
        return dynamicHomeScreenFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // titleListener is cast first. A host that is a ResultCallback but not a TabNavigator
            // keeps the title callback, while navigator stays null and the exception is printed.
            titleListener = (ResultCallback) getContext();
            navigator=(TabNavigator) getContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_home_screen, container, false);
        // Views are bound before injection and before loadScreen, which uses rcyDynamicHome and
        // sticky_layout.
        ButterKnife.bind(this, view);
        // Injection runs before attachView and loadScreen, because both use the injected presenter
        // and data manager.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        loadScreen();
        return view;
    }

    @Override
    public void onShortcutClicked(int headerIndex,int sectionIndex,String uuid, ItemsShortcuts shortcuts) {

        if(shortcuts.realmGet$module().equals("navigate")){

            int tab =  shortcuts.realmGet$tab() != null ? findTabIndex(shortcuts.realmGet$tab()) : 0;
            int header =  shortcuts.realmGet$header() != null ? findHeaderIndex(tab, shortcuts.realmGet$header()) : 0;
            int section =  shortcuts.realmGet$section() != null ? findSectionIndex(tab, header,shortcuts.realmGet$section()) : 0;
            Timber.e("Tab: " + tab +" , Header: "+header+" , Card: "+section);
            navigator.navigateTo(tab,header,section);
        }else{
            ShortcutLauncher.openShortcut(getContext(),shortcuts,configPresenter);
        }

    }

    @Override
    public void onCardClicked(int headerPosition, int cardPosition, String label, String uuid,String url,String type) {
        // Positions and title are stored even though a card click starts its activity directly, so
        // a later showHomeCard sends the last card's values.
        menuPosition = headerPosition;
        itemPosition = cardPosition;
        title = label;
        // Only the "webview" type, in any case, opens in-app. Everything else, including a null
        // type, goes to ACTION_VIEW with the url; a null url opens nothing, and a url no installed
        // app handles is only logged.
        if (type != null && type.equalsIgnoreCase("webview")) {
            Intent in = new Intent(getContext(), WebViewActivity.class);
            in.putExtra("title",label);
            in.putExtra(AppConstants.paramKey, url);
            startActivity(in);
        }else if (url != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onBannerClicked(int headerPosition, int sectionPosition, String title, String uuid, String requestData, String content,Boolean isAnalytics,Integer graphId,String graphDescription) {
        menuPosition = headerPosition;
        itemPosition = sectionPosition;
        this.title = title;
        data = requestData;
        this.graphData = isAnalytics == null ? false : isAnalytics;
        this.graphId = graphId == null ? 0 : graphId;
        this.graphDescription = graphDescription;
        this.helpContent = content == null ? "" : content;
        mPresenter.loadSection(uuid, requestData);
    }




    @Override
    public void hideProgress() {
        // Redraws every row of the adapter once the presenter has finished.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHomeCard(String code, String type, String uuid, String title, String requestData) {
        if (type.equalsIgnoreCase("offers")) {
            Intent in = new Intent(getContext(), OffersActivity.class);
            in.putExtra("UUid", title);
            in.putExtra("title", this.title);
            in.putExtra("RequestData", requestData);
            in.putExtra("data", data);
            startActivity(in);
        } else {

            Intent in = new Intent(getContext(), CardView2Activity.class);

            if (type.equalsIgnoreCase("accordion")) {
                in.putExtra("index", 2);
            } else if (type.equalsIgnoreCase("list")) {
                in.putExtra("index", 3);
            } else if (type.equalsIgnoreCase("analytics")) {
                in.putExtra("index", 1);
            } else if (type.equalsIgnoreCase("cards")) {
                in.putExtra("index", 0);
            }

            in.putExtra("UUid", title);
            in.putExtra("title", this.title);
            in.putExtra("parentIndex", tabIndex);
            in.putExtra("RequestData", requestData);
            in.putExtra("itemClickPosition", itemPosition);
            in.putExtra("menuPosition", menuPosition);
            in.putExtra("data", data);
            in.putExtra("helpContent", helpContent);
            in.putExtra("isGraphData", graphData);
            in.putExtra("graphId", graphId);
            in.putExtra("graph_description", graphDescription);


            startActivity(in);
        }
    }


    @Override
    public void onMenuItemClicked(int headerPosition, int cardPosition, int drill, String requestData) {

        if (requestData != null) {
            mPresenter.loadDynamicContacts(requestData);
        }
    }

    @Override
    public void onFeedItemClicked(int headerPosition, int cardPosition, String type, String uuid,String filterUuid) {
        // Stores "df_" followed by the item uuid as the channel id before the contact list opens;
        // uuid "x" becomes "df_x".
        prefsDataManager.setChannelId("df_" + uuid);
        Intent in = new Intent(getContext(), BeatPlanContactFilterListActivity.class);
        in.putExtra("title", type);
        in.putExtra("filterId", filterUuid);
        startActivity(in);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (screen != null) {
                titleListener.onResult(screen.realmGet$label());
            }
        } catch (Exception e) {}
    }


    /**
     * Implemented by the host activity; onShortcutClicked passes it the indexes resolved by
     * findTabIndex, findHeaderIndex and findSectionIndex.
     */
    public interface TabNavigator{
        void navigateTo(int tab,int header,int section);
    }
}
