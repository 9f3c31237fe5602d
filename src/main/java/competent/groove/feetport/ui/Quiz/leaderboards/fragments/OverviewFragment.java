/*
 * Shows the user's place in a quiz and how results split into medium, low and high percentages.
 * onCreateView injects the presenter, hands it this fragment as its view and binds views.
 * loadArguments then writes the rank sentence from the host OverViewDetailsActivity and asks the
 * presenter for totals by topic and level. The presenter answers through showPercentages, which
 * fills three progress bars and three labels. Every step sits in try blocks that print failures
 * and carry on.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.leaderboards.OverViewDetailsActivity;
import competent.groove.feetport.ui.Quiz.leaderboards.presenter.OverviewPresenter;
import competent.groove.feetport.ui.Quiz.leaderboards.view.ProgressView;
import competent.groove.feetport.ui.base.BaseFragment;

import javax.inject.Inject;

public class OverviewFragment extends BaseFragment implements ProgressView {

    @BindView(R.id.medium_progressbar)
    ProgressBar medium_progressbar;
    @BindView(R.id.low_progressbar)
    ProgressBar low_progressbar;
    @BindView(R.id.high_progressbar)
    ProgressBar high_progressbar;
    @BindView(R.id.medium_text_percentage)
    TextView medium_text_percentage;
    @BindView(R.id.low_text_percentage)
    TextView low_text_percentage;
    @BindView(R.id.high_text_percentage)
    TextView high_text_percentage;
    @BindView(R.id.text_user_rank)
    TextView text_user_rank;
    @BindView(R.id.text_title)
    TextView text_title;
    @Inject
    OverviewPresenter mPresenter;
    /**
     * Both default to empty strings. bundle.getString returns null for a missing key, and the "" +
     * in the fetch call then sends the text "null".
     */
    String topicId="";
    String levelId="";

    private void loadArguments() {
        try {
            Bundle bundle = this.getArguments();
            if(bundle!=null){
                topicId = bundle.getString("topic_id");
                levelId = bundle.getString("level_id");
            }

            try {
                // The host must be an OverViewDetailsActivity whose userRank is a String. Any
                // other host, or a null rank, throws here and the catch skips both texts, though
                // the fetch below still runs.
                OverViewDetailsActivity activity = (OverViewDetailsActivity) getActivity();
                text_user_rank.setText(""+activity.userRank);


                String postfix = "";
                // Ranks ending in 1, 2 or 3 (but not 11, 12 or 13) get "st", "nd" and "rd"; any
                // other value gets "th".
                if(activity.userRank.endsWith("11") || activity.userRank.endsWith("12") || activity.userRank.endsWith("13")){
                    postfix = postfix + "th";
                }else if(activity.userRank.endsWith("1")){
                    postfix = postfix + "st";
                }else if(activity.userRank.endsWith("2")){
                    postfix = postfix + "nd";
                }else if(activity.userRank.endsWith("3")){
                    postfix = postfix + "rd";
                }else{
                    postfix = postfix + "th";
                }

                // Example: userRank "112" ends in "12", so the text reads "You came 112th ...";
                // "22" gives "22nd" and "101" gives "101st".
                String completeString = "You came "+activity.userRank+postfix+" in the total group of "+activity.catalogueCounts+" quiz participants. ";
                text_title.setText(""+completeString);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after views are bound, because the presenter's reply writes to them.
            mPresenter.fetchOverallDetails(""+topicId, ""+levelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPercentages(String mediumPercentage, String lowPercentage, String highPercentage){

        try {
            int percent = 0;
            // The bar gets the value truncated, not rounded, so "45.678" becomes 45. A value that
            // does not parse leaves the bar as it was, and the steps below still run.
            double d = Double.parseDouble(mediumPercentage);
            percent = (int) d;
            medium_progressbar.setProgress(percent);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }

        try {
            try {
                int percent = 0;
                double d = Double.parseDouble(lowPercentage);
                percent = (int) d;
                low_progressbar.setProgress(percent);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            try {
                int percent = 0;
                double d = Double.parseDouble(highPercentage);
                percent = (int) d;
                high_progressbar.setProgress(percent);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            try {
                // Exactly "0" is shown as "0%". Any other number gets two decimals, so "45.678"
                // shows "45.68%" and "0.0" shows "0.00%". String.format uses the default locale,
                // so the decimal mark can be a comma. A null or non-numeric value throws, and the
                // label keeps its old text.
                if(mediumPercentage.equalsIgnoreCase("0")){
                    mediumPercentage = mediumPercentage+"%";
                    medium_text_percentage.setText(""+mediumPercentage);
                }else{
                    mediumPercentage = String.format("%.2f", Double.parseDouble(mediumPercentage));
                    mediumPercentage = mediumPercentage+"%";
                    medium_text_percentage.setText(""+mediumPercentage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(lowPercentage.equalsIgnoreCase("0")){
                    lowPercentage = lowPercentage+"%";
                    low_text_percentage.setText(""+lowPercentage);
                }else{
                    lowPercentage = String.format("%.2f", Double.parseDouble(lowPercentage));
                    lowPercentage = lowPercentage+"%";
                    low_text_percentage.setText(""+lowPercentage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(highPercentage.equalsIgnoreCase("0")){
                    highPercentage = highPercentage+"%";
                    high_text_percentage.setText(""+highPercentage);
                }else{
                    highPercentage = String.format("%.2f", Double.parseDouble(highPercentage));
                    highPercentage = highPercentage+"%";
                    high_text_percentage.setText(""+highPercentage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leaderboard_overview, container, false);
        getActivityComponent().inject(this);
        // The presenter must be injected before bindView, and must have its view before
        // loadArguments asks it to fetch.
        mPresenter.bindView(this);
        ButterKnife.bind(this, view);

        loadArguments();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
