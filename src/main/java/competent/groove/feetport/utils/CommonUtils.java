package competent.groove.feetport.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day labels ("dd MMM yy") that the quiz lists compare to tell today, yesterday and tomorrow.
 */
public class CommonUtils {

    public static String formatDate(Date date) {
        return DateUtils.formatToLabel(date);
    }

    public static String getCurrentDate() {
        return DateUtils.formatToLabel(new Date());
    }

    public static String getYesterdayDate() {
        return getDateAfterDays(-1);
    }

    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return DateUtils.formatToLabel(calendar.getTime());
    }
}
