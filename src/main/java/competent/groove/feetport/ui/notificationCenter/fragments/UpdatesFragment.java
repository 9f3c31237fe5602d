/*
 * Lists notification updates in sticky-header sections inside DashBoardActivity's sliding panel.
 * onCreateView inflates fragment_notifications, injects, binds views, attaches the presenter and
 * makes the list the panel's scrollable view. Each onResume adds a panel listener that only logs
 * state changes, then requests updates; onPause removes that listener, so add and remove come in
 * pairs. onUpdatesLoaded builds a new adapter only for a non-empty list. An empty list hides the
 * list and shows the empty state. Links open with ACTION_VIEW.
 */
package competent.groove.feetport.ui.notificationCenter.fragments;

import android.content.Intent;
import android.net.Uri;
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.notificationCenter.fragments.listener.LinkClickListener;
import competent.groove.feetport.ui.notificationCenter.fragments.adapter.UpdatesAdapter;
import competent.groove.feetport.ui.notificationCenter.fragments.model.NotificationUpdates;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.UpdatesPresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.view.UpdatesView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

public class UpdatesFragment extends BaseFragment implements UpdatesView {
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

    /**
     * Created only by setupList, which runs only when a non-empty list arrives.
     */
    UpdatesAdapter updatesAdapter;

    @Inject
    UpdatesPresenter mPresenter;
    /**
     * Null when the host activity is not a DashBoardActivity.
     */
    DashBoardActivity dashBoardActivity;
    /**
     * A new listener is made on each onResume, and onPause removes the one held here.
     */
    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener;

    /**
     * Passed to UpdatesAdapter when the list is built.
     */
    @Inject
    DataManager dataManager;


    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            // Uses the same layout as the messages screen with a different image and title.
            ic_empty_image.setImageResource(R.drawable.ic_empty_notification);
            text_empty_title.setText(getResources().getString(R.string.empty_title_notification_updates));
            text_empty_subtitle.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        activityComponent().inject(UpdatesFragment.this);
        ButterKnife.bind(this, view);

        mPresenter.attachView(UpdatesFragment.this);

        try {
            // If getActivity() is not a DashBoardActivity, the cast throws and is only logged, and
            // dashBoardActivity stays null.
            dashBoardActivity = (DashBoardActivity) getActivity();
            // Makes this list the panel's scrollable view, so a drag that starts inside the list
            // works with the panel's sliding.
            dashBoardActivity.sliding_layout.setScrollableView(recyclerview);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // This depends on dashBoardActivity from onCreateView. If that lookup failed, the listener is
            // skipped but updates still load.
            panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {

                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

                    Timber.d("onPanelState " + "notification" + newState);

                }
            };
            // Adds one listener per resume, and onPause removes it. If dashBoardActivity is null,
            // this throws and the exception is caught.
            dashBoardActivity.sliding_layout.addPanelSlideListener(panelSlideListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Updates load on every onResume call, and onUpdatesLoaded builds the list when they arrive.
        mPresenter.loadUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both checks are needed: dashBoardActivity is null if the cast failed, and the listener
        // is null if onResume has not run.
        if (dashBoardActivity != null && panelSlideListener != null) {
            dashBoardActivity.sliding_layout.removePanelSlideListener(panelSlideListener);
        }
    }

    private void setupList() {
        // Sticky-header layout for the sectioned adapter.
        recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // A new adapter is built on every non-empty load, replacing the previous one.
        updatesAdapter = new UpdatesAdapter(getActivity(), dataManager, new LinkClickListener() {
            @Override
            public void onLinkClick(String linkValue) {
                try {
                    // A bad URI or no app to handle it ends in the catch, which only logs.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkValue));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
        });
        recyclerview.setAdapter(updatesAdapter);
    }

    @Override
    public void onUpdatesLoaded(ArrayList<NotificationUpdates> updatesList) {
        try {
            // A null list throws here and is caught, so neither branch runs and the views stay as
            // they were.
            Timber.d("updatesList notification " + updatesList.size());

            // For example, 3 updates show the list, hide the empty wrapper and build a new adapter
            // holding those 3. 0 updates hide the list, show the empty state and leave any old
            // adapter in place.
            if (updatesList.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
                lnr_empty_wrapper.setVisibility(View.GONE);
                // setupList must run before setUpdates, so that updatesAdapter exists.
                setupList();

                updatesAdapter.setUpdates(updatesList);
            } else {
                recyclerview.setVisibility(View.GONE);
                showEmptyState();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
