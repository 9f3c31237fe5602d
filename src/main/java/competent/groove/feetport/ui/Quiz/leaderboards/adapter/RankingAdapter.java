/*
 * Shows each RankingData as a RecyclerView row with name, designation, rank and a round profile
 * picture. onCreateViewHolder builds a MyHolder, which binds the row views through ButterKnife.
 * onBindViewHolder then copies the item at that position into those views and loads the picture
 * with PicassoHelper from a URL resolved with the DataManager's company.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.Quiz.leaderboards.model.RankingData;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RankingAdapter extends RecyclerView.Adapter {

    DataManager dataManager;
    Activity activity;
    ArrayList<RankingData> rankings;

    public RankingAdapter(Activity activity, ArrayList<RankingData> rankings, DataManager dataManager) {
        this.activity = activity;
        this.rankings = rankings;
        this.dataManager = dataManager;
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The "" + prefix turns a null name, designation or rank into the text "null". If the
        // holder is not a MyHolder or the position is out of range, the outer catch prints the
        // error and the row keeps its old content.
        try {
            ((RankingAdapter.MyHolder) holder).text_title.setText("" + rankings.get(position).getUserName());
            ((RankingAdapter.MyHolder) holder).text_designation.setText("" + rankings.get(position).getDesignation());
            ((RankingAdapter.MyHolder) holder).text_rank.setText("" + rankings.get(position).getRankPos());
            try {
                // The picture is skipped for a null, empty or literal "null" URL in any case. The
                // drawable is then cleared so a recycled row does not show the previous user's
                // picture. A failure here has its own catch, so the texts set above stay.
                if (rankings.get(position).getProfileUrl() != null && rankings.get(position).getProfileUrl().length() != 0 &&
                        !rankings.get(position).getProfileUrl().equalsIgnoreCase("null")) {
                    PicassoHelper.loadImage(AzureSasUtils.resolveFileUrl(rankings.get(position).getProfileUrl(),
                            dataManager.getCompany()) + "", ((RankingAdapter.MyHolder) holder).iv_profile_pic, activity);
                } else {
                    ((RankingAdapter.MyHolder) holder).iv_profile_pic.setImageDrawable(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Attach is false because RecyclerView adds the row itself. The parent is still passed so
        // the layout's size parameters apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quiz_leaderboard_ranking, viewGroup, false);
        return new RankingAdapter.MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_designation)
        TextView text_designation;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.iv_profile_pic)
        CircleImageView iv_profile_pic;
        @BindView(R.id.text_rank)
        TextView text_rank;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
