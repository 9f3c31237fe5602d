/*
 * Shows past attendance in a sticky-header list, loaded through PastPresenter about one second
 * after the fragment becomes visible. When the presenter returns no rows, an empty-state panel is
 * shown instead. A load can start from onCreateView, setUserVisibleHint or updateData, and each
 * one shows the loading indicator and posts loadPastAttendance with a 1000 ms delay. The three
 * boolean fields carry visibility state from setUserVisibleHint to onCreateView, because the hint
 * can arrive before the view exists. The presenter answers through showAttendanceList, which fills
 * the adapter and opens AttendanceDetail for a tapped date.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.adapter.PastStickyHeaderAdapter;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.calender.callbacks.ResultCallback;
import competent.groove.feetport.ui.calender.views.AttendanceListView;
import competent.groove.feetport.ui.calender.model.AttendanceAdapterModel;
import competent.groove.feetport.ui.calender.presenter.PastPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

public class PastFragment extends BaseFragment implements AttendanceListView, Refreshable {
    /**
     * Created on the first non-empty list and reused after that. It stays null until then.
     */
    PastStickyHeaderAdapter stickyHeaderAdapter;
    @Inject
    PastPresenter mPresenter;
    /**
     * Written by setUserVisibleHint. onCreateView starts a load only when isVisibleToUser is true
     * and hasPendingLoad is false.
     */
    private boolean hasPendingLoad = false;
    private boolean isVisibleToUser = false;
    private boolean hasVisibilityChanged = false;
    /**
     * Filled from getParentFragment(). It is null until the first assignment, or when there is no
     * parent.
     */
    CalendarActivity calendarActivity;

    /**
     * Takes no arguments. All state arrives later through injection and visibility callbacks.
     */
    public static PastFragment newInstance() {
        PastFragment mPastFragment = new PastFragment();
        return mPastFragment;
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

    @Inject
    ModifyThemeColour modifyThemeColour;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_past, container, false);
        // Injection must come before attachView, which uses mPresenter. Binding must come before
        // any view field is touched.
        activityComponent().injectPastFragment(this);
        ButterKnife.bind(this, mRootView);
        mPresenter.attachView(this);
        try {
            // This branch covers a hint that arrived before the view existed. A fragment made
            // visible while already resumed loads from setUserVisibleHint instead.
            if (!hasPendingLoad && isVisibleToUser) {
                // if we reached here, then we must be a new fragment who is currently visible
                // and we don't have a pending load
                try {
                    showLoading();
                    // new Handler() is tied to the current thread's Looper, so loadPastAttendance
                    // runs there after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.loadPastAttendance();
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRootView;
    }

    /**
     * Reuses the calendar empty image and title. The subtitle is set INVISIBLE, so it keeps its
     * space in the layout.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_calendarview);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAttendanceList(ArrayList<AttendanceAdapterModel> attendanceAdapterModelList) {
        // Loading is hidden before branching, so both the list case and the empty case end the
        // indicator.
        hideLoading();
        Timber.d("getAttendanceDataList attendanceAdapterModelList  "+attendanceAdapterModelList);
        // Example: 3 rows hide the empty panel and show the list; 0 rows hide the list and show
        // the empty panel.
        if (attendanceAdapterModelList.size() != 0) {
            lnr_empty_wrapper.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            // Creates the adapter on the first call only, so setItems below always has an adapter
            // to work on.
            setupRecyclerView();
            stickyHeaderAdapter.setItems(attendanceAdapterModelList, getActivity(), new ResultCallback() {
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
        } else {
            recyclerview.setVisibility(View.GONE);
            showEmptyState();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Icons are tinted with the primary colour as an int. The Mark title uses an HTML font tag
        // with the string form of the same colour.
        MaterialMenuInflater materialIcons = MaterialMenuInflater.with(getActivity());
        materialIcons.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        materialIcons.inflate(R.menu.menu_calendar, menu);
        // menu_calendar must contain both attendance_status and mark_attendance, or findItem
        // returns null and the calls below throw.
        menu.findItem(R.id.attendance_status).setVisible(true);
        menu.findItem(R.id.mark_attendance).setTitle(Html.fromHtml("<font color='" + modifyThemeColour.getPrimaryColor() + "'>Mark</font>"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // calendarActivity is assigned in setupRecyclerView, or here if no non-empty list has been
        // shown yet. A failed cast is caught here.
        if (item.getItemId() == R.id.attendance_status) {
            try {
                if (calendarActivity == null) {
                    calendarActivity = (CalendarActivity) getParentFragment();
                }
                // The reload is delegated to the parent. The item still goes on to super
                // afterwards, and super supplies the return value.
                calendarActivity.reloadPresenter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        try {
            // Reassigned on every non-empty list, and the parent's fab_icon is made visible. If
            // this throws, the exception is printed and the adapter setup below still runs.
            calendarActivity = (CalendarActivity) getParentFragment();
            calendarActivity.fab_icon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout manager and adapter are attached only once. Later calls reuse them, and only
        // setItems refreshes the rows.
        if (stickyHeaderAdapter == null) {
            stickyHeaderAdapter = new PastStickyHeaderAdapter();
            recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
            recyclerview.setAdapter(stickyHeaderAdapter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && isResumed()) {
                // GIVEN: we are being shown to the user and our view is already created
                hasPendingLoad = true;
                this.isVisibleToUser = false;
                hasVisibilityChanged = true;

                try {
                    showLoading();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.loadPastAttendance();
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ");
            } else if (isVisibleToUser) {
                // GIVEN: we are being shown to the user but our view hasn't been created yet
                hasPendingLoad = false;
                this.isVisibleToUser = true;
                hasVisibilityChanged = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");
            } else if (!isVisibleToUser && hasVisibilityChanged) {
                // GIVEN: we are being hidden from the user, but one fragment was in front of the screen only moments ago
                this.isVisibleToUser = false;
                hasPendingLoad = false;
                Timber.d("FormsFragment setUserVisibleHint 333 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        Timber.d("onpause past");
    }

    @Override
    public void reset() {
        Timber.d("onpause onresume past");
    }

    /**
     * Reloads when called from outside, reattaching this view first so the presenter reports here.
     * It uses the same 1000 ms delay as the visibility path.
     */
    public void updateData() {
        try {
            Timber.d("UpComingFragment updateData  " + mPresenter);
            mPresenter.attachView(this);
            if (mPresenter != null) {
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadPastAttendance();
                    }
                }, 1000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
            }
}
