/*
 * Callback contract that receives the Chip when one is added or removed.
 */
package competent.groove.feetport.utils.chips;

public interface ChipListener {

    void onChipAdded(Chip chip);

    void onChipRemoved(Chip chip);
}
