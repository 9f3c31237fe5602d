/*
 * Plain holder for one overall-ranking entry that RankingPresenter fills from the JSON keys
 * position, full_name, designation and profile_pic; designation and profile URL default to empty
 * strings, while rank and name stay null until set.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.model;

public class RankingData {

   private String rank_pos;
private String user_name;
private String designation="";
private String profile_url="";
private boolean is_you;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getProfileUrl() {
        return profile_url;
    }

    public void setProfileUrl(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getRankPos() {
        return rank_pos;
    }

    public void setRankPos(String rank_pos) {
        this.rank_pos = rank_pos;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }




}
