/*
 * Shows a customer's linked collections as a list inside CustomerDetailActivity and routes each
 * chosen entry either to one of the host's bottom tabs or to a fragment that replaces the current
 * content. onCreateView injects dependencies, attaches three presenters, binds views and themes
 * the host's floating button and this fragment's own one, then initViews builds the adapter, reads
 * the BeatPlanItem from the host's intent and asks the presenter for linked collections. The
 * presenter answers through showLinkingSettings, which fills the adapter, and adapter callbacks
 * then call openTab. The options menu and buttons open a bottom sheet for meetings, reminders and
 * tasks; task creation comes back through showMetaData. Customer details are shared through the
 * static CustomerDetailActivity.customerDetailData field.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.adapter.OtherLinkedCollectionsAdapter;
import competent.groove.feetport.ui.collection.listener.OrderListener;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsController;
import competent.groove.feetport.ui.collection.view.LinkingSettingsView;
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newTask.stage.MetaDataView;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.IconType;
import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;
import competent.groove.feetport.utils.bottomsheetDialog.ContactCall;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.mikepenz.iconics.IconicsDrawable;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

public class OtherFragment extends BaseFragment implements LinkingSettingsView, BeatActionView, MetaDataView {

    @Inject
    OtherLinkedCollectionsController mPresenter;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager dataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;
    /**
     * Set in initViews from the host activity's intent extra and null until then; most handlers
     * that read it sit inside try blocks, so a missing extra turns those actions into logged
     * exceptions.
     */
    BeatPlanItem beatPlan;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fab_icon)
    FloatingActionButton fabIcon;

    @BindView(R.id.text_description)
    TextView text_description;
    @BindView(R.id.btn_action)
    Button btn_action;
    @BindView(R.id.btn_contacts)
    Button btn_contacts;
    /**
     * Null until showLinkingSettings runs; openTab's linked-collection branch searches it by
     * label.
     */
    ArrayList<LinkingCollectionSettings> linkingSettings;
    @Inject
    BeatActionPresenter beatActionPresenter;
    /**
     * Created in initViews with an empty list; the null checks in onResume and showCustomerDetail
     * cover the time before that or a failed setup.
     */
    OtherLinkedCollectionsAdapter linkedCollectionsAdapter;
    /**
     * Assigned in onCreateView and cast to CustomerDetailActivity wherever it is used, so this
     * fragment depends on being hosted by that activity; any other host raises ClassCastException,
     * which is caught only where a try surrounds the cast.
     */
    Activity hostActivity;

    /**
     * "ic_" plus iconName must name an IconType.IconName constant, or valueOf throws
     * IllegalArgumentException. SRC_IN recolours the icon to the primary colour and keeps its
     * alpha.
     */
    private Drawable createMenuIcon(String iconName) {
        IconicsDrawable iconDrawable = new IconicsDrawable(getContext());
        iconDrawable.icon(IconType.IconName.valueOf("ic_" + iconName));
        iconDrawable.sizeDp(18);
        // parseColor throws IllegalArgumentException if getPrimaryColor does not return a
        // parseable colour string.
        iconDrawable.setColorFilter(android.graphics.Color.parseColor(modifyThemeColour.getPrimaryColor()), PorterDuff.Mode.SRC_IN);
        return iconDrawable;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // The inflater's default colour tints icons declared in the menu resource; the two items
        // below then get Iconics icons instead.
        MaterialMenuInflater iconMenuInflater = MaterialMenuInflater.with(getActivity());
        iconMenuInflater.setDefaultColor(android.graphics.Color.parseColor(modifyThemeColour.getPrimaryColor()));
        iconMenuInflater.inflate(R.menu.menu_customer_other, menu);

        // menu_customer_other must define both ids, otherwise findItem returns null and setIcon
        // throws.
        menu.findItem(R.id.action).setIcon(createMenuIcon("call_to_action"));
        menu.findItem(R.id.filter_variant).setIcon(createMenuIcon("filter_list"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The filter item shows the description text and turns on favourite markers in the
        // adapter; it only ever sets them visible, and nothing in this class hides them again.
        if (menuItem.getItemId() == R.id.filter_variant) {

            try {
                text_description.setVisibility(View.VISIBLE);
                linkedCollectionsAdapter.setFavouriteVisible(true);


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (menuItem.getItemId() == R.id.action) {

            showContactActions();


        }
        // Returns the superclass result for every item, so neither branch reports the selection as
        // consumed.
        return super.onOptionsItemSelected(menuItem);
    }

    // region CallBacks
    // show Actions BottomSheet for Meeting, Reminder and Task Creation
    private void showContactActions() {
        try {
            ContactAction contactAction = new ContactAction();
            // The module setting is passed on as a string, and the bottom sheet decides from it
            // whether to offer the meeting action.
            String isMeetingEnabled = dataManager.getModuleSettings().getIs_meeting_module();

            contactAction.showActions(getActivity(), isMeetingEnabled, new TaskActionListener() {
                @Override
                public void onTaskAction(String action) {
                    // Action names are matched case-insensitively; any other name is ignored.
                    if (action.equalsIgnoreCase("schedule_meeting")) {
                        try {
                            Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                            intent.putExtra("from", "contacts");

                            intent.putExtra("collection", prefsDataManager.getChannelId());
                            // requireArguments throws IllegalStateException when the fragment has
                            // no arguments; the catch then skips starting the meeting screen.
                            intent.putExtra("data", requireArguments().getString("contactData"));

                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (action.equalsIgnoreCase("set_reminder")) {

                        try {
                            Intent intent = new Intent(getActivity(), RemindersListActivity.class);
                            try {

                                intent.putExtra(AppConstants.paramKey, beatPlan);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("action", "contacts");
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (action.equalsIgnoreCase("create_task")) {
                        try {
                            // The loaded activities come back through showMetaData, which starts
                            // the activity selection screen.
                            taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // endregion

    @OnClick({R.id.fab_icon, R.id.btn_action, R.id.btn_contacts})
    void onClick(View view) {
        // btn_action opens the same bottom sheet as the menu's action item; fab_icon and
        // btn_contacts share the contact details sheet.
        switch (view.getId()) {
            case R.id.btn_action: {
                showContactActions();
            }
            break;
            case R.id.fab_icon:
            case R.id.btn_contacts: {
                try {
                    ContactCall call = new ContactCall();
                    // If beatPlan is null the first getter throws NullPointerException and the
                    // catch skips the sheet; the listener passed in does nothing with the chosen
                    // action.
                    call.showContactDetails(getActivity(),
                            beatPlan.getCategory(),
                            beatPlan.getPhone(),
                            beatPlan.getLastMet(),
                            beatPlan.getLastVisitDate(),
                            beatPlan.getCreatedDate(),
                            beatPlan.getNotes(),
                            beatPlan.getRemarks(), new TaskActionListener() {
                                @Override
                                public void onTaskAction(String action) {
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    // Sets up the linked collections list, loads them for the customer and runs a pending action
    private void initViews() {
        try {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter starts with no rows and gets its data later through setData in
            // showLinkingSettings. Its two callbacks both end in openTab: a plain selection passes
            // "action", a count change passes "mark_fvrt".
            linkedCollectionsAdapter = new OtherLinkedCollectionsAdapter(getActivity(), prefsDataManager, dataManager, new ArrayList<LinkingCollectionSettings>(), new OrderListener() {
                @Override
                public void onOrderSelected(String description) {
                    try {
                        openTab(description, "action");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOrderCountChanged(String tabName, int count) {
                    ((CustomerDetailActivity) hostActivity).rebuildBottomNavigation(count);

                    openTab(tabName, "mark_fvrt");

                }
            });
            recyclerview.setAdapter(linkedCollectionsAdapter);
            try {
                // A missing extra leaves beatPlan null, so the next line throws and the return
                // also skips the pending action below.
                beatPlan = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
                // String concatenation turns a null customer id into the text "null" rather than
                // throwing.
                mPresenter.loadLinkedCollections("" + beatPlan.getCustomerId());

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // The preference read by getAvatarPath holds a pending action name. If it is null,
            // equalsIgnoreCase throws and the empty catch silently drops the action.
            String action = prefsDataManager.getAvatarPath();
            // run the action stored in preferences, then clear it
            if (action.equalsIgnoreCase("create_task")) {
                // Clearing the stored action before running it makes it run at most once, even if
                // loading then fails.
                prefsDataManager.setAvatarPath("");
                taskFromContactPresenter.loadActivities(prefsDataManager.getChannelId());

            } else if (action.equalsIgnoreCase("create_meeting")) {
                prefsDataManager.setAvatarPath("");
                try {
                    Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
                    intent.putExtra("from", "contacts");

                    intent.putExtra("collection", prefsDataManager.getChannelId());
                    intent.putExtra("data", requireArguments().getString("contactData"));

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
        }

    }

    // opens the tab or linked collection chosen from the list
    private void openTab(String description, String action) {

        // Each built-in label is compared with four preference titles in a fixed order and the
        // first equal one picks tab 1 to 4. Example: description "tasks", default tab "Info", info
        // title "Tasks" gives selectTab(2). The description match ignores case, but the preference
        // comparisons use equals against the capitalised literal. With no match, a fresh fragment
        // replaces the content and tab 5 is selected.
        if (description.equalsIgnoreCase("Feed")) {
            if (prefsDataManager.getDefaultTab().equals("Feed")) {
                ((CustomerDetailActivity) hostActivity).selectTab(1);
            } else if (prefsDataManager.getInfoTitle().equals("Feed")) {
                ((CustomerDetailActivity) hostActivity).selectTab(2);
            } else if (prefsDataManager.getTasksTitle().equals("Feed")) {
                ((CustomerDetailActivity) hostActivity).selectTab(3);
            } else if (prefsDataManager.getMeetingsTitle().equals("Feed")) {
                ((CustomerDetailActivity) hostActivity).selectTab(4);
            } else {
                try {

                    // The timeline fragment gets no arguments, unlike the Info, Tasks and Meetings
                    // fragments, which copy this fragment's arguments.
                    Fragment fragment = new CustomerTimelineFragment();


                    ((CustomerDetailActivity) hostActivity).replaceFragment(false, fragment, false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CustomerDetailActivity) hostActivity).selectTab(5);

            }
        } else if (description.equalsIgnoreCase("Info")) {
            if (prefsDataManager.getDefaultTab().equals("Info")) {
                ((CustomerDetailActivity) hostActivity).selectTab(1);
            } else if (prefsDataManager.getInfoTitle().equals("Info")) {
                ((CustomerDetailActivity) hostActivity).selectTab(2);
            } else if (prefsDataManager.getTasksTitle().equals("Info")) {
                ((CustomerDetailActivity) hostActivity).selectTab(3);
            } else if (prefsDataManager.getMeetingsTitle().equals("Info")) {
                ((CustomerDetailActivity) hostActivity).selectTab(4);
            } else {
                try {

                    // The arguments from newInstance are replaced by this fragment's own arguments
                    // on the next line.
                    Fragment fragment = CustomerInfoFragment.newInstance(null);
                    fragment.setArguments(getArguments());


                    ((CustomerDetailActivity) hostActivity).replaceFragment(false, fragment, false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CustomerDetailActivity) hostActivity).selectTab(5);
            }
        } else if (description.equalsIgnoreCase("Tasks")) {
            if (prefsDataManager.getDefaultTab().equals("Tasks")) {
                ((CustomerDetailActivity) hostActivity).selectTab(1);
            } else if (prefsDataManager.getInfoTitle().equals("Tasks")) {
                ((CustomerDetailActivity) hostActivity).selectTab(2);
            } else if (prefsDataManager.getTasksTitle().equals("Tasks")) {
                ((CustomerDetailActivity) hostActivity).selectTab(3);
            } else if (prefsDataManager.getMeetingsTitle().equals("Tasks")) {
                ((CustomerDetailActivity) hostActivity).selectTab(4);
            } else {


                try {

                    Fragment fragment = new CustomerTaskFragment();
                    fragment.setArguments(getArguments());


                    ((CustomerDetailActivity) hostActivity).replaceFragment(false, fragment, false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CustomerDetailActivity) hostActivity).selectTab(5);
            }
        } else if (description.equalsIgnoreCase("Sales")) {
            if (prefsDataManager.getDefaultTab().equals("Sales")) {
                ((CustomerDetailActivity) hostActivity).selectTab(1);
            } else if (prefsDataManager.getInfoTitle().equals("Sales")) {
                ((CustomerDetailActivity) hostActivity).selectTab(2);
            } else if (prefsDataManager.getTasksTitle().equals("Sales")) {
                ((CustomerDetailActivity) hostActivity).selectTab(3);
            } else if (prefsDataManager.getMeetingsTitle().equals("Sales")) {
                ((CustomerDetailActivity) hostActivity).selectTab(4);
            } else {
                try {

                    // The sales fragment, like the reminder fragment below, is created without
                    // arguments.
                    Fragment fragment = new CustomerSalesFragment();

                    ((CustomerDetailActivity) hostActivity).replaceFragment(false, fragment, false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CustomerDetailActivity) hostActivity).selectTab(5);
            }
        } else if (description.equalsIgnoreCase("Reminders")) {
            if (prefsDataManager.getDefaultTab().equals("Reminders")) {
                ((CustomerDetailActivity) hostActivity).selectTab(1);
            } else if (prefsDataManager.getInfoTitle().equals("Reminders")) {
                ((CustomerDetailActivity) hostActivity).selectTab(2);
            } else if (prefsDataManager.getTasksTitle().equals("Reminders")) {
                ((CustomerDetailActivity) hostActivity).selectTab(3);
            } else if (prefsDataManager.getMeetingsTitle().equals("Reminders")) {
                ((CustomerDetailActivity) hostActivity).selectTab(4);
            } else {
                try {

                    Fragment fragment = new CustomerReminderFragment();

                    ((CustomerDetailActivity) hostActivity).replaceFragment(false, fragment, false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((CustomerDetailActivity) hostActivity).selectTab(5);
            }
        } else if (description.equalsIgnoreCase("Chats")) {
            if (prefsDataManager.getDefaultTab().equals("Chats")) {
                ((CustomerDetailActivity) hostActivity).selectTab(1);
            } else if (prefsDataManager.getInfoTitle().equals("Chats")) {
                ((CustomerDetailActivity) hostActivity).selectTab(2);
            } else if (prefsDataManager.getTasksTitle().equals("Chats")) {
                ((CustomerDetailActivity) hostActivity).selectTab(3);
            } else if (prefsDataManager.getMeetingsTitle().equals("Chats")) {
                ((CustomerDetailActivity) hostActivity).selectTab(4);
            } else {
                try {
                    // The chats fragment gets a new bundle built from beatPlan; if beatPlan is
                    // null the replacement is skipped but tab 5 is still selected.
                    Bundle bundle = new Bundle();

                    bundle.putString("collection", beatPlan.getCustomerId());
                    bundle.putString("col_id", beatPlan.getStatusText());
                    Fragment fragment = ChatsFragment.newInstance(bundle);


                    ((CustomerDetailActivity) hostActivity).replaceFragment(false, fragment, false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((CustomerDetailActivity) hostActivity).selectTab(5);

            }
        } else if (description.equalsIgnoreCase("Meetings")) {

            if (prefsDataManager.getDefaultTab().equals("Meetings")) {
                ((CustomerDetailActivity) hostActivity).selectTab(1);
            } else if (prefsDataManager.getInfoTitle().equals("Meetings")) {
                ((CustomerDetailActivity) hostActivity).selectTab(2);
            } else if (prefsDataManager.getTasksTitle().equals("Meetings")) {
                ((CustomerDetailActivity) hostActivity).selectTab(3);
            } else if (prefsDataManager.getMeetingsTitle().equals("Meetings")) {
                ((CustomerDetailActivity) hostActivity).selectTab(4);
            } else {
                try {

                    Fragment fragment = new CustomerMeetingFragment();
                    fragment.setArguments(getArguments());

                    ((CustomerDetailActivity) hostActivity).replaceFragment(true, fragment, false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CustomerDetailActivity) hostActivity).selectTab(5);
            }
        } else {

            try {

                // Any description that is not a built-in label is looked up among the linking
                // settings and opened as a linked collection.
                JSONObject jsonObject = new JSONObject();
                try {
                    // The loop does not stop at a match, so the last setting with an equal label
                    // wins. With no match the object stays empty and the fragment is still created
                    // with it. A null linkingSettings throws NullPointerException, which the
                    // generic catch turns into a return.
                    for (int i = 0; i < linkingSettings.size(); i++) {
                        if (description.equalsIgnoreCase(linkingSettings.get(i).getLabel())) {
                            LinkingCollectionSettings settings = linkingSettings.get(i);

                            // Each value is concatenated with an empty string, so a null getter
                            // result is stored as the text "null".
                            jsonObject.put("type", "" + settings.getType());
                            jsonObject.put("target_type", "" + settings.getTarget_type());
                            jsonObject.put("target_canonical_name", "" + settings.getTarget_canonical_name());
                            jsonObject.put("my_linked_field", "" + settings.getMy_linked_field());

                            jsonObject.put("my_activity", "" + beatPlan.getCustomerId());
                            jsonObject.put("target_linked_field", "" + settings.getTarget_linked_field());
                            jsonObject.put("label", "" + settings.getLabel());

                        }
                    }

                    // The fragment is created only after the loop, so even an empty JSON object
                    // reaches newInstance.
                    Fragment fragment = LinkedCollectionFragment.newInstance(jsonObject);

                    ((CustomerDetailActivity) hostActivity).replaceFragment(false, fragment, false, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The title joins beatPlan's priority-one text and the description; for example
                // "North" and "Invoices" gives "North Invoices".
                try {
                    ((CustomerDetailActivity) hostActivity).getSupportActionBar().setTitle(beatPlan.getPriorityOne() + " " + description);
                    ((CustomerDetailActivity) hostActivity).selectTab(0);
                    // For "mark_fvrt" selectTab(0) is called a second time; other actions stop
                    // after the first call.
                    if (action.equalsIgnoreCase("mark_fvrt")) {
                        ((CustomerDetailActivity) hostActivity).selectTab(0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Empty body, so progress reported by the presenter changes nothing on screen.
     */
    @Override
    public void showProgress(int totalLinks) {

    }

    @Override
    public void showLinkingSettings(ArrayList<LinkingCollectionSettings> items) {
        try {
            // Keeps the list it is given for openTab's label lookup.
            linkingSettings = items;
            // Label order is fixed: with reminders enabled and settings labelled Orders and
            // Invoices the list is Info, Tasks, Meetings, Reminders, Feed, Orders, Invoices. A
            // setting with a null label adds the text "null".
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Info");
            labels.add("Tasks");
            labels.add("Meetings");
            if (mPresenter.isReminderEnabled())
                labels.add("Reminders");
            labels.add("Feed");
            for (int i = 0; i < items.size(); i++) {
                labels.add("" + items.get(i).getLabel());
            }
            linkedCollectionsAdapter.setData(beatPlan, modifyThemeColour, items, labels);
            // hideLoading also runs in the catch, so the loading indicator is cleared on both
            // success and failure.
            hideLoading();
            // Reads the static field shared with the host; it stays null until showCustomerDetail
            // has stored something.
            CustomerDetailData customerDetailData = CustomerDetailActivity.customerDetailData;
            if (linkedCollectionsAdapter != null)
                linkedCollectionsAdapter.setCustomerDetailData(customerDetailData);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Empty body, so the restricted flag has no effect in this fragment.
     */
    @Override
    public void showRestricted(boolean isRestricted) {

    }

    // opens the activity selection screen with the loaded metadata
    @Override
    public void showMetaData(ArrayList<JsonObject> jsonObjects, HashMap<String, JSONArray> territoriesByForm, HashMap<String, ArrayList<WorkFlow>> workFlowsByForm) {
        // The intent comes from the Kotlin companion factory; the channel id and beatPlan are
        // added for the next screen.
        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getContext(), jsonObjects, territoriesByForm, workFlowsByForm);
        // Concatenation turns a null channel id into the text "null".
        intent.putExtra(AppConstants.param1Key, "" + prefsDataManager.getChannelId());
        intent.putExtra(AppConstants.paramKey, beatPlan);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the static customer details on every resume, so the adapter shows whatever was
        // stored there while this fragment was in the background.
        if (linkedCollectionsAdapter != null) {
            linkedCollectionsAdapter.setCustomerDetailData(CustomerDetailActivity.customerDetailData);

        }
        // beatPlan is read by initViews, and the call is skipped while it is missing. replace
        // removes every "df_", so "df_orders" becomes "orders".
        if (beatPlan != null)
            beatActionPresenter.assignToMe(prefsDataManager.getChannelId().replace("df_", ""), beatPlan.getStatusText());
    }

    // stores the customer details on the activity and shows them in the list
    @Override
    public void showCustomerDetail(CustomerDetailData customerDetailData) {
        if (linkedCollectionsAdapter != null) {

            // The static field is written only when the adapter exists, so details that arrive
            // before initViews has built it are dropped rather than stored.
            CustomerDetailActivity.customerDetailData = customerDetailData;
            linkedCollectionsAdapter.setCustomerDetailData(customerDetailData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_other_fragment, container, false);

        // Injection must come first because every @Inject field, including the three presenters
        // attached next, is null before it.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        beatActionPresenter.onViewAttached(this);
        taskFromContactPresenter.attachView(this);
        // Views must be bound before initViews, which uses recyclerview.
        ButterKnife.bind(this, rootView);
        try {
            // hostActivity is set here, before initViews, whose adapter callbacks cast it.
            hostActivity = getActivity();
            // Below Lollipop the host's floating button is not themed, hidden or given a listener
            // by this fragment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((CustomerDetailActivity) hostActivity).fab_icon.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor(modifyThemeColour.getPrimaryColor())));
                // newDrawable followed by mutate gives this button its own drawable state, so the
                // colour filter does not change other uses of the same resource.
                Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                // getAccentColor is used as an int directly, while getPrimaryColor is a string
                // that has to be parsed. MULTIPLY makes the white icon take on the accent colour.
                drawable2.mutate().setColorFilter(modifyThemeColour.getAccentColor(), PorterDuff.Mode.MULTIPLY);

                ((CustomerDetailActivity) hostActivity).fab_icon.setImageDrawable(drawable2);
                ((CustomerDetailActivity) hostActivity).fab_icon.setVisibility(View.GONE);
                ((CustomerDetailActivity) hostActivity).fab_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ((CustomerDetailActivity) hostActivity).onFabClicked("task_tab");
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The fragment's own button uses the opposite scheme to the host's: an accent
                // background with a primary-tinted icon.
                fabIcon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getAccentColor()));
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_account_details).getConstantState().newDrawable();
                drawable2.mutate().setColorFilter(android.graphics.Color.parseColor(modifyThemeColour.getPrimaryColor()), PorterDuff.Mode.MULTIPLY);
                fabIcon.setImageDrawable(drawable2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initViews runs last, once the views are bound, hostActivity is set and the presenters
        // are attached.
        initViews();
        return rootView;
    }

}
