/*
 * Shows topics grouped under sticky category headers, built on the stickyheaders
 * SectioningAdapter. setTopics turns a flat topic list into TopicGroup sections, each shown as one
 * header plus one card per topic, and it has to run before binding because it is where activity
 * and listener get set. Each card shows the title, icon, time, up to five level badges coloured by
 * each level's status, and a see-all button on the last card of larger sections. Card taps send
 * the topic id to the TopicClickListener, and see-all taps send the string see_all. Most binding
 * steps sit in their own try, so one bad field does not stop the rest.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.Quiz.newlearningmodule.listener.TopicClickListener;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import org.zakariya.stickyheaders.SectioningAdapter;

import java.util.ArrayList;

import timber.log.Timber;

public class MyTopicsStickyAdapter extends SectioningAdapter {

    /**
     * activity is assigned by setTopics and supplies the colour resources used during binding.
     */
    Activity context,activity;
    DataManager dataManager;
    /**
     * Sections in display order; the sectionIndex passed to the callbacks below is an index into
     * this list.
     */
    ArrayList<TopicGroup> groups=new ArrayList<>();
    TopicClickListener listener;

    /**
     * Holds the header holder bound most recently and is overwritten by every
     * onBindHeaderViewHolder call.
     */
    HeaderViewHolder headerHolder;

    /**
     * Only dataManager is set here; activity and listener stay null until setTopics is called.
     */
    public MyTopicsStickyAdapter(DataManager dataManager){
        this.dataManager=dataManager;
    }

    /**
     * One section: the header text and the topics listed under it.
     */
    private class TopicGroup {
        String title;
        ArrayList<TopicModel> topics = new ArrayList<>();
    }

    /**
     * Groups only neighbouring topics whose categories match ignoring case, so a category that
     * comes back later opens a new section. Example: categories Sales, sales, HR, Sales give three
     * sections, Sales with two topics, HR with one and Sales with one, and each title keeps the
     * spelling of the first topic in its run.
     */
    public void setTopics(ArrayList<TopicModel> topics, Activity activity,DataManager dataManager, TopicClickListener listener){
        this.listener=listener;
        this.activity=activity;
        this.dataManager=dataManager;
        TopicGroup g=null;
        // The old sections are dropped first, so each call replaces the whole content instead of
        // appending to it.
        groups.clear();
        String header=null;
        for(int i=0;i<topics.size();i++){
            // Topics with a null category are skipped and appear in no section.
            if(topics.get(i).getCategory()!=null){
                // header starts as null and equalsIgnoreCase(null) is false, so the first topic
                // with a category always opens the first group.
                if(!topics.get(i).getCategory().equalsIgnoreCase(header)){
                    // A finished group is stored only when the next one starts; the group still
                    // open at the end is added after the loop.
                    if(g!=null){
                        groups.add(g);
                    }
                    g=new TopicGroup();
                    g.title=topics.get(i).getCategory();
                    header=g.title;
                }
                // g is already set by this point, because the first topic that reaches here has
                // just opened a group.
                if(g!=null){
                    g.topics.add(topics.get(i));
                }
            }
        }
        if(g!=null){
            groups.add(g);
        }
        // Runs even when the list is empty, so the view refreshes to show no sections.
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Every section has a header and none has a footer, so each section shows as a header followed
     * by its cards.
     */
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each group receives its first topic right after it is created, so this count is at least
        // one.
        return groups.get(sectionIndex).topics.size();
    }

    @Override
    public int getNumberOfSections() {
        return groups.size();
    }

    /**
     * The ghost header is a bare View with no content, full width and wrap-content height.
     */
    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int sectionIndex) {
        // Every section uses the same header layout; sectionIndex plays no part here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_single_sticky_header, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * itemType is ignored, and every row uses the same card layout.
     */
    @Override
    public TopicViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_topics_layout, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, final int sectionIndex, int headerType) {
        try {
            TopicGroup group= groups.get(sectionIndex);
            // The cast holds because onCreateHeaderViewHolder returns this adapter's own
            // HeaderViewHolder.
            this.headerHolder = (HeaderViewHolder) headerViewHolder;
            // If activity is still null, as before setTopics, this line throws and the catch
            // leaves the header text unset.
            this.headerHolder.lnr_container_header.setBackgroundColor(activity.getResources().getColor(R.color.colorLightGrey));
            // The title is never null, since setTopics creates groups only from non-null
            // categories; text_counts is not set here.
            this.headerHolder.text_single_header.setText(""+group.title);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder itemViewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        TopicModel topicModel=null;
        try {
            TopicGroup group= groups.get(sectionIndex);
            TopicViewHolder item = (TopicViewHolder) itemViewHolder;
            topicModel=group.topics.get(itemIndex);
            // The see-all button appears only on the last card of a section with more than two
            // topics: with three topics it shows at itemIndex 2, and with two topics on no card.
            // Each branch sets the visibility because a recycled holder keeps the value from its
            // previous bind.
            if(group.topics.size()>2){
                if((group.topics.size()-1)==itemIndex){
                    item.seeAllButton.setVisibility(View.VISIBLE);
                }else{
                    item.seeAllButton.setVisibility(View.GONE);
                }
            }else{
                item.seeAllButton.setVisibility(View.GONE);
            }
            // If setting the title or the time throws, the level badges and the click listener are
            // skipped; an image failure skips only the image, because the image load has its own
            // try.
            try {
                item.title.setText(topicModel.getTitle());
                try {
                    PicassoHelper.loadImage(""+ AzureSasUtils.resolveFileUrl(topicModel.getIcon(),dataManager.getCompany()), item.topicImage, context);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The time text is set even when the image load above has failed.
                item.timeText.setText(topicModel.getTime());
                try {
                    // Shows the first ccc badges and hides the rest, so 3 shows levels one to
                    // three. A value outside 0 to 5 matches no case, and the badges keep the
                    // visibility from the holder's previous bind.
                    int ccc = topicModel.getLevelCount();
                    switch (ccc) {
                        case 0:
                            item.levelOne.setVisibility(View.GONE);
                            item.levelTwo.setVisibility(View.GONE);
                            item.levelThree.setVisibility(View.GONE);
                            item.levelFour.setVisibility(View.GONE);
                            item.levelFive.setVisibility(View.GONE);
                            break;
                        case 1:
                            item.levelOne.setVisibility(View.VISIBLE);
                            item.levelTwo.setVisibility(View.GONE);
                            item.levelThree.setVisibility(View.GONE);
                            item.levelFour.setVisibility(View.GONE);
                            item.levelFive.setVisibility(View.GONE);
                            break;
                        case 2:
                            item.levelOne.setVisibility(View.VISIBLE);
                            item.levelTwo.setVisibility(View.VISIBLE);
                            item.levelThree.setVisibility(View.GONE);
                            item.levelFour.setVisibility(View.GONE);
                            item.levelFive.setVisibility(View.GONE);
                            break;
                        case 3:
                            item.levelOne.setVisibility(View.VISIBLE);
                            item.levelTwo.setVisibility(View.VISIBLE);
                            item.levelThree.setVisibility(View.VISIBLE);
                            item.levelFour.setVisibility(View.GONE);
                            item.levelFive.setVisibility(View.GONE);
                            break;
                        case 4:
                            item.levelOne.setVisibility(View.VISIBLE);
                            item.levelTwo.setVisibility(View.VISIBLE);
                            item.levelThree.setVisibility(View.VISIBLE);
                            item.levelFour.setVisibility(View.VISIBLE);
                            item.levelFive.setVisibility(View.GONE);
                            break;
                        case 5:
                            item.levelOne.setVisibility(View.VISIBLE);
                            item.levelTwo.setVisibility(View.VISIBLE);
                            item.levelThree.setVisibility(View.VISIBLE);
                            item.levelFour.setVisibility(View.VISIBLE);
                            item.levelFive.setVisibility(View.VISIBLE);
                            break;
                    }
                    // This try covers level one and wraps the tries for levels two to five, so a
                    // failure in level one, such as a null status, skips colouring all five, while
                    // a failure in a later level skips only that level.
                    try {
                        //update level one
                        if (topicModel.getLevelOneStatus().equalsIgnoreCase("start")) {
                            // mutate() gives this view its own drawable state, so the colour
                            // filter does not spread to other views that share the same
                            // background; the cast throws if the background is not a
                            // StateListDrawable, and the catch absorbs that.
                            Drawable buttonDrawable = item.levelOne.getBackground().mutate();
                            StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                            // DARKEN keeps, per channel, the darker of the filter colour and the
                            // drawable's own colour.
                            stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                        } else if (topicModel.getLevelOneStatus().equalsIgnoreCase("completed")) {
                            Drawable buttonDrawable = item.levelOne.getBackground().mutate();
                            StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                            stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                        }  else {
                            Drawable buttonDrawable = item.levelOne.getBackground().mutate();
                            StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                            stateListDrawable1.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                        }
                        try {

                            // Logs the raw level-two status before matching, and each branch below
                            // logs which way it went.
                            Timber.d("updateAAssignedTopicsLevelsStatus m topicModel.getSet_level_two()"+topicModel.getLevelTwoStatus());

                            if(topicModel.getLevelTwoStatus().equalsIgnoreCase("start")){
                                Timber.d("updateAAssignedTopicsLevelsStatus m topicModel.getSet_level_two() ss "+topicModel.getLevelTwoStatus());
                                Drawable buttonDrawable = item.levelTwo.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                            }else if(topicModel.getLevelTwoStatus().equalsIgnoreCase("completed")){
                                Timber.d("updateAAssignedTopicsLevelsStatus m topicModel.getSet_level_two() ccc "+topicModel.getLevelTwoStatus());
                                Drawable buttonDrawable = item.levelTwo.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                            }else{
                                Timber.d("updateAAssignedTopicsLevelsStatus m topicModel.getSet_level_two() pp  "+topicModel.getLevelTwoStatus());
                                Drawable buttonDrawable = item.levelTwo.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            //update level three
                            if (topicModel.getLevelThreeStatus().equalsIgnoreCase("start")) {
                                Drawable buttonDrawable = item.levelThree.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                            } else if (topicModel.getLevelThreeStatus().equalsIgnoreCase("completed")) {
                                Drawable buttonDrawable = item.levelThree.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                            }else{
                                Drawable buttonDrawable = item.levelThree.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            //update level four
                            if (topicModel.getLevelFourStatus().equalsIgnoreCase("start")) {
                                Drawable buttonDrawable = item.levelFour.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                            } else if (topicModel.getLevelFourStatus().equalsIgnoreCase("completed")) {
                                Drawable buttonDrawable = item.levelFour.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                            }else{
                                Drawable buttonDrawable = item.levelFour.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            //update level five
                            if (topicModel.getLevelFiveStatus().equalsIgnoreCase("start")) {
                                Drawable buttonDrawable = item.levelFive.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                            } else if (topicModel.getLevelFiveStatus().equalsIgnoreCase("completed")) {
                                Drawable buttonDrawable = item.levelFive.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                            }else{
                                Drawable buttonDrawable = item.levelFive.getBackground().mutate();
                                StateListDrawable stateListDrawable1 = (StateListDrawable) buttonDrawable;
                                stateListDrawable1.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The anonymous listener needs an effectively final variable, and topicModel
                    // is reassigned after it is declared, hence the copy.
                    final TopicModel finalTopicModel = topicModel;
                    item.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The topic id goes out as a string with position 0; the section and
                            // item indexes are not passed.
                            listener.onTopicClick("" + finalTopicModel.getTopicId(), 0);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class TopicViewHolder extends SectioningAdapter.ItemViewHolder {
        private CardView cardView;
        private ImageView topicImage;
        private TextView title,levelOne,levelTwo,levelThree,levelFour,levelFive,timeText;
        private Button seeAllButton;

        /**
         * Views are looked up by id once, when the holder is created, and the see-all listener is
         * attached here rather than during binding, so it carries no per-row topic.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            topicImage = (ImageView) itemView.findViewById(R.id.ic_image);
            RelativeLayout imageContainer = (RelativeLayout) itemView.findViewById(R.id.imageLayout);
            title = (TextView) itemView.findViewById(R.id.text_title);
            levelOne = (TextView) itemView.findViewById(R.id.text_one);
            levelTwo = (TextView) itemView.findViewById(R.id.text_two);
            levelThree = (TextView) itemView.findViewById(R.id.text_three);
            levelFour = (TextView) itemView.findViewById(R.id.text_four);
            levelFive = (TextView) itemView.findViewById(R.id.text_five);
            timeText = (TextView) itemView.findViewById(R.id.text_time);
            seeAllButton=(Button) itemView.findViewById(R.id.see_all);
            seeAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed with "see_all" is getNumberOfSections(), which is the number of groups,
                    // not this row's index.
                    listener.onTopicClick("see_all", MyTopicsStickyAdapter.this.getNumberOfSections());
                }
            });

        }
    }

    /**
     * The annotated fields are filled through ButterKnife.bind in the constructor, which uses the
     * matching HeaderViewHolder_ViewBinding class.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.text_sticky_header)
        public TextView text_single_header;

        @BindView(R.id.text_counts)
        public TextView text_counts;

        @BindView(R.id.lnr_container_header)
        public LinearLayout lnr_container_header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }
}
