/*
 * Plain holder for a beat plan summary: title, subtitle, route, status text, beat and territory
 * names, a list of item strings and a visit count. It has getters and setters and no other logic.
 */
package competent.groove.feetport.ui.beatPlan.model;

import java.util.List;

public class BeatPlanSummary {
    private String title, routeName, statusText, beatName, territoryName;
    /**
     * setItems stores the caller's list, and getItems returns that same list, so later changes the
     * caller makes show through.
     */
    private List<String> items;

    public String getTitle() {
        return title;
    }

    public List<String> getItems() {
        return items;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getVisitCount() {
        return visitCount;
    }
    /**
     * subtitle starts as "", so getSubtitle returns empty text rather than null until a value is
     * set. The other strings start as null and visitCount as 0.
     */
    private String subtitle = "";
    private int visitCount;


    public String getSubtitle() {
        return subtitle;
    }

    public String getBeatName() {
        return beatName;
    }

    public String getTerritoryName() {
        return territoryName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    private String selectedTabType;
    private int index;

    public String getSelectedTabType() {
        return beatName;
    }

    public int getIndex() {
        return visitCount;
    }
}
