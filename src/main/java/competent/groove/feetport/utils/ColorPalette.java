package competent.groove.feetport.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The colours given to user initials and departments, taken in turn.
 */
public class ColorPalette {

    private static final String[] COLORS = {
            "#E57373", "#F06292", "#BA68C8", "#9575CD", "#7986CB",
            "#64B5F6", "#4FC3F7", "#4DD0E1", "#4DB6AC", "#81C784",
            "#AED581", "#DCE775", "#FFD54F", "#FFB74D", "#FF8A65",
            "#A1887F", "#90A4AE", "#EF5350", "#AB47BC", "#5C6BC0",
            "#29B6F6", "#26A69A", "#9CCC65", "#FFA726", "#8D6E63"};

    /** 25 colours. */
    public static String[] getColors() {
        return COLORS.clone();
    }

    /** The same colours as a list. */
    public static List<String> getColorList() {
        return Arrays.asList(COLORS);
    }
}
