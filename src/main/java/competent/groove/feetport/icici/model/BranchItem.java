/*
 * Holds one branch title, which BranchAdapter shows as a section header.
 */
package competent.groove.feetport.icici.model;

public class BranchItem {
    public String title;
}
