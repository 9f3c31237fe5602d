/*
 * Binds one expanded leaderboard row of an accordion list: it looks up the item's topic in a map
 * of ResultsData lists, fills up to four rank slots and wires a See all button that opens
 * OverViewDetailsActivity. Holders read the activity and map that Factory.create stores in static
 * fields, so create has to run first, and a later create call replaces them for every holder. Each
 * bind hides all four slots and then shows only the ones the current data fills. The click handler
 * sends counts and user_rank, which the latest bind of this holder left behind.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.model;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sysdata.widget.accordion.ExpandableItemHolder;
import com.sysdata.widget.accordion.ItemAdapter;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.leaderboards.OverViewDetailsActivity;
import competent.groove.feetport.ui.dashboard.analysis.model.SampleItem;
import competent.groove.feetport.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import timber.log.Timber;

public class ExpandedViewHolder extends com.sysdata.widget.accordion.ExpandedViewHolder {

    private TextView mTitleTextView;
    private TextView text_no_content;
    private CardView card_layout;
    private LinearLayout layout_one,layout_two,layout_three,layout_user;
    private TextView text_title,text_rank;
    private TextView text_title1,text_rank1;
    private TextView text_title2,text_rank2;
    private TextView text_title3,text_rank3;
    private TextView text_score,text_score1,text_score2,text_score3;
    private TextView text_you,text_you1,text_you2,text_you3;
    private Button see_all;
    /**
     * Shared by every holder and set only by Factory.create; it is the Context for the details
     * Intent and the activity that starts it.
     */
    static Activity activity ;
    /**
     * Replaced on each bind by the map lookup; if the lookup throws, for instance when map is
     * null, the list from the previous bind stays.
     */
    ArrayList<ResultsData> data=new ArrayList<>();
    /**
     * Maps a topic key, which is the item's description, to that topic's results; shared by every
     * holder and set only by Factory.create.
     */
    static HashMap<String, ArrayList<ResultsData>> map ;
    /**
     * Total entry count of the bound topic, copied from the entries during bind; an empty list
     * leaves the previous bind's value.
     */
    int counts=0;
    /**
     * Rank string of the entry flagged as the current user, or empty if none; reset at the start
     * of each bind.
     */
    String user_rank="";
    /**
     * Fills the row for itemHolder.item, which must be a SampleItem whose description is the map
     * key; any exception is printed and binding stops at that point.
     */
    @Override
    protected void onBindItemView(final ExpandableItemHolder itemHolder) {
        try {
            mTitleTextView.setText(((SampleItem) itemHolder.item).getTitle());
            // Hide every slot first so a recycled holder does not keep rows from an earlier topic;
            // the loop below re-shows only the slots it fills.
            layout_one.setVisibility(View.GONE);
            layout_two.setVisibility(View.GONE);
            layout_three.setVisibility(View.GONE);
            layout_user.setVisibility(View.GONE);
            user_rank="";
            try {
                Timber.d("expandeddata  map "+map);
                Timber.d("expandeddata  121  "+String.valueOf(map.get(21)));
                // A topic with no key gives null here, so the size check below throws; that catch
                // leaves every slot hidden and the no-content text and button as they were, and
                // the listener is still set.
                data=map.get(((SampleItem) itemHolder.item).getDescription());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                Timber.d("expandeddata  "+data);
                // An empty list shows the no-content text and hides See all; otherwise the
                // reverse.
                if(data.size()==0)
                {
                    text_no_content.setVisibility(View.VISIBLE);
                    see_all.setVisibility(View.GONE);
                }
                else {
                    text_no_content.setVisibility(View.GONE);
                    see_all.setVisibility(View.VISIBLE);
                }
                // Each entry is routed by its rank string: "1", "2" and "3" go to the three podium
                // slots, any other rank to the user slot. With entries ranked 1, 2 and 7, slots
                // one, two and user show and slot three stays hidden; two entries for the same
                // slot leave the later one showing.
                for (int i = 0; i < data.size(); i++) {
                    Timber.d("expandeddata is you  " + data.get(i).isYou());
                    Timber.d("expandeddata is name  " + data.get(i).getUserName());
                    Timber.d("expandeddata is pos  " + data.get(i).getRankPos());
                    // ResultPresenter sets the same total on every entry of a topic, so the last
                    // one read is the topic total.
                    counts=data.get(i).getTotalCounts();
                    // Entries with a null rank are skipped; ResultPresenter leaves rank null for
                    // entries outside the top three that are not the current user.
                    if(data.get(i).getRankPos()!=null) {
                        //Below code to check the top 3 rankings
                        if (data.get(i).getRankPos().equalsIgnoreCase("1")) {
                            layout_one.setVisibility(View.VISIBLE);
                            text_title.setText(data.get(i).getUserName());
                            text_rank.setText(data.get(i).getRankPos());
                            //Below code to display the "you" tag where it is you in the top 3 rank
                            if(data.get(i).isYou()) {
                                user_rank=data.get(i).getRankPos();
                                text_you.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                text_you.setVisibility(View.GONE);
                            }
                        }
                        else if (data.get(i).getRankPos().equalsIgnoreCase("2")) {
                            layout_two.setVisibility(View.VISIBLE);
                            text_title1.setText(data.get(i).getUserName());
                            text_rank1.setText(data.get(i).getRankPos());
                            //Below code to display the "you" tag where it is you in the top 3 rank
                            if(data.get(i).isYou()) {
                                user_rank=data.get(i).getRankPos();
                                text_you1.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                text_you1.setVisibility(View.GONE);
                            }
                        }
                        else if (data.get(i).getRankPos().equalsIgnoreCase("3")) {
                            layout_three.setVisibility(View.VISIBLE);
                            text_title2.setText(data.get(i).getUserName());
                            text_rank2.setText(data.get(i).getRankPos());
                            //Below code to display the "you" tag where it is you in the top 3 rank
                            if(data.get(i).isYou()) {
                                user_rank=data.get(i).getRankPos();
                                text_you2.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                text_you2.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // The user slot takes any non-podium entry; from ResultPresenter that
                            // can only be the current user ranked below three.
                            layout_user.setVisibility(View.VISIBLE);
                            text_title3.setText(data.get(i).getUserName());
                            text_rank3.setText(data.get(i).getRankPos());
                            //Below code to display the "you" tag where it is you
                            if(data.get(i).isYou()) {
                                user_rank=data.get(i).getRankPos();
                                text_you3.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                text_you3.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener replaces the old one on every bind, so a click uses this item's
            // description with counts and user_rank as they stand at click time.
            see_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // All three extras are strings: the description as param2, the total as
                        // param1 and the user's rank, possibly empty, as param3.
                        Intent i = new Intent(activity, OverViewDetailsActivity.class);
                        i.putExtra(AppConstants.param2Key, "" + ((SampleItem) itemHolder.item).getDescription());
                        i.putExtra(AppConstants.param1Key, "" + counts);
                        i.putExtra(AppConstants.param3Key, "" + user_rank);
                        activity.startActivity(i);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is released on recycle; onBindItemView resets the slots on the next bind instead.
     */
    @Override
    protected void onRecycleItemView() {
        // stub
    }

    /**
     * Private so that holders are built only through Factory.createViewHolder. Every view is looked up once here,
     * not on each bind.
     */
    private ExpandedViewHolder(View itemView) {
        super(itemView);
        // findViewById gives null for an id the inflated layout lacks, and the matching field then
        // stays null.
        try {
            mTitleTextView = (TextView) itemView.findViewById(R.id.sample_layout_expanded_title);
            text_no_content = (TextView) itemView.findViewById(R.id.text_no_content);
            card_layout = (CardView) itemView.findViewById(R.id.card_layout);
            layout_one = (LinearLayout) itemView.findViewById(R.id.layout_one);
            layout_two = (LinearLayout) itemView.findViewById(R.id.layout_two);
            layout_three = (LinearLayout) itemView.findViewById(R.id.layout_three);
            layout_user = (LinearLayout) itemView.findViewById(R.id.layout_user);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_rank = (TextView) itemView.findViewById(R.id.text_rank);
            text_title1 = (TextView) itemView.findViewById(R.id.text_title1);
            text_rank1 = (TextView) itemView.findViewById(R.id.text_rank1);
            text_title2 = (TextView) itemView.findViewById(R.id.text_title2);
            text_rank2 = (TextView) itemView.findViewById(R.id.text_rank2);
            text_title3 = (TextView) itemView.findViewById(R.id.text_title3);
            text_rank3 = (TextView) itemView.findViewById(R.id.text_rank3);
            text_you = (TextView) itemView.findViewById(R.id.text_you);
            text_you1 = (TextView) itemView.findViewById(R.id.text_you1);
            text_you2 = (TextView) itemView.findViewById(R.id.text_you2);
            text_you3 = (TextView) itemView.findViewById(R.id.text_you3);
            see_all = (Button) itemView.findViewById(R.id.see_all);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates holders for the accordion adapter; create both builds a Factory and fills the static
     * activity and map that all holders read.
     */
    public static class Factory implements ItemAdapter.ItemViewHolder.Factory {

        private final int mItemViewLayoutId;
        /**
         * This constructor does not set the static activity and map, so holders from a Factory
         * built this way depend on an earlier create call.
         */
        public Factory(int itemViewLayoutId) {
            mItemViewLayoutId = itemViewLayoutId;
            Timber.d("graphsMetaData onSuccess 22 ");
        }

        public static Factory create(int itemViewLayoutId, Activity act, HashMap<String, ArrayList<ResultsData>> data) {
            map=data;
            activity=act;
            return new Factory(itemViewLayoutId);
        }

        @Override
        public ItemAdapter.ItemViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
            // viewType is inflated as a layout resource, so the view type passed in must be a
            // layout id.
            final View layout = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            Timber.d("graphsMetaData onSuccess 333 ");
            return new ExpandedViewHolder(layout);
        }

        @Override
        public int getItemViewLayoutId() {
            return mItemViewLayoutId;
        }
    }

}
