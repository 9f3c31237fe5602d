/*
 * Immutable holder for the single string shown in a profile row; the value may be null.
 */
package competent.groove.feetport.ui.userprofile.adapter;

public class UserProfileRow {

    private String value;
    public UserProfileRow(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }


}
