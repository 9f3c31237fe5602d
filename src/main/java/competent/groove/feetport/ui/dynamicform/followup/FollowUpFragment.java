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

public class FollowUpFragment extends BaseFragment implements FormCallback {

    /**
     * Keeps the last value passed to q9. e8 reads it, so a view created while this is true is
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
     * Each step has its own try, so a failure while clearing views still lets the presenter's task
     * data be cleared.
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
    public void a8(Bundle bundle) {
        super.a8(bundle);
    }

    @Override
    public View e8(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View createView =
                layoutInflater.inflate(R.layout.follow_up_fragment, viewGroup, false);
        // Injection must come before refreshLayout below, which calls mPresenter.
        activityComponent().injectFollowUpFragment(this);
        // Binding must come before refreshLayout, which reads lnr_follow_up_layout.
        ButterKnife.bind(this, createView);
        if (userVisible) {
            refreshLayout();
        }
        return createView;
    }

    @Override
    public void f8() {
        super.f8();
        // Copied to a local so the null check and the call use the same reference.
        MapView mapView2 = mapView;
        if (mapView2 != null) {
            mapView2.c();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView mapView2 = mapView;
        if (mapView2 != null) {
            mapView2.d();
        }
    }

    @Override
    public void q8() {
        super.q8();
        MapView mapView2 = mapView;
        if (mapView2 != null) {
            mapView2.e();
        }
        t.a.a.d("default log onPause today");
    }

    @Override
    public void v8() {
        super.v8();
        MapView mapView2 = mapView;
        if (mapView2 != null) {
            mapView2.f();
        }
        t.a.a.d("default log onResume today");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void q9(boolean z) {
        super.q9(z);

        try {
            // Stored before the view check, so a later e8 still sees the value. Once the view
            // exists, every call refreshes, whether z is true or false.
            userVisible = z;
            // Only refresh once the fragment's view exists.
            if (F7() != null) {
                refreshLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
