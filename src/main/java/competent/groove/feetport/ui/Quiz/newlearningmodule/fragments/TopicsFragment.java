/*
 * Shows quiz topics in two lists: a horizontal strip and a vertical list, both filled when
 * showTopics, the TopicsView callback, receives the topic lists. onCreateView injects
 * dependencies, attaches the presenter and binds views, then sets up layout managers before asking
 * the presenter to load topics. A tap in either list routes by the tapped topic's is_public flag.
 * "0" opens LevelsActivity with the topic's name, level names and id, while any other value shows
 * a details dialog whose confirm action asks the presenter to assign the topic. Most steps catch
 * and print their own exceptions, so a failure leaves the screen partly filled rather than closing
 * it.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.adapter.LatestTopicsAdapter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.adapter.TopicsAdapter;
import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.TopicsView;
import competent.groove.feetport.ui.Quiz.newlearningmodule.listener.TopicClickListener;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.TopicsPresenter;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogItemCallback;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class TopicsFragment extends BaseFragment implements TopicsView {

    /**
     * Set by activityComponent().inject in onCreateView; it must be non-null before onAttach runs,
     * which is why injection comes first.
     */
    @Inject
    TopicsPresenter mPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.latest_recyclerview)
    RecyclerView latest_recyclerview;


    @BindView(R.id.see_all)
    Button see_all;
    /**
     * Injected along with the presenter; handed to both adapters and to the details dialog rather
     * than used directly here.
     */
    @Inject
    DataManager dataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_topics, container, false);
        // Injection, attach and binding sit outside the try below, so a failure here propagates
        // instead of being printed. Binding must precede initViews, since the view fields stay
        // null until ButterKnife assigns them.
        activityComponent().inject(this);
        mPresenter.onAttach(this);
        ButterKnife.bind(this, rootView);
        try {
            initViews();
            // The see-all button is hidden on this tab whatever data is loaded.
            see_all.setVisibility(View.GONE);
            setupRecyclerViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Level names are collected in their stored order. Concatenating with "" turns the name and id
     * into Strings whatever their type, and a null into the text "null". Any exception, such as a
     * null levels list, skips startActivity, so nothing opens.
     */
    private void openLevels(AssignedQuizTopics t) {

        try {
            ArrayList<String> lvls = new ArrayList<>();
            for (int l = 0; l < t.getLevels().size(); l++) {
                lvls.add(t.getLevels().get(l).getLevels_name());
            }
            Intent intent = new Intent(getActivity(), LevelsActivity.class);
            intent.putExtra(AppConstants.paramKey, t.getTopic_name() + "");
            intent.putExtra(AppConstants.param1Key, lvls);
            intent.putExtra(AppConstants.param2Key, t.getTopic_id() + "");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The layout is shared with MyTopicsFragment, which hides the latest-topics strip; this tab
    // shows both lists.
    private void initViews() {
        recyclerview.setVisibility(View.VISIBLE);
        latest_recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * loadTopics is called last so that both RecyclerViews already have layout managers when
     * adapters arrive, since a RecyclerView without one lays out no items. The inner try lets a
     * failure on the strip still reach loadTopics.
     */
    private void setupRecyclerViews() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);
            try {
                latest_recyclerview.setHasFixedSize(true);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                latest_recyclerview.setLayoutManager(layoutManager2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPresenter.loadTopics();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The counts default to "0" and are filled in the order docs, videos, images inside one try,
     * so a failure stops the rest. For example, if getVideos() throws, docs holds its real count
     * while videos and images stay "0". Points are gathered in their own try, so a failure there
     * keeps the points already added and still shows the dialog.
     */
    private void showTopicDialog(AssignedQuizTopics t) {
        try {
            ArrayList<String> points = new ArrayList<>();
            String docs_count = "0";
            String videos_count = "0";
            String images_count = "0";
            try {
                docs_count = t.getDocs().size() + "";
                videos_count = t.getVideos().size() + "";
                images_count = t.getImages().size() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                for (int p = 0; p < t.getPoints().size(); p++) {
                    points.add(t.getPoints().get(p).getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            CustomAlerts.showTopicDetailsDialog(getActivity(),
                    t.getTopic_name(),
                    t.getImage(),
                    t.getTopic_desc(),
                    points,
                    docs_count,
                    images_count,
                    videos_count,
                    dataManager,

                    new DialogItemCallback() {
                        @Override
                        public void onItemSelected(String s, Dialog dialog) {
                            try {
                                // Any selection other than "cancel", compared ignoring case,
                                // assigns the topic; the dialog is dismissed either way.
                                if (!s.equalsIgnoreCase("cancel")) {
                                    mPresenter.assignTopic(t.getTopic_id());
                                }
                                dialog.dismiss();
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
    public void showTopics(ArrayList<AssignedQuizTopics> topics, ArrayList<TopicModel> models) {
        try {
            LatestTopicsAdapter topicsAdapter = new LatestTopicsAdapter(getActivity(), models, dataManager, new TopicClickListener() {
                @Override
                public void onTopicClick(String table_id, int pos) {
                    try {
                        if (topics.get(pos).getIs_public().equalsIgnoreCase("0")) {
                            openLevels(topics.get(pos));
                        } else {
                            showTopicDialog(topics.get(pos));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            latest_recyclerview.setAdapter(topicsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TopicsAdapter topicAdapters = new TopicsAdapter(getActivity(), models, dataManager, new TopicClickListener() {
                @Override
                public void onTopicClick(String table_id, int pos) {
                    Timber.d("TopicsRecyclerAdapter card clicked");
                    try {


                        if (topics.get(pos).getIs_public().equalsIgnoreCase("0")) {
                            openLevels(topics.get(pos));
                        } else {
                            showTopicDialog(topics.get(pos));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            recyclerview.setAdapter(topicAdapters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
