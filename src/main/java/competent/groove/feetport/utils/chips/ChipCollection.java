package competent.groove.feetport.utils.chips;

import java.util.ArrayList;

/**
 * The chips of one group, reported whole to a ChipCollectionListener.
 */
public class ChipCollection<E> extends ArrayList<E> {
}
