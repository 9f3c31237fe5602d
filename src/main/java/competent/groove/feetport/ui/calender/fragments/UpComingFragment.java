/*
 * Shows upcoming attendance in a sticky-header list. Rows come straight from
 * PastPresenter.getUpcomingAttendance, not through a delayed load. The view is built once in
 * onCreateView with an empty adapter, and reset() and updateData() later fetch the rows and pass
 * them to showAttendanceList. showAttendanceList either fills the adapter or swaps in an empty one
 * and shows the empty-state panel. Tapping a row opens AttendanceDetail with that row's date.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.AttendanceDetail;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.calender.adapter.UpComingStickyHeaderAdapter;
import competent.groove.feetport.ui.calender.callbacks.ResultCallback;
import competent.groove.feetport.ui.calender.views.AttendanceListView;
import competent.groove.feetport.ui.calender.model.AttendanceAdapterModel;
import competent.groove.feetport.ui.calender.presenter.PastPresenter;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

public class UpComingFragment extends BaseFragment implements AttendanceListView, Refreshable {
    /**
     * Replaced by a new instance whenever an empty list arrives, so rows from an earlier result do
     * not carry over.
     */
    UpComingStickyHeaderAdapter stickyHeaderAdapter;

    @Inject
    PastPresenter mPresenter;

    public static UpComingFragment newInstance() {
        UpComingFragment mUpComingFragment = new UpComingFragment();
        return mUpComingFragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_upcoming, container, false);
        // Injection comes before attachView, and binding comes before setupRecyclerView, which
        // uses recyclerview.
        activityComponent().injectUpComingFragment(this);
        ButterKnife.bind(this, mRootView);
        mPresenter.attachView(this);
        // Created before setupRecyclerView so the list has an adapter from the start, with no rows
        // yet.
        stickyHeaderAdapter = new UpComingStickyHeaderAdapter();
        setupRecyclerView();
        Timber.d("UpComingFragment onCreateView");
        return mRootView;
    }


    @Override
    public void showAttendanceList(ArrayList<AttendanceAdapterModel> attendanceAdapterModelList) {
        Timber.d("getAttendanceDataList " + attendanceAdapterModelList.size());
        // A non-empty list hides the empty state. An empty list shows it and attaches a fresh
        // adapter so no earlier rows remain.
        if (attendanceAdapterModelList.size() != 0) {
            lnr_empty_wrapper.setVisibility(View.GONE);
            // Example: after a 0-row result the attached adapter is the fresh empty one, and a
            // later 4-row result fills that same instance.
            stickyHeaderAdapter.setAttendance(attendanceAdapterModelList, getActivity(), new ResultCallback() {
                @Override
                public void onResult(String actionDate) {
                    Timber.d("getAttendanceDataList action date  " + actionDate);
                    try {
                        Intent attendanceDetailsFragment = new Intent(getActivity(), AttendanceDetail.class);
                        attendanceDetailsFragment.putExtra(AppConstants.paramKey, actionDate);
                        startActivity(attendanceDetailsFragment);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerview.setAdapter(stickyHeaderAdapter);
        } else {
            stickyHeaderAdapter = new UpComingStickyHeaderAdapter();
            recyclerview.setAdapter(stickyHeaderAdapter);
            showEmptyState();
        }
    }

    private void setupRecyclerView() {
        // The layout manager is set only here, once per view. showAttendanceList only swaps or
        // refills the adapter.
        recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerview.setAdapter(stickyHeaderAdapter);

    }

    private void showEmptyState() {
        try {
            // INVISIBLE keeps the subtitle's space in the layout, unlike GONE.
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_calendarview);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        Timber.d("UpComingFragment onPauseFragment");
    }

    @Override
    public void reset() {
        // Pulls rows from the presenter and redraws at once, with no loading indicator and no
        // delay.
        try {
            Timber.d("UpComingFragment onResumeFragment upcoming");
            if (mPresenter != null) {
                showAttendanceList(mPresenter.getUpcomingAttendance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData() {
        // Same as reset, but first reattaches this view to the presenter.
        try {
            Timber.d("UpComingFragment updateData  " + mPresenter);
            mPresenter.attachView(this);
            if (mPresenter != null) {
                showAttendanceList(mPresenter.getUpcomingAttendance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Only logs. Rows arrive through reset or updateData.
        super.onResume();
        Timber.d("UpComingFragment onResume");
    }
}
