/*
 * Holds the static text and drawable tables for onboarding pages, indexed by page position. The
 * feature arrays serve the default brand and the branch arrays serve the branch variant. Within
 * each set the arrays are read with the same index, so they must keep equal length and matching
 * order, currently five entries each.
 */
package competent.groove.feetport.fragment;

import competent.groove.feetport.R;

public class SceneData {
    public static String[] featureDescriptions = {
            "Complete tasks in a single place",
            "Stay updated with your performance",
            "Find & share files with contacts easily",
            "Mark in & out for the day with a selfie",
            "Navigate to locations on recommendations"};

    public static int[] featureIcons = {
            R.drawable.tasks,
            R.drawable.dashboards,
            R.drawable.file_manager,
            R.drawable.attendance,
            R.drawable.location_tracking
    };


    public static String[] branchDescriptions = {
            "Track important branch performance parameters",
            "Connect with top customers of your branch",
            "Get real time sales and service assistance",
            "Manage your schedule and approvals",
            "Get updated with latest happenings in Harborline Financial."
    };

    /**
     * Short titles that are shown as headers only in the branch variant.
     */
    public static String[] branchTitles = {
            "My Branch","My Customer","Support","iManage","iLife"
    };

    public static int[] branchIcons = {
            R.drawable.my_brach,
            R.drawable.my_customer,
            R.drawable.bm_support,
            R.drawable.bm_imanage,
            R.drawable.bm_ilife};
}
