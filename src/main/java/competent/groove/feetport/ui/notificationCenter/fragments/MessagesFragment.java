/*
 * Lists notification messages. onCreateView inflates fragment_notifications, injects, binds views
 * and attaches the presenter. Each onResume builds a new adapter and asks the presenter to load
 * messages. The presenter answers through onMessagesLoaded, which fills the adapter and shows or
 * hides the empty state. Tapping an item's link opens MessagesDetailedActivity with the link value
 * under paramKey, where it becomes that screen's title and user name.
 */
package competent.groove.feetport.ui.notificationCenter.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.listener.LinkClickListener;
import competent.groove.feetport.ui.notificationCenter.fragments.adapter.MessagesAdapter;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesPresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.view.MessagesView;
import competent.groove.feetport.utils.AppConstants;

import io.realm.RealmResults;

import javax.inject.Inject;

public class MessagesFragment extends BaseFragment implements MessagesView {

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
     * Replaced by a new instance every time setupList runs.
     */
    MessagesAdapter messagesAdapter;

    @Inject
    MessagesPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showEmptyState() {
        try {
            // Shows the empty-state wrapper and blanks the subtitle. The RecyclerView's own
            // visibility is left unchanged.
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_emptymessages);
            text_empty_title.setText(getResources().getString(R.string.empty_title_notification_messages));
            text_empty_subtitle.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        // Injection must come before attachView, because mPresenter is injected.
        activityComponent().inject(MessagesFragment.this);
        ButterKnife.bind(this, view);

        // Attached here, before onResume calls loadMessages, so the results reach this fragment.
        mPresenter.attachView(MessagesFragment.this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time onResume runs, a new adapter replaces the old one and the messages load again.
        setupList();
    }

    private void setupList() {
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(recyclerViewLayoutManager);

        // The clicked value is sent to MessagesDetailedActivity under paramKey. That activity
        // reads it as the user name and toolbar title.
        messagesAdapter = new MessagesAdapter(getActivity(), new LinkClickListener() {
            @Override
            public void onLinkClick(String linkValue) {
                try {
                    Intent deliveryActivity = new Intent(getActivity(), MessagesDetailedActivity.class);
                    deliveryActivity.putExtra(AppConstants.paramKey, linkValue);
                    startActivity(deliveryActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerview.setAdapter(messagesAdapter);


        // Called after the new adapter is set, so onMessagesLoaded fills the adapter currently in
        // use.
        mPresenter.loadMessages();
    }

    @Override
    public void onMessagesLoaded(RealmResults<NotificationData> data) {
        try {

            // A failure here is only logged, and the empty-state check below still runs.
            messagesAdapter.setItems(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The empty state is shown only when the adapter ends up with no items, and hidden
            // otherwise.
            if (recyclerview.getAdapter().getItemCount() == 0) {
                showEmptyState();
            } else {
                lnr_empty_wrapper.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
