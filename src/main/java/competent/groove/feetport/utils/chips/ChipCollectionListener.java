/*
 * Callback contract for add, remove and change events, each passing a ChipCollection of the same
 * element type.
 */
package competent.groove.feetport.utils.chips;

public interface ChipCollectionListener<E> {

    void onAdded(ChipCollection<E> chipCollection);

    void onRemoved(ChipCollection<E> chipCollection);

    void onChanged(ChipCollection<E> chipCollection);
}
