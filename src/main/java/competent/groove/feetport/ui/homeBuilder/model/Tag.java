/*
 * Holds a name and an integer type in two private fields and exposes neither.
 */
package competent.groove.feetport.ui.homeBuilder.model;

public class Tag {
    private String mName;
    private int mType;
}
