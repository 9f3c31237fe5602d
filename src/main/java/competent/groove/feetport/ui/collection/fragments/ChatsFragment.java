/*
 * Shows a collection record's chat entries in a list, or an empty-state panel when there are none.
 * onCreateView inflates the layout, injects dependencies, binds the presenter to this fragment and
 * binds the views. It then asks the presenter to load chats for the "collection" and "col_id"
 * arguments. Results arrive through showChats, the ChatsView callback, which either reveals the
 * empty panel or stores the list and builds the adapter. Injection must come before bindView, and
 * view binding before any callback that touches the views.
 */
package competent.groove.feetport.ui.collection.fragments;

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
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Chats;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.collection.adapter.ChatsAdapter;
import competent.groove.feetport.ui.collection.view.ChatsView;
import competent.groove.feetport.ui.collection.presenter.CustomerChatsPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatsFragment extends BaseFragment implements ChatsView {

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
    CustomerChatsPresenter mPresenter;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager dataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Static, so each newInstance call overwrites it; each instance reads its own fragment
     * arguments instead.
     */
    static Bundle fragmentArgs = new Bundle();
    /**
     * Starts empty and is replaced, not added to, by showChats; the adapter is built over whatever
     * list this field holds at that moment.
     */
    List<Chats.Datum> chats = new ArrayList<Chats.Datum>();
    ChatsAdapter adapter;

    public static ChatsFragment newInstance(Bundle obj) {
        fragmentArgs = obj;
        ChatsFragment fragment = new ChatsFragment();
        fragment.setArguments(obj);
        return fragment;
    }

    /**
     * Uses the thread-themed strings; any failure, such as views not yet bound, is printed and the
     * panel stays as it was.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_infoicon);
            text_empty_title.setText(getResources().getString(R.string.empty_title_threads));
            text_empty_subtitle.setText(getResources().getString(R.string.empty_sub_title_threads));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A new adapter is created on every call, so each non-empty showChats result replaces the
     * previous list as a whole rather than merging into it.
     */
    private void setUpRecyclerView() {
        try {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new ChatsAdapter(getActivity(), chats);
            recyclerview.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_info, container,
                false);
        // Must precede bindView, because mPresenter is null until injection fills it.
        activityComponent().inject(this);
        mPresenter.bindView(this);
        ButterKnife.bind(this, view);

        // Arguments are expected from newInstance; a missing key yields a null id that is passed
        // straight to loadChats.
        Bundle args = getArguments();
        String collection = args.getString("collection");
        String col_id = args.getString("col_id");

        mPresenter.loadChats(collection, col_id);


        return view;
    }

    @Override
    public void showChats(List<Chats.Datum> tasks) {
        // A null or empty list shows the empty panel and returns before any adapter is built.
        if (tasks == null || tasks.isEmpty()) {
            showEmptyState();
            return;
        }
        this.chats = tasks;

        setUpRecyclerView();

    }

}
