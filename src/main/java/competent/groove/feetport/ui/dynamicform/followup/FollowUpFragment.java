/*
 * Shows a follow-up page whose contents are cleared on every change of the visibility hint once
 * the view exists, and also when the view is created while already marked visible. Clearing
 * removes every child of the follow-up layout and asks FollowUpPresenter to drop its task data.
 * Each of the two steps has its own try, so one failing does not stop the other. The mapView
 * field, when set, is forwarded the destroy, low-memory, pause and resume lifecycle calls. Form
 * success and failure callbacks are accepted and ignored.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.followup.presenter.FollowUpPresenter;

import javax.inject.Inject;
import timber.log.Timber;

public class FollowUpFragment extends BaseFragment implements FormCallback {

    /**
     * Keeps the last value passed to setUserVisibleHint. onCreateView reads it, so a view created while this is true is
     * refreshed at once.
     */
    private boolean userVisible = false;
    MapView mapView;
    @Inject
    FollowUpPresenter mPresenter;
    @Inject
    DataManager dataManager;
    @BindView(R.id.lnr_follow_up_layout)
    LinearLayout lnr_follow_up_layout;

    /**
     * The child-count check only skips removeAllViews on a layout that is already empty; the
     * presenter's task data is cleared in every case.
     */
    private void refreshLayout() {
        try {
            if (lnr_follow_up_layout.getChildCount() > 0) {
                lnr_follow_up_layout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mPresenter.clearTaskData();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView =
                inflater.inflate(R.layout.follow_up_fragment, container, false);
        // Injection and binding must come before the visibility check, because refreshLayout needs
        // both mPresenter and the bound layout.
        activityComponent().injectFollowUpFragment(this);
        ButterKnife.bind(this, createView);
        if (userVisible) {
            refreshLayout();
        }
        return createView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is null until something assigns it. Each lifecycle forward checks for that, so
        // this fragment also works without a map.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        Timber.d("default log onPause today");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        Timber.d("default log onResume today");
    }

    /**
     * FormCallback results are ignored, so a finished form does not trigger a refresh here.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void setUserVisibleHint(boolean z) {
        // super runs before the try, so the framework records the hint even if the refresh below
        // throws.
        super.setUserVisibleHint(z);

        try {
            // Stored before the view check, so a later onCreateView still sees the value. Once the view
            // exists, every call refreshes, whether z is true or false.
            userVisible = z;
            // Only refresh once the fragment's view exists.
            if (getView() != null) {
                refreshLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
