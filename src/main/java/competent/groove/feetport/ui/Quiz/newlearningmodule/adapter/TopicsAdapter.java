/*
 * Binds a list of TopicModel entries into RecyclerView rows inflated from quiz_topics_layout, each
 * showing a title, a remote image, a time, up to five level badges and a tappable card.
 * onCreateViewHolder inflates a row and TopicViewHolder caches its views once; onBindViewHolder
 * then fills those views from topics at the given position. Binding uses the DataManager's company
 * when resolving the image URL and the Activity for resources and image loading. Badge visibility
 * follows the topic's level count and each badge's colour follows its status string. Taps on the
 * card go to the TopicClickListener given to the constructor.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.Quiz.newlearningmodule.listener.TopicClickListener;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.util.ArrayList;

public class TopicsAdapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Held by reference, not copied, so later edits the caller makes to this list are what
     * getItemCount and binding see.
     */
    ArrayList<TopicModel> topics;
    TopicClickListener listener;
    DataManager dataManager;

    /**
     * Only stores its four collaborators; nothing is inflated or bound until RecyclerView calls
     * onCreateViewHolder and onBindViewHolder.
     */
    public TopicsAdapter(Activity activity, ArrayList<TopicModel> topics,
                         DataManager dataManager, TopicClickListener listener) {
        this.activity = activity;
        this.topics = topics;
        this.listener = listener;
        this.dataManager = dataManager;
    }

    @Override
    public int getItemCount() {
        // One row per TopicModel, so the row count is exactly the list size.
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a TopicViewHolder, there
        // being a single view type.
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        // Any exception that escapes the inner blocks is logged here, leaving the row partly bound
        // instead of crashing the list.
        try {

            viewHolder.titleText.setText(topics.get(position).getTopic_name());

            try {
                // The topic's stored image value and the company from DataManager are combined
                // into a fetchable URL, which PicassoHelper then loads into the row's image with
                // the activity as context.
                PicassoHelper.loadImage(""+ AzureSasUtils.resolveFileUrl(topics.get(position).getImage(), dataManager.getCompany()), viewHolder.imageView, activity);

                // Reached only if the load call returns without throwing; otherwise the catch
                // below skips the white background and binding carries on.
                viewHolder.imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The time text is set even when the image block failed, because that block catches
            // its own exceptions.
            viewHolder.timeText.setText(topics.get(position).getTime_required());

            try {
                // one visible badge per level of the topic
                int levelCount = topics.get(position).getLevel_count();
                // Each count shows that many badges, starting from the first, and hides the rest;
                // for example, 3 shows one, two and three and hides four and five. A count outside
                // 0 to 5 matches no case and leaves the visibilities as they were.
                switch (levelCount) {
                    case 0:
                        viewHolder.levelOne.setVisibility(View.GONE);
                        viewHolder.levelTwo.setVisibility(View.GONE);
                        viewHolder.levelThree.setVisibility(View.GONE);
                        viewHolder.levelFour.setVisibility(View.GONE);
                        viewHolder.levelFive.setVisibility(View.GONE);
                        break;
                    case 1:
                        viewHolder.levelOne.setVisibility(View.VISIBLE);
                        viewHolder.levelTwo.setVisibility(View.GONE);
                        viewHolder.levelThree.setVisibility(View.GONE);
                        viewHolder.levelFour.setVisibility(View.GONE);
                        viewHolder.levelFive.setVisibility(View.GONE);
                        break;
                    case 2:
                        viewHolder.levelOne.setVisibility(View.VISIBLE);
                        viewHolder.levelTwo.setVisibility(View.VISIBLE);
                        viewHolder.levelThree.setVisibility(View.GONE);
                        viewHolder.levelFour.setVisibility(View.GONE);
                        viewHolder.levelFive.setVisibility(View.GONE);
                        break;
                    case 3:
                        viewHolder.levelOne.setVisibility(View.VISIBLE);
                        viewHolder.levelTwo.setVisibility(View.VISIBLE);
                        viewHolder.levelThree.setVisibility(View.VISIBLE);
                        viewHolder.levelFour.setVisibility(View.GONE);
                        viewHolder.levelFive.setVisibility(View.GONE);
                        break;
                    case 4:
                        viewHolder.levelOne.setVisibility(View.VISIBLE);
                        viewHolder.levelTwo.setVisibility(View.VISIBLE);
                        viewHolder.levelThree.setVisibility(View.VISIBLE);
                        viewHolder.levelFour.setVisibility(View.VISIBLE);
                        viewHolder.levelFive.setVisibility(View.GONE);
                        break;
                    case 5:
                        viewHolder.levelOne.setVisibility(View.VISIBLE);
                        viewHolder.levelTwo.setVisibility(View.VISIBLE);
                        viewHolder.levelThree.setVisibility(View.VISIBLE);
                        viewHolder.levelFour.setVisibility(View.VISIBLE);
                        viewHolder.levelFive.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips both the badge colouring and the click handler for this
                // row.
                return;
            }

            // Level one is coloured directly inside this try, so if its status throws (for example
            // when it is null), the nested blocks for levels two to five are skipped as well. Each
            // later level has its own try, so a failure there does not stop the levels after it.
            try {

                // Matching ignores case, so "Start" or "COMPLETED" also count; any other status
                // string falls through to the default colour.
                if (topics.get(position).getSet_level_one().equalsIgnoreCase("start")) {
                    // mutate() gives this badge its own drawable state, so the colour filter does
                    // not spread to other views that share the same background resource. If the
                    // background is not a StateListDrawable, the cast fails and the exception is
                    // caught.
                    StateListDrawable drawable = (StateListDrawable) viewHolder.levelOne.getBackground().mutate();
                    // DARKEN keeps the darker of the filter colour and the drawable for each
                    // channel, so it tints the badge without lightening it.
                    drawable.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                } else if (topics.get(position).getSet_level_one().equalsIgnoreCase("completed")) {
                    StateListDrawable drawable = (StateListDrawable) viewHolder.levelOne.getBackground().mutate();
                    drawable.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                } else {
                    StateListDrawable drawable = (StateListDrawable) viewHolder.levelOne.getBackground().mutate();
                    // Statuses other than start or completed get a fixed colour parsed from a hex
                    // literal rather than taken from a resource.
                    drawable.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                }

                // Levels two to five apply the same three-way status rule, each to its own badge
                // and status getter.
                try{

                    if (topics.get(position).getSet_level_two().equalsIgnoreCase("start")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelTwo.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                    } else if (topics.get(position).getSet_level_two().equalsIgnoreCase("completed")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelTwo.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                    } else {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelTwo.getBackground().mutate();
                        drawable.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    if (topics.get(position).getSet_level_three().equalsIgnoreCase("start")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelThree.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                    } else if (topics.get(position).getSet_level_three().equalsIgnoreCase("completed")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelThree.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                    } else {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelThree.getBackground().mutate();
                        drawable.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    if (topics.get(position).getSet_level_four().equalsIgnoreCase("start")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelFour.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                    } else if (topics.get(position).getSet_level_four().equalsIgnoreCase("completed")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelFour.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                    } else {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelFour.getBackground().mutate();
                        drawable.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    if (topics.get(position).getSet_level_five().equalsIgnoreCase("start")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelFive.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.colorYellowActive), PorterDuff.Mode.DARKEN);
                    } else if (topics.get(position).getSet_level_five().equalsIgnoreCase("completed")) {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelFive.getBackground().mutate();
                        drawable.setColorFilter(activity.getResources().getColor(R.color.completedGreenPrimaryDark), PorterDuff.Mode.DARKEN);
                    } else {
                        StateListDrawable drawable = (StateListDrawable) viewHolder.levelFive.getBackground().mutate();
                        drawable.setColorFilter(Color.parseColor("#c2c2c2"), PorterDuff.Mode.DARKEN);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A fresh listener is set on every bind, replacing the one left from whatever item
                // this recycled row showed before.
                viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes an empty title and the position captured when this row was bound,
                        // so the receiver gets an index into topics as it stood at binding, not a
                        // topic id.
                        listener.onTopicClick("", position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView does the attaching itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.quiz_topics_layout, parent, false);
        return new TopicViewHolder(view);
    }

    /**
     * Looks up each row view once, when the row is created, so that repeated binds reuse these
     * references instead of searching the view hierarchy.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView imageView;
        private RelativeLayout imageLayout;
        private TextView titleText;
        private TextView levelOne, levelTwo, levelThree, levelFour, levelFive;
        private TextView timeText;


        TopicViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.cardview);
            imageView = v.findViewById(R.id.ic_image);
            imageLayout = v.findViewById(R.id.imageLayout);
            titleText = v.findViewById(R.id.text_title);
            levelOne = v.findViewById(R.id.text_one);
            levelTwo = v.findViewById(R.id.text_two);
            levelThree = v.findViewById(R.id.text_three);
            levelFour = v.findViewById(R.id.text_four);
            levelFive = v.findViewById(R.id.text_five);
            timeText = v.findViewById(R.id.text_time);
        }
    }
}
