/*
 * Declares six public static int arrays of fixed values and no other members, so the class serves
 * only as a holder for these groups.
 */
package competent.groove.feetport;

public final class AttrGroups {

    /**
     * Each field is final only as a reference, so any code holding one of these arrays can still
     * overwrite its elements, and every reader of that array would then see the change.
     */
    public static final int[] styleableGroupA = new int[]{
            2130969077, 2130969079,
            2130969340
    };
    public static final int[] styleableGroupB = new int[]{
            2130968696, 2130968697, 2130968698,
            2130968877, 2130968878, 2130968879,
            2130968880
    };
    public static final int[] styleableGroupC = new int[]{
            2130968995, 2130968996, 2130968997,
            2130968998, 2130968999, 2130969000
    };
    public static final int[] styleableGroupD = new int[]{
            2130968910, 2130969018,
            2130969019, 2130969020, 2130969046
    };
    public static final int[] styleableGroupE = new int[]{
            16842948, 2130968642,
            2130970051
    };
    public static final int[] styleableGroupF = new int[]{
            2130968694, 2130968695,
            2130968939
    };
}
