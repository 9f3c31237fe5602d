/*
 * Shows a flat RecyclerView list of topics, one card per entry, with a title and an icon loaded
 * from a path resolved against the company taken from the DataManager. The adapter keeps the list
 * passed in by reference, so getItemCount and binding read whatever it holds at that moment. A tap
 * on a card goes to the TopicClickListener with an empty id and the card's bound position.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.Quiz.newlearningmodule.listener.TopicClickListener;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.util.ArrayList;

public class LatestTopicsAdapter extends RecyclerView.Adapter {
    Activity activity;
    DataManager dataManager;
    ArrayList<TopicModel> topics;
    TopicClickListener listener;

    /**
     * topics must not be null, because getItemCount calls size() on it outside any try.
     */
    public LatestTopicsAdapter(Activity activity, ArrayList<TopicModel> topics, DataManager dataManager, TopicClickListener listener){
        this.activity=activity;
        this.topics=topics;
        this.listener=listener;
        this.dataManager=dataManager;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.quiz_latest_topics_layout, parent, false);
        return new LatestTopicViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates LatestTopicViewHolder.
        LatestTopicViewHolder  latestTopicViewHolder= (LatestTopicViewHolder)viewHolder;
        // The outer try covers the title and the click listener, so a failure there leaves the row
        // without a listener; the inner try lets an image failure pass without stopping either of
        // them.
        try {
            latestTopicViewHolder.title.setText(topics.get(position).getTitle());
            try {
                // The icon path is resolved with the company from dataManager before Picasso loads
                // it into the row's image.
                PicassoHelper.loadImage(""+ AzureSasUtils.resolveFileUrl(topics.get(position).getIcon(),dataManager.getCompany()), latestTopicViewHolder.topicImage, activity);
                // The grey background is set only after loadImage returns without throwing.
                latestTopicViewHolder.imageContainer.setBackgroundColor(activity.getResources().getColor(R.color.colorGreyBg));
            }catch (Exception e){
                e.printStackTrace();
            }
            latestTopicViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound, sent together with
                    // an empty id.
                    listener.onTopicClick("",position);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Each view is looked up once, when the holder is created, and reused whenever the holder is
     * recycled.
     */
    class LatestTopicViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView topicImage;
        private TextView title;
        private RelativeLayout imageContainer;
        LatestTopicViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView)itemView.findViewById(R.id.cardview);
            topicImage = (ImageView)itemView.findViewById(R.id.ic_image);
            title=(TextView)itemView.findViewById(R.id.text_title);
            imageContainer=(RelativeLayout) itemView.findViewById(R.id.imageLayout);
        }
    }
}
