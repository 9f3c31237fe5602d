/*
 * Shows one manual's content as a bottom navigation bar with one tab per file module, each tab
 * hosting a docs, videos, picture or link fragment. onCreate injects dependencies, attaches the
 * presenter and binds views, then setupToolbar reads the manual name from the intent and calls
 * setupBottomNavigation, which loads the modules, builds the tabs, shows the first module and
 * wires tab selection. Every fragment swap goes through replaceFragment, which packs the name or
 * link ids, a type, a screen JSON string and the current metaData into arguments. Shortcut
 * launches can preselect a tab from the "screen" extra and close on back; other launches reload
 * the current tab on back.
 */
package competent.groove.feetport.ui.manuals;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.manuals.views.ManualBaseView;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment;
import competent.groove.feetport.ui.manuals.fragments.LinksFragment;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.presenter.ManualPresenter;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;
import timber.log.Timber;

public class ManualActivity extends BaseActivity implements ManualBaseView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Index of the last tab picked by the user; when items are added it is clamped to at most 2
     * for the first selected position.
     */
    int selectedPosition = 0;

    @BindView(R.id.bottom_navigation)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Read from the AppConstants.paramKey extra in setupToolbar; it names the module list to
     * fetch, titles the toolbar and is passed to non-link fragments.
     */
    String manualName = "";
    /**
     * Link module ids, passed to LinksFragment in place of manual name and type; a shortcut launch
     * uses the "screen" extra as the auto id.
     */
    String linkAutoId = "";
    String moduleId = "";
    /**
     * Stays empty unless a "specific" shortcut targets the same type as the tab being shown; see
     * buildScreenJson.
     */
    String screenJsonString = "";
    JSONObject screenJson;

    @Inject
    DataManager dataManager;
    @Inject
    ManualPresenter mPresenter;

    /**
     * Module list from the presenter; tab index i maps to modules.get(i) because tabs are added
     * one per module in list order.
     */
    ArrayList<FileModules> modules;

    /**
     * Permission flags of the module currently shown, sent to the fragment as the "meta_data"
     * parcelable; replaced on each tab selection.
     */
    ModelMetaData metaData;

    @Inject
    ModifyThemeColour modifyThemeColour;


    /**
     * Per-module flags in module order; a module whose meta copy throws is skipped, so indexes can
     * fall out of step with modules.
     */
    ArrayList<ModelMetaData> metaDataList;

    /**
     * Rebuilds the selected tab's fragment with a filter id taken from the presenter, or finishes
     * the activity. Docs use the first pref, picture the second and videos the third; a link or
     * unknown type leaves filterId empty, so the empty check finishes. Example: docs tab with
     * getFirstPref returning "" ends the activity, while "42" reloads DocFragment with filter
     * "42".
     */
    private void reloadCurrentTab() {

        try {
            Timber.d("Current pos " + bottomNavigationBar.getCurrentSelectedPosition());

            try {
                String type = modules.get(bottomNavigationBar.getCurrentSelectedPosition()).getType();
                BaseFragment currentFragment = null;
                if (type.equalsIgnoreCase("docs")) {
                    currentFragment = new DocFragment();
                } else if (type.equalsIgnoreCase("videos")) {
                    currentFragment = new VideosFragment();
                } else if (type.equalsIgnoreCase("picture")) {
                    currentFragment = new GalleryFragment();
                } else if (type.equalsIgnoreCase("link")) {
                    finish();
                }

                // Non-empty only for the three fragment types, so currentFragment is non-null
                // whenever replaceFragment below is reached.
                String filterId = "";

                if (type.equalsIgnoreCase("docs")) {
                    filterId = mPresenter.getFirstPref();
                } else if (type.equalsIgnoreCase("videos")) {
                    filterId = mPresenter.getThirdPref();
                } else if (type.equalsIgnoreCase("picture")) {
                    filterId = mPresenter.getSecondPref();
                }

                if (filterId.isEmpty()) {
                    finish();
                    return;
                }

                // The filter id goes in the screenJson slot, so the fragment receives it under
                // param3Key instead of a screen JSON string.
                replaceFragment(false, currentFragment, false, null, "" + manualName, type, "" + filterId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a shortcut launch with type "specific" builds the JSON; otherwise screenJsonString
     * keeps its previous value. Example: screen "docs/a/b" gives Prefix "v2/<company
     * code>/fm/<manualName>/docs/a/b" and label "b", kept on the docs tab and cleared to "" on the
     * videos tab. A missing "type" or "screen" extra throws and is caught.
     */
    private void buildScreenJson(String type) {

        try {
            if (getIntent().getBooleanExtra(AppConstants.isShortcutKey, false) && getIntent().getStringExtra("type").equalsIgnoreCase("specific")) {
                String[] modulesTags = getIntent().getStringExtra("screen").split("/");
                screenJson = new JSONObject();

                screenJson.put("Prefix", "" + "v2/" + dataManager.getCompany().getUnique_code() + "/fm/" + manualName + "/" + getIntent().getStringExtra("screen"));
                screenJson.put("label", modulesTags[modulesTags.length - 1]);
                screenJson.put("type", "dir");


                // Compares the first path segment with the tab's type, ignoring case.
                if (modulesTags[0].equalsIgnoreCase(type)) {
                    screenJsonString = screenJson.toString();
                } else {
                    screenJsonString = "";
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Needs setSupportActionBar and injection first, because it uses the action bar and
     * modifyThemeColour. It must set manualName and create metaDataList before
     * setupBottomNavigation, which reads both.
     */
    private void setupToolbar() {

        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            try {
                manualName = getIntent().getStringExtra(AppConstants.paramKey);
                getSupportActionBar().setTitle("" + manualName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                metaDataList = new ArrayList<>();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);

            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);

            try {
                // Tints the up arrow with the primary colour; a failure here is caught so bottom
                // navigation setup still runs.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs last, so manualName and metaDataList are already set.
            setupBottomNavigation();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupBottomNavigation() {
        try {
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);

            try {
                bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor());


                // If this is null or empty, the exceptions are caught in this block, so no tabs or
                // fragment appear, but the listener is still set below.
                modules = mPresenter.getFileModules(manualName);


                Timber.d("modulesList  " + modules);

                // Each pass adds one item and re-runs initialise, so the bar is rebuilt after
                // every addition. An unknown type gets the docs icon but no fragment when
                // selected.
                for (int i = 0; i < modules.size(); i++) {
                    if (modules.get(i).getType().equalsIgnoreCase("link")) {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_link, "" + modules.get(i).getLabel()).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt()).setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())).setFirstSelectedPosition(selectedPosition > 2 ? 2 : selectedPosition).initialise();
                    } else if (modules.get(i).getType().equalsIgnoreCase("docs")) {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_text_box_multiple, "" + modules.get(i).getLabel()).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt()).setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())).setFirstSelectedPosition(selectedPosition > 2 ? 2 : selectedPosition).initialise();
                    } else if (modules.get(i).getType().equalsIgnoreCase("picture")) {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_image_white, "" + modules.get(i).getLabel()).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt()).setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())).setFirstSelectedPosition(selectedPosition > 2 ? 2 : selectedPosition).initialise();
                    } else if (modules.get(i).getType().equalsIgnoreCase("videos")) {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_video, "" + modules.get(i).getLabel()).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt()).setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())).setFirstSelectedPosition(selectedPosition > 2 ? 2 : selectedPosition).initialise();
                    } else {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_text_box_multiple, "" + modules.get(i).getLabel()).setActiveColor(modifyThemeColour.getPrimaryDarkColorInt()).setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent())).setFirstSelectedPosition(selectedPosition > 2 ? 2 : selectedPosition).initialise();
                    }


                    // With several link modules, the last one's ids win here; modules.get(0)
                    // overrides them below if it is a link.
                    if (modules.get(i).getType().equalsIgnoreCase("link")) {
                        if (getIntent().getBooleanExtra(AppConstants.isShortcutKey, false)) {
                            linkAutoId = getIntent().getStringExtra("screen");
                        } else {
                            linkAutoId = modules.get(i).getAuto_id();
                        }
                        moduleId = modules.get(i).getModule_id();
                    }

                    try {
                        ModelMetaData moduleMetaData = new ModelMetaData();
                        moduleMetaData.setIsDownload(modules.get(i).getMeta().getIs_download());
                        moduleMetaData.setIsExternalShare(modules.get(i).getMeta().getIs_external_share());
                        moduleMetaData.setIsInternalShare(modules.get(i).getMeta().getIs_internal_share());
                        moduleMetaData.setIsShare(modules.get(i).getMeta().getIs_share());
                        moduleMetaData.setIsEditTemplate(modules.get(i).getMeta().getIs_edit_template());
                        moduleMetaData.setIsPersonalContact(modules.get(i).getMeta().getIs_personal_contact());
                        metaDataList.add(moduleMetaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                try {

                    // The first module is shown at start, matching the first selected position
                    // while selectedPosition is still 0.
                    String type = modules.get(0).getType();

                    buildScreenJson(type);

                    BaseFragment currentFragment = null;
                    if (type.equalsIgnoreCase("docs")) {
                        currentFragment = new DocFragment();
                    } else if (type.equalsIgnoreCase("videos")) {
                        currentFragment = new VideosFragment();
                    } else if (type.equalsIgnoreCase("picture")) {
                        currentFragment = new GalleryFragment();

                    } else if (type.equalsIgnoreCase("link")) {
                        currentFragment = new LinksFragment();

                        if (getIntent().getBooleanExtra(AppConstants.isShortcutKey, false)) {
                            linkAutoId = getIntent().getStringExtra("screen");
                        } else {
                            linkAutoId = modules.get(0).getAuto_id();
                        }
                        moduleId = modules.get(0).getModule_id();

                    }

                    try {
                        metaData = new ModelMetaData();
                        metaData.setIsDownload(modules.get(0).getMeta().getIs_download());
                        metaData.setIsExternalShare(modules.get(0).getMeta().getIs_external_share());
                        metaData.setIsInternalShare(modules.get(0).getMeta().getIs_internal_share());
                        metaData.setIsShare(modules.get(0).getMeta().getIs_share());
                        metaData.setIsEditTemplate(modules.get(0).getMeta().getIs_edit_template());
                        metaData.setIsPersonalContact(modules.get(0).getMeta().getIs_personal_contact());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Link tabs pass link ids in the name and type slots; other tabs pass the
                    // manual name and module type.
                    if (type.equalsIgnoreCase("link")) {
                        replaceFragment(false, currentFragment, false, null, "" + linkAutoId, moduleId, screenJsonString);
                    } else {
                        replaceFragment(false, currentFragment, false, null, "" + manualName, type, screenJsonString);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each selection builds a new fragment and refreshes metaData before replaceFragment,
            // so the arguments carry the selected module's flags. A failure while copying the
            // flags is ignored and leaves an empty ModelMetaData.
            bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    try {

                        selectedPosition = position;
                        BaseFragment currentFragment = null;
                        String type = modules.get(position).getType();

                        buildScreenJson(type);

                        if (type.equalsIgnoreCase("docs")) {
                            currentFragment = new DocFragment();
                        } else if (type.equalsIgnoreCase("videos")) {
                            currentFragment = new VideosFragment();

                        } else if (type.equalsIgnoreCase("picture")) {
                            currentFragment = new GalleryFragment();
                        } else if (type.equalsIgnoreCase("link")) {
                            currentFragment = new LinksFragment();
                        }

                        try {
                            metaData = new ModelMetaData();
                            metaData.setIsDownload(modules.get(position).getMeta().getIs_download());
                            metaData.setIsExternalShare(modules.get(position).getMeta().getIs_external_share());
                            metaData.setIsInternalShare(modules.get(position).getMeta().getIs_internal_share());
                            metaData.setIsShare(modules.get(position).getMeta().getIs_share());
                            metaData.setIsEditTemplate(modules.get(position).getMeta().getIs_edit_template());
                            metaData.setIsPersonalContact(modules.get(position).getMeta().getIs_personal_contact());
                        } catch (Exception e) {
                        }

                        if (type.equalsIgnoreCase("link")) {
                            replaceFragment(false, currentFragment, false, null, "" + linkAutoId, moduleId, screenJsonString);
                        } else {
                            replaceFragment(false, currentFragment, false, null, "" + manualName, type, screenJsonString);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(int position) {

                }

                @Override
                public void onTabReselected(int position) {

                }
            });

            try {

                // Selects the tab whose module type matches the first "screen" path segment:
                // docs, videos or picture, anything else picks the link tab. A "links" type
                // picks the link tab directly.
                if (getIntent().getBooleanExtra(AppConstants.isShortcutKey, false)) {
                    // Null extras throw and are caught here. split can return an empty array, for
                    // example for "/", hence the length checks.
                    if (getIntent().getStringExtra("type").equalsIgnoreCase("specific")) {
                        String[] modulesTags = getIntent().getStringExtra("screen").split("/");
                        if (modulesTags.length > 0) {
                            selectTabForType(modulesTags[0]);
                        }
                    } else {
                        if (getIntent().getStringExtra("type").equalsIgnoreCase("links")) {
                            selectTabForType("link");

                        } else {

                            String[] modulesTags = getIntent().getStringExtra("screen").split("/");
                            if (modulesTags.length > 0) {
                                selectTabForType(modulesTags[0]);
                            }

                        }
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the tag to a module type and selects the first tab whose module has that type, ignoring
     * case; no match leaves the selection as it is. Example: "videos" stays "videos", "pictures"
     * becomes "link".
     */
    private void selectTabForType(String tag) {
        String type = tag.equalsIgnoreCase("docs") || tag.equalsIgnoreCase("videos") || tag.equalsIgnoreCase("picture") ? tag : "link";
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).getType().equalsIgnoreCase(type)) {
                bottomNavigationBar.selectTab(i);
                return;
            }
        }
    }

    /**
     * param2 is stored under param1Key and param1 under param2Key; the screenJson parameter
     * shadows the field. A failure while filling arguments is caught, but a null fragment throws
     * at getClass, outside that catch.
     */
    public void replaceFragment(boolean backStack, Fragment fragment, boolean imageTransition, ItemViewHolder holder, String param2, String param1, String screenJson) {

        try {
            Bundle bundle = new Bundle();
            bundle.putString("action_intent", "file_manager");
            bundle.putString(AppConstants.param1Key, "" + param2);
            bundle.putString(AppConstants.param2Key, "" + param1);
            bundle.putString(AppConstants.param3Key, "" + screenJson);
            bundle.putParcelable("meta_data", metaData);
            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        String nameTag = fragment.getClass().getName();
        // If a back-stack entry with this fragment's class name exists, the stack is popped to it
        // and the new fragment is not shown. Every call here passes backStack false, so these
        // calls add no such entry.
        if (!manager.popBackStackImmediate(nameTag, 0)) {
            ft.replace(R.id.frame_layout, fragment);
            // holder is read only when imageTransition is true; every call here passes false and
            // null.
            if (imageTransition)
                ft.addSharedElement(holder.cardview, "cardTransition");
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (backStack) ft.addToBackStack(nameTag);
        ft.commit();
    }


    /**
     * Super is not called. Shortcut launches close at once; other launches reload the tab, which
     * finishes when the filter pref is empty.
     */
    @Override
    public void onBackPressed() {
        try {
            if (getIntent().getBooleanExtra(AppConstants.isShortcutKey, false)) {
                finish();
            } else {
                reloadCurrentTab();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lifecycle
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before setupToolbar, which uses the presenter and theme helper.
        // ButterKnife.bind must come before setSupportActionBar, which needs the bound toolbar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setupToolbar();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Routes the toolbar up arrow through the same back logic.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
