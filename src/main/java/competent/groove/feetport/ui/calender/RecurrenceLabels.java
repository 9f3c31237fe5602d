/*
 * Holds English words for recurrence labels as public static, non-final strings, so any code can
 * read or replace them at runtime.
 */
package competent.groove.feetport.ui.calender;

public class RecurrenceLabels {
    public static String everyLabel = "Every";
    public static String firstLabel = "First";
    public static String secondLabel = "Second";
    public static String thirdLabel = "Third";
    public static String fourthLabel = "Fourth";
    public static String fifthLabel = "Fifth";
    public static String lastLabel = "Last";
    public static String specificLabel = "Specific";

    /**
     * dayLabel is lowercase, while every other label here is capitalized.
     */
    public static String dayLabel = "day";
}
