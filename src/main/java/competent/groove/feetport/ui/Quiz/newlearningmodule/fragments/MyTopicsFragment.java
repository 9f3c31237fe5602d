/*
 * Shows the user's assigned quiz topics in a sticky-header list and opens LevelsActivity for a
 * tapped topic. onCreateView injects dependencies, attaches the fragment to MyTopicsPresenter,
 * binds the views, hides the extra header and the second list, then sets a
 * StickyHeaderLayoutManager and asks the presenter for topics. The MyTopicsView callbacks
 * showTopics and showUpdatedTopics each install a new MyTopicsStickyAdapter with a click listener.
 * That listener either asks the presenter to refresh, when the title is "see_all", or matches the
 * title against topic ids and launches the levels screen for the match.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.adapter.MyTopicsStickyAdapter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.MyTopicsView;
import competent.groove.feetport.ui.Quiz.newlearningmodule.listener.TopicClickListener;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.MyTopicsPresenter;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

public class MyTopicsFragment extends BaseFragment implements MyTopicsView {

    /**
     * Injected before use; onCreateView attaches this fragment to it, and all topic loading and
     * refreshing goes through it.
     */
    @Inject
    MyTopicsPresenter mPresenter;
    /**
     * Replaced by a new instance on every showTopics or showUpdatedTopics call.
     */
    MyTopicsStickyAdapter stickyAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.latest_recyclerview)
    RecyclerView latest_recyclerview;
    @BindView(R.id.folder_header_title)
    TextView folder_header_title;
    @BindView(R.id.see_all)
    Button see_all;
    @BindView(R.id.folder_header_title1)
    TextView folder_header_title1;
    @Inject
    DataManager dataManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topics, container, false);
        // Injection has to come first, because mPresenter and dataManager stay null until this
        // line and attachView below already uses the presenter.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding fills the @BindView fields, and the visibility calls and setupLayoutManager
        // below depend on it having run.
        ButterKnife.bind(this, view);
        try {
            getArguments();
            // Starting state: only the main list and the see_all button are visible, while both
            // header titles and latest_recyclerview stay hidden.
            folder_header_title.setVisibility(View.GONE);
            latest_recyclerview.setVisibility(View.GONE);
            see_all.setVisibility(View.VISIBLE);
            folder_header_title1.setVisibility(View.GONE);
            setupLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Collects the level names in getLevels() order and starts LevelsActivity with three extras:
     * the topic name, that list, and the topic id, with name and id turned into strings by
     * concatenation. If no topic matched, the null argument makes the first access throw, the
     * catch logs it and no screen opens.
     */
    private void openLevels(AssignedQuizTopics assignedQuizTopics) {
        try {
            Intent i;
            ArrayList<String> levelArray = new ArrayList<>();
            Timber.d("TopicsRecyclerAdapter card clicked topic name " + assignedQuizTopics.getTopic_name());
            for (int i1 = 0; i1 < assignedQuizTopics.getLevels().size(); i1++) {
                Timber.d("TopicsRecyclerAdapter card clicked level name " + assignedQuizTopics.getLevels().get(i1).getLevels_name());
                levelArray.add(assignedQuizTopics.getLevels().get(i1).getLevels_name());
            }
            i = new Intent(getActivity(), LevelsActivity.class);
            i.putExtra(AppConstants.paramKey, "" + assignedQuizTopics.getTopic_name());
            i.putExtra(AppConstants.param1Key, levelArray);
            i.putExtra(AppConstants.param2Key, "" + assignedQuizTopics.getTopic_id());
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout manager is set before the presenter is asked for topics, so any adapter set
     * afterwards is laid out with sticky headers.
     */
    private void setupLayoutManager() {
        try {
            StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();

            recyclerview.setLayoutManager(layoutManager);
            mPresenter.showMyTopics();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.see_all)
    void onClick(View v) {
        // Clicks on see_all ask the presenter to refresh the topics; the id check keeps other
        // views routed here from triggering it.
        if (v.getId() == R.id.see_all) {
            try{
                mPresenter.refreshMyTopics();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showTopics(ArrayList<AssignedQuizTopics> assignedQuizTopicsArrayList, ArrayList<TopicModel> topicsModelArrayList) {
        try {

                // Both branches hide see_all, so once topics arrive the button is gone whatever
                // the list size.
                if (topicsModelArrayList.size() > 1) {
                    see_all.setVisibility(View.GONE);
                } else {
                    see_all.setVisibility(View.GONE);
                }

            // Every call builds and installs a new adapter rather than updating the existing one.
            stickyAdapter = new MyTopicsStickyAdapter(dataManager);
            recyclerview.setAdapter(stickyAdapter);
            stickyAdapter.setTopics(topicsModelArrayList, getActivity(),dataManager, new TopicClickListener() {
                @Override
                public void onTopicClick(String currentTopicTitle,int position) {
                    // The title "see_all" triggers a refresh instead of opening a topic.
                    if (currentTopicTitle.equalsIgnoreCase("see_all")) {
                        try {
                            mPresenter.refreshMyTopics();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Timber.d("TopicsRecyclerAdapter card clicked " + currentTopicTitle);
                            AssignedQuizTopics assignedQuizTopics = null;
                            // The received string is compared, ignoring case, with each topic's id
                            // rather than its name; the first match wins, and the position
                            // argument is not used.
                            for (int i = 0; i < assignedQuizTopicsArrayList.size(); i++) {
                                Timber.d("TopicsRecyclerAdapter card clicked toic " + assignedQuizTopicsArrayList.get(i).getTopic_id());
                                if (currentTopicTitle.equalsIgnoreCase(assignedQuizTopicsArrayList.get(i).getTopic_id())) {
                                    Timber.d("TopicsRecyclerAdapter card clicked if ");
                                    assignedQuizTopics = assignedQuizTopicsArrayList.get(i);
                                    break;
                                }
                            }
                            Timber.d("TopicsRecyclerAdapter card clicked createLevels ");
                            openLevels(assignedQuizTopics);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdatedTopics(ArrayList<AssignedQuizTopics> assignedQuizTopicsArrayList, ArrayList<TopicModel> topicsModelArrayList) {
        try {

            stickyAdapter = new MyTopicsStickyAdapter(dataManager);
            recyclerview.setAdapter(stickyAdapter);
            stickyAdapter.setTopics(topicsModelArrayList, getActivity(),dataManager, new TopicClickListener() {
                @Override
                public void onTopicClick(String currentTopicTitle,int position) {
                    if (currentTopicTitle.equalsIgnoreCase("see_all")) {
                        try {
                            mPresenter.refreshMyTopics();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Timber.d("TopicsRecyclerAdapter card clicked " + currentTopicTitle);
                            AssignedQuizTopics assignedQuizTopics = null;
                            for (int i = 0; i < assignedQuizTopicsArrayList.size(); i++) {
                                Timber.d("TopicsRecyclerAdapter card clicked toic " + assignedQuizTopicsArrayList.get(i).getTopic_id());
                                if (currentTopicTitle.equalsIgnoreCase(assignedQuizTopicsArrayList.get(i).getTopic_id())) {
                                    Timber.d("TopicsRecyclerAdapter card clicked if ");
                                    assignedQuizTopics = assignedQuizTopicsArrayList.get(i);
                                    break;
                                }
                            }
                            Timber.d("TopicsRecyclerAdapter card clicked createLevels ");
                            openLevels(assignedQuizTopics);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
