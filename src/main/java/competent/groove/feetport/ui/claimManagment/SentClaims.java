/*
 * Shows the submitted claims as a list inside a tab of ClaimManagementActivity, with an
 * empty-state panel when there are none. Once the tab is visible and its view exists,
 * setupToolbarAndList sets the host toolbar, builds the adapter and asks the presenter to start
 * its countdown. Results come back through the ClaimTimerView callbacks in a chain: showCountdown
 * requests cadres, showCadreList turns them into category flags and requests sent claims, and
 * showTripList renders those claims. The refresh timer and the expected count are shared between
 * showCountdown and showTripList. Row actions open other activities and finish the host.
 */
package competent.groove.feetport.ui.claimManagment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.claimManagment.adapter.ClaimTripsAdapter;
import competent.groove.feetport.ui.claimManagment.adapter.TripActionListener;
import competent.groove.feetport.ui.claimManagment.presenter.SentClaimPresenter;
import competent.groove.feetport.ui.claimManagment.view.ClaimTimerView;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONObject;

import timber.log.Timber;

public class SentClaims extends BaseFragment implements ClaimTimerView,Refreshable {


    /**
     * Bound by ButterKnife in onCreateView and null until then, so any setup that uses these views
     * has to run after binding.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Empty-state panel, shown with a trip image and title when the list is empty and hidden
     * otherwise.
     */
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    /**
     * A new adapter is created on every setupRecyclerView call, and showTripList relies on it
     * already existing.
     */
    ClaimTripsAdapter claimsAdapter;
    @Inject
    SentClaimPresenter mPresenter;
    @Inject
    PrefsDataManager mPrefsManager;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomTapTarget tapTarget;

    /**
     * These three flags track tab visibility, so setupToolbarAndList runs once the view exists. setUserVisibleHint
     * writes them and onCreateView reads them.
     */
    private boolean resumedVisible = false;
    private boolean visibleOnly=false,visibilityChanged=false;
    /**
     * Timer passed in by showCountdown. showTripList cancels it once the expected count is
     * reached, and onDestroy cancels it as well.
     */
    CountDownTimer refreshTimer;
    /**
     * Expected number of claims, as last reported to showCountdown; it is 0 until that first call.
     */
    int totalCount=0;
    /**
     * Claim categories enabled by the cadre list, passed to the adapter on every showTripList
     * call.
     */
    private boolean hasTravel, hasFood,hasStay,hasOther, hasFuel;

    ClaimManagementActivity claimActivity;
    public SentClaims() {

    }


