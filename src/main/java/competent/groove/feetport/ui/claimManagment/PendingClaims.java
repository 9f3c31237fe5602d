/*
 * Fragment that lists pending claim trips inside ClaimManagementActivity and shows an empty-state
 * panel when the list is empty. Setup waits until the fragment is shown: setUserVisibleHint runs
 * setupPendingView at once when the fragment is resumed or its view exists, and otherwise raises
 * visibleOnly so that onCreateView runs it. setupPendingView sets the host's toolbar and fab,
 * creates the adapter and asks the presenter for cadres. showCadreList turns the cadre names into
 * the has* flags and only then requests pending claims, and showTripList passes trips and flags to
 * the adapter. The adapter and flags must therefore exist before the presenter delivers the trip
 * list.
 */
package competent.groove.feetport.ui.claimManagment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import competent.groove.feetport.ui.claimManagment.presenter.PendingClaimPresenter;
import competent.groove.feetport.ui.claimManagment.adapter.TripActionListener;
import competent.groove.feetport.ui.claimManagment.view.ClaimTripsView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class PendingClaims extends BaseFragment implements ClaimTripsView, Refreshable {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    ClaimTripsAdapter adapter;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PendingClaimPresenter mPresenter;
    @Inject
    PrefsDataManager mPrefsManager;

    /**
     * Filled by setupPendingView; until then it is null and showNoTrips throws inside its own
     * catch, so the pager does not move.
     */
    ClaimManagementActivity claimManagementActivity;

    /**
     * visibleOnly marks a fragment that became visible before its view was ready, so setup runs
     * later in onCreateView. userVisibleSet records that setup already ran when it became visible.
     */
    private boolean userVisibleSet = false;
    private boolean visibleOnly = false;
    /**
     * Set true by both visible branches of setUserVisibleHint; it only decides whether a later
     * hide clears the other two flags.
     */
    private boolean visibleAndResumed = false;
    /**
     * The claim-type flags are set by showCadreList and passed to the adapter; apart from hasFuel,
     * nothing sets them back to false, so a type seen once stays enabled for the fragment's
     * lifetime.
     */
    private boolean hasStay;
    private boolean hasTravel;
    private boolean hasFood;
    private boolean hasOther;
    private boolean hasFuel;

    public static PendingClaims newInstance() {
        PendingClaims fragment = new PendingClaims();
        return fragment;
    }

    /**
     * Shows the trip icon and title; the subtitle is made INVISIBLE rather than GONE, so it still
     * takes its space in the layout. Any failure, such as views not yet bound, is only printed.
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
     * Refresh and reset from Refreshable only log; neither reloads the list.
     */
    @Override
    public void refresh() {
        Timber.d("getClaims onPauseFragment ");
    }

    @Override
    public void reset() {
        try {
            Timber.d("getClaims onResumeFragment ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each step has its own try block, so a failure in one does not stop the next. The host must
     * be a ClaimManagementActivity: otherwise the cast fails, claimManagementActivity stays null,
     * and the fab step throws and is skipped, but the recycler setup still runs.
     */
    public void setupPendingView() {
        try {

            claimManagementActivity = (ClaimManagementActivity) getActivity();
            claimManagementActivity.toolbar.setTitle("" + getResources().getString(R.string.pending_trips));
            claimManagementActivity.fab.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            claimManagementActivity.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The edit action stores a claim id with this same setter, so clearing it
                        // here keeps NewClaimActivity from seeing an id left over from an earlier
                        // edit.
                        mPrefsManager.setMessageText("");
                        Intent intent = new Intent(getActivity(), NewClaimActivity.class);
                        intent.putExtra(AppConstants.paramKey, "pending");
                        startActivity(intent);
                        // The host activity is closed after the new screen starts, so going back
                        // does not return to this list.
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupRecyclerView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call builds a new adapter, dropping any earlier data, and then starts the load chain:
     * loadCadres, then showCadreList, then loadPendingClaims, then showTripList.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setHasFixedSize(true);

        this.recyclerView.setAdapter(adapter = new ClaimTripsAdapter());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        try {
            mPresenter.loadCadres();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTripList(ArrayList<ClaimTrips> trips) {
        try {
            // Zero trips shows the empty panel; any other count hides it. Either way the adapter
            // below still gets the list.
            if (trips.size() == 0) {
                showEmptyState();
            } else {
                lnr_empty_wrapper.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The flags are read now, so they hold whatever showCadreList set before
            // loadPendingClaims was requested.
            adapter.setData(modifyThemeColour, getActivity(), trips, hasTravel, hasFuel, hasOther, hasFood, hasStay, new TripActionListener() {
                @Override
                public void onAction(String claimId, String action, String claim_title) {
                    try {
                        // Actions are compared ignoring case, so "Edit" and "EDIT" also open the
                        // editor; any action other than edit or send is ignored.
                        if (action.equalsIgnoreCase("edit")) {

                            // Stores the claim id before NewClaimActivity starts, so that screen
                            // can read which claim to edit.
                            mPrefsManager.setMessageText(claimId);
                            Intent intent = new Intent(getActivity(), NewClaimActivity.class);
                            intent.putExtra(AppConstants.paramKey, "pending");
                            // Concatenating with "" turns a null title into the string "null"
                            // rather than a null extra.
                            intent.putExtra(AppConstants.param1Key, "" + claim_title);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (action.equalsIgnoreCase("send")) {
                            try {
                                // Sync is only queued through the presenter; the list shown here
                                // is not reloaded.
                                mPresenter.queueClaimSync(claimId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNoTrips() {
        try {
            // Switches the host's pager to its second page (index 1).
            claimManagementActivity.viewPager.setCurrentItem(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showCadreList(ArrayList<CadreInfo> cadreInfo) {

        try {
            // Each cadre name is matched ignoring case, e.g. "Travel" sets hasTravel. Names
            // matching no type are skipped, and a null name throws and ends the loop early,
            // leaving later entries unread.
            for (int i = 0; i < cadreInfo.size(); i++) {
                if (cadreInfo.get(i).getName().equalsIgnoreCase("travel")) {
                    hasTravel = true;
                } else if (cadreInfo.get(i).getName().equalsIgnoreCase("food")) {
                    hasFood = true;
                } else if (cadreInfo.get(i).getName().equalsIgnoreCase("stay")) {
                    hasStay = true;
                } else if (cadreInfo.get(i).getName().equalsIgnoreCase("other")) {
                    hasOther = true;
                } else if (cadreInfo.get(i).getName().equalsIgnoreCase("fuel")) {
                    try {
                        // Fuel is enabled only if its cadre is present and the presenter also
                        // allows fuel claims; this is the only flag that can be set back to false.
                        if (mPresenter.isFuelClaimAllowed()) {
                            hasFuel = true;
                        } else {
                            hasFuel = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // In a separate try so pending claims are still requested even if reading the cadres
            // failed part way.
            mPresenter.loadPendingClaims();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.claims, container, false);
        // Injection has to come before attachView, because mPresenter is null until the component
        // fills it; binding then supplies the views that setup needs.
        getActivityComponent().inject(PendingClaims.this);
        mPresenter.attachView(this);
        ButterKnife.bind(PendingClaims.this, view);

        try {
            // Runs the setup that setUserVisibleHint postponed because the view did not exist when
            // the fragment became visible.
            if (!userVisibleSet && visibleOnly) {
                Timber.d("PendingTodayRoute userVisible visible only on create ");
                setupPendingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
            AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
            AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_forward);
            AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Set up the view now if it already exists, otherwise remember to do it once it is created
        if (isVisibleToUser && isResumed()) {
            userVisibleSet = true;
            visibleOnly = false;
            visibleAndResumed = true;
            Timber.d("PendingTodayRoute userVisible visible and resumed");
            setupPendingView();

        } else if (isVisibleToUser) {
            userVisibleSet = false;
            visibleOnly = true;
            visibleAndResumed = true;
            Timber.d("PendingTodayRoute userVisible visible only");
            if (getView() != null) {
                Timber.d("PendingTodayRoute userVisible visible only iff ");
                setupPendingView();
            }
        } else if (!isVisibleToUser && visibleAndResumed) {
            visibleOnly = false;
            userVisibleSet = false;
            Timber.d("PendingTodayRoute userVisible not visible");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
