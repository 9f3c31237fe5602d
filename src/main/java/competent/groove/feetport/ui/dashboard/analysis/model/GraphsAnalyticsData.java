/*
 * Holds private name, display and subject strings, with no methods.
 */
package competent.groove.feetport.ui.dashboard.analysis.model;

public class GraphsAnalyticsData {
    private String name;
    private String display;
    private String subject;

}
