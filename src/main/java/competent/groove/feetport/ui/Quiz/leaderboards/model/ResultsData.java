/*
 * Holds one entry of a topic's results: ResultPresenter sets rank and name only for the top three
 * and for the current user, flags the current user and stores the topic's entry total, which
 * ExpandedViewHolder then shows and forwards to the details screen.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.model;

public class ResultsData {

   private String rank_pos;
private String user_name;
private String designation="";
private String profile_url="";
private int total_counts;
private boolean is_you;

    public boolean isYou() {
        return is_you;
    }

    public void setYou(boolean is_you) {
        this.is_you = is_you;
    }


    public String getRankPos() {
        return rank_pos;
    }

    public void setRankPos(String rank_pos) {
        this.rank_pos = rank_pos;
    }

    public int getTotalCounts() {
        return total_counts;
    }

    public void setTotalCounts(int total_counts) {
        this.total_counts = total_counts;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }




}
