/*
 * Lists earlier follow-ups in a RecyclerView and opens FollowUpActivity for the one tapped.
 * PreviousPresenter is attached when the view is created. It is asked to load the list when the
 * view is created while visible, and on every visibility-hint change once the view exists.
 * showFollowUpList, the FollowUpListView callback, builds a fresh FollowUpAdapter for a non-empty
 * list.
 */
package competent.groove.feetport.ui.dynamicform.followup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.followup.adapter.FollowUpAdapter;
import competent.groove.feetport.ui.dynamicform.followup.view.FollowUpListView;
import competent.groove.feetport.ui.dynamicform.followup.listener.FollowUpItemListener;
import competent.groove.feetport.ui.dynamicform.followup.model.FollowUpModel;
import competent.groove.feetport.ui.dynamicform.followup.presenter.PreviousPresenter;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class FragmentPreviousFollowUp extends BaseFragment implements FollowUpListView, FormCallback {

    FollowUpAdapter adapter;
    private boolean userVisible = false;
    @Inject
    PreviousPresenter mPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Sets a new LinearLayoutManager, replacing any earlier one, and only then requests the load.
     * Each call starts a fresh load, even for a list already shown.
     */
    private void setupRecycler() {
        try {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            mPresenter.loadPreviousFollowUps();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFollowUpList(ArrayList<FollowUpModel> arrayList) {
        try {
            // An empty list removes any earlier adapter, so stale items are cleared. A null
            // list throws inside the try and is only logged.
            if (arrayList.size() != 0) {
                // A new adapter is built for every non-empty list and the previous one is dropped.
                // The click listener captures nothing but the fragment.
                adapter = new FollowUpAdapter(getActivity(), arrayList, new FollowUpItemListener() {
                    @Override
                    public void onItemClick(String unqId, String date) {
                        try {

                            Timber.d("onCardClick " + unqId);
                            Intent intent = new Intent(getActivity(), FollowUpActivity.class);
                            // Both extras are built by string concatenation, so a null id or date
                            // arrives as the text "null" rather than as a missing extra.
                            intent.putExtra(AppConstants.paramKey, "" + unqId);
                            intent.putExtra(AppConstants.param1Key, "" + date);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                recyclerview.setAdapter(adapter);
            } else {
                adapter = null;
                recyclerview.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView =
                inflater.inflate(R.layout.fragment_followup, container, false);
        // Injection, binding and attachView must all precede setupRecycler, which uses the
        // presenter and the bound RecyclerView.
        activityComponent().injectPreviousFollowUp(this);
        ButterKnife.bind(this, createView);
        mPresenter.attachView(this);
        if (userVisible) {
            setupRecycler();
        }
        return createView;
    }

    /**
     * FormCallback results are ignored here; nothing reloads after a form succeeds or fails.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void setUserVisibleHint(boolean z) {
        // super runs before the try, so the hint is recorded even if loading throws.
        super.setUserVisibleHint(z);
        try {
            // Stored before the view check, so onCreateView still sees it later. Once the view exists, every
            // call reloads the list, whether z is true or false.
            userVisible = z;
            // Only load once the fragment's view exists.
            if (getView() != null) {
                setupRecycler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