    /**
     * Opens the comments screen for one claim with a JSON payload of type "claim", the claim id
     * and an empty activity code, then finishes the host activity. Any error is only printed.
     */
    private void openConversation(final String claim_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_code", "");
            jsonObject.put("claim_id", "" + claim_id);
            jsonObject.put("type", "claim");
            Timber.d("claimConversation  " + jsonObject);
            Intent intent = new Intent(getActivity(), CommentsActivity.class);
            intent.putExtra("" + AppConstants.paramKey, "" + jsonObject);
            intent.putExtra("" + AppConstants.param1Key, "claim");
            startActivity(intent);
            getActivity().finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no arguments; all state comes from injection and from the visibility callbacks.
     */
    public static SentClaims newInstance() {

        return new
                SentClaims();
    }

    /**
     * The subtitle is made INVISIBLE rather than GONE, so it still keeps its space in the layout.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_trip);
            text_empty_title.setText(getResources().getString(R.string.empty_title_trips));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs each time the tab is shown, from setUserVisibleHint or onCreateView. The two try blocks
     * are separate so that a toolbar failure, such as a ClassCastException when the host is not a
     * ClaimManagementActivity, cannot block the list setup.
     */
    public void setupToolbarAndList() {

        try {
            claimActivity = ((ClaimManagementActivity) getActivity());
            claimActivity.fab.setVisibility(View.GONE);
            claimActivity.toolbar.setTitle("" + getResources().getString(R.string.sent_trips));

        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            setupRecyclerView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier adapter with an empty one, so the list stays blank until showTripList
     * supplies data, and then asks the presenter to start its countdown.
     */
    public void setupRecyclerView(final RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        claimsAdapter = new ClaimTripsAdapter();
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // lets it skip full relayouts.
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(claimsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        try {
            mPresenter.startCountdown();
        } catch (Exception e) {

            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }


        }

    }

    @Override
    public void showTripList(ArrayList<ClaimTrips> claimLists) {
        try {

            Timber.d("refreshView  getClaims " + totalCount + " counts  " + claimLists.size());
            // stop the refresh countdown once every expected claim has arrived
            if (totalCount == claimLists.size()) {
                // Example: showCountdown reported 4 and 4 claims arrive, so polling stops; if only
                // 3 arrive, the timer keeps running.
                refreshTimer.cancel();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            try {
                // An empty list shows the empty-state panel but still goes on to hand the empty
                // list to the adapter below.
                if(claimLists.size()==0){
                    showEmptyState();
                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The flags are passed in the order travel, fuel, other, food, stay, which is not
            // their declaration order. The listener picks its branch by comparing the action name
            // without regard to case.
            claimsAdapter.setData(modifyThemeColour,getActivity(),claimLists,hasTravel,hasFuel,hasOther,hasFood,hasStay,new TripActionListener() {
                @Override
                public void onAction(String claim_id, String action, String body) {
                    try {
                        // Edit stores the claim id in the prefs message text and opens
                        // NewClaimActivity with "sent_claims" as the source marker and the row
                        // body as param1.
                        if (action.equalsIgnoreCase("edit")) {
                            mPrefsManager.setMessageText(claim_id);
                            Intent intent = new Intent(getActivity(), NewClaimActivity.class);
                            intent.putExtra(AppConstants.paramKey, "sent_claims");
                            intent.putExtra(AppConstants.param1Key, "" + body);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (action.equalsIgnoreCase("retry")) {
                            try {
                                if (LocationUtils2.isNetworkAvailable(getActivity())) {
                                    mPresenter.isClaimSynced(claim_id,2);
                                    mPresenter.removeClaim(claim_id);
                                } else {
                                    showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (action.equalsIgnoreCase("flagged")) {

                            // Flagged opens the editor only when checkClaimStatus returns true. A
                            // false result or an exception ends the handler with no navigation.
                            try {
                                boolean isPresent = mPresenter.checkClaimStatus(claim_id, 1);
                                if (isPresent == false)
                                    return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                mPrefsManager.setMessageText(claim_id);
                                Intent intent = new Intent(getActivity(), NewClaimActivity.class);
                                // Unlike edit, this passes only the "pending" marker and no row
                                // body.
                                intent.putExtra(AppConstants.paramKey, "pending");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                getActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (action.equalsIgnoreCase("conversation")) {
                            // Conversation just hands the claim id to openConversation.
                            Timber.d("onConversation click trip_id  " + claim_id);
                            openConversation(""+claim_id);
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showCadreList(ArrayList<CadreInfo> cadreInfoArrayList) {

        try {

        for(int i=0;i<cadreInfoArrayList.size();i++){
            if(cadreInfoArrayList.get(i).getName().equalsIgnoreCase("travel")){
                hasTravel=true;
            }else if(cadreInfoArrayList.get(i).getName().equalsIgnoreCase("food")){
                hasFood=true;
            }else if(cadreInfoArrayList.get(i).getName().equalsIgnoreCase("stay")){
                hasStay=true;
            }else if(cadreInfoArrayList.get(i).getName().equalsIgnoreCase("other")){
                hasOther=true;
            }else if(cadreInfoArrayList.get(i).getName().equalsIgnoreCase("fuel")){
                try {
                    if (mPresenter.isFuelClaimAllowed()) {
                        hasFuel=true;
                    }else{
                        hasFuel = false;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
           }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            mPresenter.loadSentClaims();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        try {
            MaterialMenuInflater iconBuilder = MaterialMenuInflater.with(getActivity());
            iconBuilder.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
            iconBuilder.inflate(R.menu.menu_snet_claims, menu); //Inflating a menu through the icon builder
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.claims, container, false);

        // Injection has to come before attachView, because mPresenter is null until then.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding has to come before setupToolbarAndList, which uses the recycler view and the
        // empty-state views.
        ButterKnife.bind(this, view);
        try {
            // the tab became visible before its view existed, so set up now
            if (resumedVisible == false && visibleOnly == true) {
                Timber.d("PendingTodayRoute userVisible visible only on create " );
                setupToolbarAndList();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep firing once the fragment is destroyed.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showCountdown(int count, CountDownTimer timer) {
        try {
            this.refreshTimer = timer;
            Timber.d("refreshView  " + totalCount + " counts  " + count);
            totalCount = count;
            // no point in polling while offline
            if (!LocationUtils2.isNetworkAvailable(getActivity())) {
                timer.cancel();
            }
            mPresenter.loadCadres();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
        if ((item.getItemId()) == (R.id.update_status)) {

            try {
                mPresenter.fetchSubmittedClaims();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }catch (Exception e){
        e.printStackTrace();
    }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            resumedVisible = true;
            visibleOnly = false;
            visibilityChanged=true;
            Timber.d("PendingTodayRoute userVisible visible and resumed" );
            setupToolbarAndList();
        } else if (isVisibleToUser) {
            resumedVisible = false;
            visibleOnly = true;
            visibilityChanged=true;
            Timber.d("PendingTodayRoute userVisible visible only" );
            if (getView() != null) {
                Timber.d("PendingTodayRoute userVisible visible only iff " );
                setupToolbarAndList();
            }
        } else if (isVisibleToUser == false && visibilityChanged==true) {
            visibleOnly = false;
            resumedVisible = false;
            Timber.d("PendingTodayRoute userVisible not visible" );
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }
}
