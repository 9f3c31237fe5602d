/*
 * Holds fixed int arrays named ATTRS_SET_nn and int constants that name positions inside them, so
 * callers can read an entry by name instead of by a literal offset. Each ATTR_SET_nn_INDEX_k
 * constant equals k and only has meaning for the array with the same nn. The same value can sit at
 * different positions in different arrays, so a constant from one set cannot be used on another.
 * Every array here is in ascending order, so adding a value shifts the positions after it and the
 * matching constants must change with it. There are no methods and no per-instance state;
 * everything is static.
 */
package app.theme.attrs;

/**
 * Styleable attribute id arrays and the indices into them.
 * Each ATTR_SET_nn_INDEX_k holds the position k inside the array ATTRS_SET_nn.
 */
public final class ThemeAttrIds {
    /**
     * The constants are interleaved across sets rather than grouped, so the nn in the name tells
     * which array a constant belongs to, not where it sits in this file. For example, 5 selects
     * ATTRS_SET_04[5], which is 2130968680.
     */
    public static final int ATTR_SET_04_INDEX_5 = 5;
    public static final int ATTR_SET_06_INDEX_2 = 2;
    /**
     * ATTRS_SET_13 has 37 entries, but its constants cover only positions 0 to 7, 28 to 32, 35 and
     * 36. Other positions can be read only by a literal index. Here 29 selects ATTRS_SET_13[29],
     * which is 2130969318.
     */
    public static final int ATTR_SET_13_INDEX_29 = 29;
    public static final int ATTR_SET_21_INDEX_1 = 1;
    public static final int ATTR_SET_35_INDEX_0 = 0;
    /**
     * Each INDEX constant is a compile-time constant, so javac copies its value into the code that
     * reads it. If a value here changes, that code must be recompiled to see the change. For
     * example, 36 selects ATTRS_SET_37[36], which is 2130969303.
     */
    public static final int ATTR_SET_37_INDEX_36 = 36;
    public static final int ATTR_SET_04_INDEX_6 = 6;
    public static final int ATTR_SET_06_INDEX_3 = 3;
    public static final int ATTR_SET_13_INDEX_30 = 30;
    public static final int ATTR_SET_21_INDEX_2 = 2;
    /**
     * ATTRS_SET_30 has exactly one element, so 0 is its only valid index; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_SET_30_INDEX_0 = 0;
    public static final int ATTR_SET_35_INDEX_1 = 1;
    public static final int ATTR_SET_37_INDEX_37 = 37;
    public static final int ATTR_SET_04_INDEX_7 = 7;
    public static final int ATTR_SET_06_INDEX_4 = 4;
    public static final int ATTR_SET_13_INDEX_31 = 31;
    public static final int ATTR_SET_21_INDEX_3 = 3;
    public static final int ATTR_SET_35_INDEX_2 = 2;
    public static final int ATTR_SET_37_INDEX_38 = 38;
    public static final int ATTR_SET_04_INDEX_8 = 8;
    public static final int ATTR_SET_06_INDEX_5 = 5;
    public static final int ATTR_SET_13_INDEX_32 = 32;
    public static final int ATTR_SET_21_INDEX_4 = 4;
    public static final int ATTR_SET_31_INDEX_0 = 0;
    public static final int ATTR_SET_35_INDEX_3 = 3;
    public static final int ATTR_SET_37_INDEX_39 = 39;
    public static final int ATTR_SET_04_INDEX_9 = 9;
    public static final int ATTR_SET_06_INDEX_6 = 6;
    /**
     * Set 13 skips from 32 to 35, so positions 33 and 34 (values 2130970012 and 2130970015) have
     * no name. Here 35 selects 2130970027.
     */
    public static final int ATTR_SET_13_INDEX_35 = 35;
    public static final int ATTR_SET_21_INDEX_5 = 5;
    public static final int ATTR_SET_35_INDEX_4 = 4;
    public static final int ATTR_SET_37_INDEX_40 = 40;
    public static final int ATTR_SET_04_INDEX_10 = 10;
    /**
     * 36 is the last position of the 37-entry ATTRS_SET_13 and selects 2130970288.
     */
    public static final int ATTR_SET_13_INDEX_36 = 36;
    public static final int ATTR_SET_21_INDEX_6 = 6;
    public static final int ATTR_SET_32_INDEX_0 = 0;
    public static final int ATTR_SET_35_INDEX_5 = 5;
    public static final int ATTR_SET_37_INDEX_41 = 41;
    public static final int ATTR_SET_04_INDEX_11 = 11;
    /**
     * ATTRS_SET_07 has two entries, and both are named: INDEX_0 gives 2130968884 and INDEX_1 gives
     * 2130968887.
     */
    public static final int ATTR_SET_07_INDEX_0 = 0;
    public static final int ATTR_SET_21_INDEX_7 = 7;
    public static final int ATTR_SET_32_INDEX_1 = 1;
    public static final int ATTR_SET_35_INDEX_6 = 6;
    public static final int ATTR_SET_37_INDEX_42 = 42;
    public static final int ATTR_SET_07_INDEX_1 = 1;
    public static final int ATTR_SET_14_INDEX_0 = 0;
    public static final int ATTR_SET_21_INDEX_8 = 8;
    public static final int ATTR_SET_32_INDEX_2 = 2;
    public static final int ATTR_SET_35_INDEX_7 = 7;
    public static final int ATTR_SET_37_INDEX_43 = 43;
    /**
     * ATTRS_SET_05 has 42 entries (positions 0 to 41). Its constants name every position except
     * 38.
     */
    public static final int ATTR_SET_05_INDEX_0 = 0;
    public static final int ATTR_SET_21_INDEX_9 = 9;
    public static final int ATTR_SET_32_INDEX_3 = 3;
    public static final int ATTR_SET_35_INDEX_8 = 8;
    public static final int ATTR_SET_37_INDEX_44 = 44;
    public static final int ATTR_SET_05_INDEX_1 = 1;
    public static final int ATTR_SET_08_INDEX_0 = 0;
    /**
     * Only positions 9 and 10 of the 11-entry ATTRS_SET_15 have constants: [9] is 2130969577 and
     * [10], the last entry, is 2130969685.
     */
    public static final int ATTR_SET_15_INDEX_9 = 9;
    public static final int ATTR_SET_32_INDEX_4 = 4;
    public static final int ATTR_SET_35_INDEX_9 = 9;
    public static final int ATTR_SET_37_INDEX_45 = 45;
    public static final int ATTR_SET_05_INDEX_2 = 2;
    public static final int ATTR_SET_08_INDEX_1 = 1;
    public static final int ATTR_SET_15_INDEX_10 = 10;
    /**
     * ATTRS_SET_22 and ATTRS_SET_23 hold the same two values in the same order, so INDEX_0 of
     * either gives 2130968762. They are still two separate array objects.
     */
    public static final int ATTR_SET_22_INDEX_0 = 0;
    public static final int ATTR_SET_32_INDEX_5 = 5;
    public static final int ATTR_SET_35_INDEX_10 = 10;
    public static final int ATTR_SET_37_INDEX_46 = 46;
    public static final int ATTR_SET_05_INDEX_3 = 3;
    public static final int ATTR_SET_08_INDEX_2 = 2;
    public static final int ATTR_SET_22_INDEX_1 = 1;
    public static final int ATTR_SET_32_INDEX_6 = 6;
    /**
     * Set 35 has no constants for positions 11 and 13. INDEX_12 gives 2130969205 and INDEX_14
     * gives 2130970158.
     */
    public static final int ATTR_SET_35_INDEX_12 = 12;
    public static final int ATTR_SET_37_INDEX_47 = 47;
    public static final int ATTR_SET_05_INDEX_4 = 4;
    public static final int ATTR_SET_16_INDEX_0 = 0;
    public static final int ATTR_SET_32_INDEX_7 = 7;
    public static final int ATTR_SET_35_INDEX_14 = 14;
    public static final int ATTR_SET_37_INDEX_48 = 48;
    public static final int ATTR_SET_05_INDEX_5 = 5;
    public static final int ATTR_SET_09_INDEX_0 = 0;
    public static final int ATTR_SET_16_INDEX_1 = 1;
    public static final int ATTR_SET_23_INDEX_0 = 0;
    public static final int ATTR_SET_32_INDEX_8 = 8;
    public static final int ATTR_SET_37_INDEX_49 = 49;
    public static final int ATTR_SET_05_INDEX_6 = 6;
    public static final int ATTR_SET_09_INDEX_1 = 1;
    public static final int ATTR_SET_16_INDEX_2 = 2;
    public static final int ATTR_SET_23_INDEX_1 = 1;
    public static final int ATTR_SET_32_INDEX_9 = 9;
    /**
     * ATTRS_SET_36 is a one-element array, so this 0 is its only usable index.
     */
    public static final int ATTR_SET_36_INDEX_0 = 0;
    public static final int ATTR_SET_37_INDEX_50 = 50;
    public static final int ATTR_SET_05_INDEX_7 = 7;
    public static final int ATTR_SET_09_INDEX_2 = 2;
    public static final int ATTR_SET_37_INDEX_51 = 51;
    public static final int ATTR_SET_05_INDEX_8 = 8;
    public static final int ATTR_SET_09_INDEX_3 = 3;
    public static final int ATTR_SET_17_INDEX_0 = 0;
    public static final int ATTR_SET_24_INDEX_0 = 0;
    public static final int ATTR_SET_33_INDEX_0 = 0;
    /**
     * ATTRS_SET_37[0] is 16842766, the same value that ATTRS_SET_13[0] holds. This is a case where
     * one value has the same position in two sets.
     */
    public static final int ATTR_SET_37_INDEX_0 = 0;
    public static final int ATTR_SET_37_INDEX_52 = 52;
    public static final int ATTR_SET_05_INDEX_9 = 9;
    public static final int ATTR_SET_09_INDEX_4 = 4;
    public static final int ATTR_SET_24_INDEX_1 = 1;
    public static final int ATTR_SET_33_INDEX_1 = 1;
    public static final int ATTR_SET_37_INDEX_1 = 1;
    /**
     * Set 37 jumps from 52 to 55. Positions 53 and 54 hold 2130970012 and 2130970015 and have no
     * named constant. Position 55 holds 2130970063.
     */
    public static final int ATTR_SET_37_INDEX_55 = 55;
    public static final int ATTR_SET_05_INDEX_10 = 10;
    public static final int ATTR_SET_09_INDEX_5 = 5;
    public static final int ATTR_SET_18_INDEX_0 = 0;
    public static final int ATTR_SET_33_INDEX_2 = 2;
    public static final int ATTR_SET_37_INDEX_2 = 2;
    public static final int ATTR_SET_37_INDEX_56 = 56;
    public static final int ATTR_SET_05_INDEX_11 = 11;
    public static final int ATTR_SET_09_INDEX_6 = 6;
    public static final int ATTR_SET_18_INDEX_1 = 1;
    public static final int ATTR_SET_25_INDEX_0 = 0;
    public static final int ATTR_SET_33_INDEX_3 = 3;
    public static final int ATTR_SET_37_INDEX_3 = 3;
    public static final int ATTR_SET_37_INDEX_57 = 57;
    public static final int ATTR_SET_05_INDEX_12 = 12;
    public static final int ATTR_SET_09_INDEX_7 = 7;
    public static final int ATTR_SET_18_INDEX_2 = 2;
    public static final int ATTR_SET_25_INDEX_1 = 1;
    public static final int ATTR_SET_33_INDEX_4 = 4;
    public static final int ATTR_SET_37_INDEX_4 = 4;
    public static final int ATTR_SET_37_INDEX_58 = 58;
    public static final int ATTR_SET_05_INDEX_13 = 13;
    public static final int ATTR_SET_09_INDEX_8 = 8;
    public static final int ATTR_SET_18_INDEX_3 = 3;
    public static final int ATTR_SET_25_INDEX_2 = 2;
    public static final int ATTR_SET_33_INDEX_5 = 5;
    public static final int ATTR_SET_37_INDEX_5 = 5;
    public static final int ATTR_SET_37_INDEX_59 = 59;
    public static final int ATTR_SET_05_INDEX_14 = 14;
    public static final int ATTR_SET_09_INDEX_9 = 9;
    public static final int ATTR_SET_18_INDEX_4 = 4;
    public static final int ATTR_SET_33_INDEX_6 = 6;
    public static final int ATTR_SET_37_INDEX_6 = 6;
    public static final int ATTR_SET_37_INDEX_60 = 60;
    public static final int ATTR_SET_05_INDEX_15 = 15;
    public static final int ATTR_SET_09_INDEX_10 = 10;
    public static final int ATTR_SET_18_INDEX_5 = 5;
    public static final int ATTR_SET_26_INDEX_0 = 0;
    public static final int ATTR_SET_33_INDEX_7 = 7;
    public static final int ATTR_SET_37_INDEX_7 = 7;
    public static final int ATTR_SET_37_INDEX_61 = 61;
    public static final int ATTR_SET_05_INDEX_16 = 16;
    public static final int ATTR_SET_09_INDEX_11 = 11;
    public static final int ATTR_SET_18_INDEX_6 = 6;
    public static final int ATTR_SET_26_INDEX_1 = 1;
    public static final int ATTR_SET_37_INDEX_8 = 8;
    public static final int ATTR_SET_37_INDEX_62 = 62;
    public static final int ATTR_SET_05_INDEX_17 = 17;
    public static final int ATTR_SET_09_INDEX_12 = 12;
    public static final int ATTR_SET_18_INDEX_7 = 7;
    public static final int ATTR_SET_26_INDEX_2 = 2;
    public static final int ATTR_SET_34_INDEX_0 = 0;
    public static final int ATTR_SET_37_INDEX_9 = 9;
    public static final int ATTR_SET_05_INDEX_18 = 18;
    public static final int ATTR_SET_09_INDEX_13 = 13;
    public static final int ATTR_SET_18_INDEX_8 = 8;
    public static final int ATTR_SET_34_INDEX_1 = 1;
    public static final int ATTR_SET_37_INDEX_10 = 10;
    /**
     * ATTRS_SET_38 has three entries, and INDEX_0 through INDEX_2 name all of them.
     */
    public static final int ATTR_SET_38_INDEX_0 = 0;
    /**
     * ATTRS_SET_01 has eight entries, and INDEX_0 through INDEX_7 name every position, so no
     * literal offset is needed for this set.
     */
    public static final int ATTR_SET_01_INDEX_0 = 0;
    public static final int ATTR_SET_05_INDEX_19 = 19;
    public static final int ATTR_SET_09_INDEX_14 = 14;
    public static final int ATTR_SET_18_INDEX_9 = 9;
    public static final int ATTR_SET_27_INDEX_0 = 0;
    public static final int ATTR_SET_34_INDEX_2 = 2;
    public static final int ATTR_SET_37_INDEX_11 = 11;
    public static final int ATTR_SET_38_INDEX_1 = 1;
    public static final int ATTR_SET_01_INDEX_1 = 1;
    public static final int ATTR_SET_05_INDEX_20 = 20;
    public static final int ATTR_SET_09_INDEX_15 = 15;
    public static final int ATTR_SET_18_INDEX_10 = 10;
    public static final int ATTR_SET_34_INDEX_3 = 3;
    public static final int ATTR_SET_37_INDEX_12 = 12;
    public static final int ATTR_SET_38_INDEX_2 = 2;
    public static final int ATTR_SET_01_INDEX_2 = 2;
    public static final int ATTR_SET_05_INDEX_21 = 21;
    public static final int ATTR_SET_09_INDEX_16 = 16;
    public static final int ATTR_SET_18_INDEX_11 = 11;
    public static final int ATTR_SET_28_INDEX_0 = 0;
    public static final int ATTR_SET_34_INDEX_4 = 4;
    public static final int ATTR_SET_37_INDEX_13 = 13;
    public static final int ATTR_SET_01_INDEX_3 = 3;
    public static final int ATTR_SET_05_INDEX_22 = 22;
    public static final int ATTR_SET_18_INDEX_12 = 12;
    public static final int ATTR_SET_28_INDEX_1 = 1;
    public static final int ATTR_SET_34_INDEX_5 = 5;
    public static final int ATTR_SET_37_INDEX_14 = 14;
    public static final int ATTR_SET_01_INDEX_4 = 4;
    public static final int ATTR_SET_05_INDEX_23 = 23;
    public static final int ATTR_SET_10_INDEX_0 = 0;
    public static final int ATTR_SET_18_INDEX_13 = 13;
    public static final int ATTR_SET_28_INDEX_2 = 2;
    public static final int ATTR_SET_34_INDEX_6 = 6;
    public static final int ATTR_SET_37_INDEX_15 = 15;
    public static final int ATTR_SET_01_INDEX_5 = 5;
    public static final int ATTR_SET_05_INDEX_24 = 24;
    public static final int ATTR_SET_10_INDEX_1 = 1;
    public static final int ATTR_SET_18_INDEX_14 = 14;
    public static final int ATTR_SET_28_INDEX_3 = 3;
    public static final int ATTR_SET_34_INDEX_7 = 7;
    public static final int ATTR_SET_37_INDEX_16 = 16;
    public static final int ATTR_SET_01_INDEX_6 = 6;
    public static final int ATTR_SET_05_INDEX_25 = 25;
    public static final int ATTR_SET_18_INDEX_15 = 15;
    public static final int ATTR_SET_28_INDEX_4 = 4;
    public static final int ATTR_SET_34_INDEX_8 = 8;
    public static final int ATTR_SET_37_INDEX_17 = 17;
    public static final int ATTR_SET_01_INDEX_7 = 7;
    public static final int ATTR_SET_05_INDEX_26 = 26;
    public static final int ATTR_SET_11_INDEX_0 = 0;
    public static final int ATTR_SET_18_INDEX_16 = 16;
    public static final int ATTR_SET_28_INDEX_5 = 5;
    public static final int ATTR_SET_34_INDEX_9 = 9;
    public static final int ATTR_SET_37_INDEX_18 = 18;
    public static final int ATTR_SET_05_INDEX_27 = 27;
    /**
     * Set 11 names positions 0, 2, 3, 4 and 5 of its six entries. Position 1, which holds
     * 2130969081, has no constant.
     */
    public static final int ATTR_SET_11_INDEX_2 = 2;
    /**
     * Set 18 skips positions 17 and 18, which hold 2130970012 and 2130970015. INDEX_19 gives
     * 2130970082.
     */
    public static final int ATTR_SET_18_INDEX_19 = 19;
    public static final int ATTR_SET_28_INDEX_6 = 6;
    public static final int ATTR_SET_34_INDEX_10 = 10;
    public static final int ATTR_SET_37_INDEX_19 = 19;
    public static final int ATTR_SET_02_INDEX_0 = 0;
    public static final int ATTR_SET_05_INDEX_28 = 28;
    public static final int ATTR_SET_11_INDEX_3 = 3;
    public static final int ATTR_SET_18_INDEX_20 = 20;
    public static final int ATTR_SET_28_INDEX_7 = 7;
    public static final int ATTR_SET_34_INDEX_11 = 11;
    public static final int ATTR_SET_37_INDEX_20 = 20;
    public static final int ATTR_SET_02_INDEX_1 = 1;
    public static final int ATTR_SET_05_INDEX_29 = 29;
    public static final int ATTR_SET_11_INDEX_4 = 4;
    public static final int ATTR_SET_28_INDEX_8 = 8;
    public static final int ATTR_SET_34_INDEX_12 = 12;
    public static final int ATTR_SET_37_INDEX_21 = 21;
    public static final int ATTR_SET_05_INDEX_30 = 30;
    public static final int ATTR_SET_11_INDEX_5 = 5;
    public static final int ATTR_SET_19_INDEX_0 = 0;
    public static final int ATTR_SET_28_INDEX_9 = 9;
    public static final int ATTR_SET_34_INDEX_13 = 13;
    public static final int ATTR_SET_37_INDEX_22 = 22;
    public static final int ATTR_SET_03_INDEX_0 = 0;
    public static final int ATTR_SET_05_INDEX_31 = 31;
    public static final int ATTR_SET_19_INDEX_1 = 1;
    public static final int ATTR_SET_28_INDEX_10 = 10;
    public static final int ATTR_SET_34_INDEX_14 = 14;
    public static final int ATTR_SET_37_INDEX_23 = 23;
    public static final int ATTR_SET_03_INDEX_1 = 1;
    public static final int ATTR_SET_05_INDEX_32 = 32;
    public static final int ATTR_SET_12_INDEX_0 = 0;
    public static final int ATTR_SET_19_INDEX_2 = 2;
    public static final int ATTR_SET_28_INDEX_11 = 11;
    public static final int ATTR_SET_34_INDEX_15 = 15;
    public static final int ATTR_SET_37_INDEX_24 = 24;
    public static final int ATTR_SET_03_INDEX_2 = 2;
    public static final int ATTR_SET_05_INDEX_33 = 33;
    public static final int ATTR_SET_12_INDEX_1 = 1;
    public static final int ATTR_SET_28_INDEX_12 = 12;
    public static final int ATTR_SET_34_INDEX_16 = 16;
    public static final int ATTR_SET_37_INDEX_25 = 25;
    public static final int ATTR_SET_03_INDEX_3 = 3;
    public static final int ATTR_SET_05_INDEX_34 = 34;
    /**
     * Set 20 names positions 1 to 4 and 6 to 9 of its ten entries. Positions 0 and 5 have no
     * constants.
     */
    public static final int ATTR_SET_20_INDEX_1 = 1;
    public static final int ATTR_SET_28_INDEX_13 = 13;
    public static final int ATTR_SET_34_INDEX_17 = 17;
    public static final int ATTR_SET_37_INDEX_26 = 26;
    public static final int ATTR_SET_03_INDEX_4 = 4;
    public static final int ATTR_SET_05_INDEX_35 = 35;
    public static final int ATTR_SET_13_INDEX_0 = 0;
    public static final int ATTR_SET_20_INDEX_2 = 2;
    public static final int ATTR_SET_28_INDEX_14 = 14;
    public static final int ATTR_SET_34_INDEX_18 = 18;
    public static final int ATTR_SET_37_INDEX_27 = 27;
    public static final int ATTR_SET_03_INDEX_5 = 5;
    public static final int ATTR_SET_05_INDEX_36 = 36;
    public static final int ATTR_SET_13_INDEX_1 = 1;
    public static final int ATTR_SET_20_INDEX_3 = 3;
    public static final int ATTR_SET_28_INDEX_15 = 15;
    public static final int ATTR_SET_34_INDEX_19 = 19;
    public static final int ATTR_SET_37_INDEX_28 = 28;
    public static final int ATTR_SET_03_INDEX_6 = 6;
    public static final int ATTR_SET_05_INDEX_37 = 37;
    public static final int ATTR_SET_13_INDEX_2 = 2;
    public static final int ATTR_SET_20_INDEX_4 = 4;
    public static final int ATTR_SET_28_INDEX_16 = 16;
    public static final int ATTR_SET_34_INDEX_20 = 20;
    public static final int ATTR_SET_37_INDEX_29 = 29;
    /**
     * Set 5 jumps from 37 to 39. ATTRS_SET_05[38] is 2130970015 and [39] is 2130970027.
     */
    public static final int ATTR_SET_05_INDEX_39 = 39;
    public static final int ATTR_SET_13_INDEX_3 = 3;
    public static final int ATTR_SET_20_INDEX_6 = 6;
    public static final int ATTR_SET_28_INDEX_17 = 17;
    public static final int ATTR_SET_34_INDEX_21 = 21;
    public static final int ATTR_SET_37_INDEX_30 = 30;
    public static final int ATTR_SET_04_INDEX_0 = 0;
    public static final int ATTR_SET_05_INDEX_40 = 40;
    public static final int ATTR_SET_13_INDEX_4 = 4;
    public static final int ATTR_SET_20_INDEX_7 = 7;
    public static final int ATTR_SET_28_INDEX_18 = 18;
    public static final int ATTR_SET_34_INDEX_22 = 22;
    public static final int ATTR_SET_37_INDEX_31 = 31;
    public static final int ATTR_SET_04_INDEX_1 = 1;
    public static final int ATTR_SET_05_INDEX_41 = 41;
    public static final int ATTR_SET_13_INDEX_5 = 5;
    public static final int ATTR_SET_20_INDEX_8 = 8;
    public static final int ATTR_SET_28_INDEX_19 = 19;
    public static final int ATTR_SET_34_INDEX_23 = 23;
    public static final int ATTR_SET_37_INDEX_32 = 32;
    public static final int ATTR_SET_04_INDEX_2 = 2;
    public static final int ATTR_SET_13_INDEX_6 = 6;
    public static final int ATTR_SET_20_INDEX_9 = 9;
    public static final int ATTR_SET_28_INDEX_20 = 20;
    public static final int ATTR_SET_34_INDEX_24 = 24;
    public static final int ATTR_SET_37_INDEX_33 = 33;
    public static final int ATTR_SET_04_INDEX_3 = 3;
    public static final int ATTR_SET_06_INDEX_0 = 0;
    public static final int ATTR_SET_13_INDEX_7 = 7;
    public static final int ATTR_SET_34_INDEX_25 = 25;
    public static final int ATTR_SET_37_INDEX_34 = 34;
    public static final int ATTR_SET_04_INDEX_4 = 4;
    public static final int ATTR_SET_06_INDEX_1 = 1;
    public static final int ATTR_SET_13_INDEX_28 = 28;
    public static final int ATTR_SET_21_INDEX_0 = 0;
    public static final int ATTR_SET_29_INDEX_0 = 0;
    /**
     * This is the last index constant; the array declarations follow. Reading any INDEX constant
     * from other code does not start initialization of this class, because each one is a constant
     * variable.
     */
    public static final int ATTR_SET_37_INDEX_35 = 35;
    /**
     * The arrays are created in text order when the class is initialized, which happens the first
     * time one of them is used. Their order in the file has no link to their set numbers.
     */
    public static final int[] ATTRS_SET_30 = {2130969556};
    public static final int[] ATTRS_SET_31 = {2130968682};
    /**
     * All ten entries are ascending, and INDEX_0 through INDEX_9 name each one.
     */
    public static final int[] ATTRS_SET_32 = {2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988};
    public static final int[] ATTRS_SET_07 = {2130968884, 2130968887};
    /**
     * This single value is also the first entry of ATTRS_SET_12, but there it is paired with
     * 2130968676.
     */
    public static final int[] ATTRS_SET_14 = {2130968675};
    /**
     * There are 42 ascending entries. The pair 2130970012, 2130970015 sits at positions 37 and 38
     * here; in ATTRS_SET_24 it sits at 0 and 1.
     */
    public static final int[] ATTRS_SET_05 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968826, 2130968827, 2130968830, 2130968831, 2130968834, 2130968835, 2130968836, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968850, 2130968851, 2130968852, 2130968854, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969097, 2130969306, 2130969337, 2130969342, 2130969973, 2130970012, 2130970015, 2130970027, 2130970190, 2130970198};
    public static final int[] ATTRS_SET_08 = {2130968885, 2130969730, 2130970009};
    public static final int[] ATTRS_SET_15 = {16842927, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969577, 2130969685};
    public static final int[] ATTRS_SET_22 = {2130968762, 2130970289};
    public static final int[] ATTRS_SET_16 = {16843017, 16843264, 2130969222};
    public static final int[] ATTRS_SET_09 = {2130968907, 2130968908, 2130968974, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969745, 2130969984, 2130969986, 2130970076, 2130970223, 2130970224, 2130970235};
    /**
     * This array has the same contents as ATTRS_SET_22; each has its own INDEX_0 and INDEX_1
     * constants.
     */
    public static final int[] ATTRS_SET_23 = {2130968762, 2130970289};
    public static final int[] ATTRS_SET_36 = {2130970191};
    public static final int[] ATTRS_SET_17 = {16843296};
    /**
     * The pair 2130970012, 2130970015 also appears at positions 11–12 of ATTRS_SET_04, 33–34 of
     * ATTRS_SET_13, 17–18 of ATTRS_SET_18, 21–22 of ATTRS_SET_28 and 53–54 of ATTRS_SET_37. This
     * shows why an index constant is valid only for its own set.
     */
    public static final int[] ATTRS_SET_24 = {2130970012, 2130970015};
    /**
     * There are eight ascending entries, and INDEX_0 through INDEX_7 name all of them.
     */
    public static final int[] ATTRS_SET_33 = {16843039, 2130968609, 2130968634, 2130968660, 2130968663, 2130968664, 2130969081, 2130969739};
    /**
     * This is the largest array, with 63 entries at positions 0 to 62. Its constants reach 62 but
     * leave out 53 and 54.
     */
    public static final int[] ATTRS_SET_37 = {16842766, 16842906, 16843088, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969109, 2130969301, 2130969302, 2130969303, 2130969304, 2130969309, 2130969310, 2130969312, 2130969313, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969915, 2130969916, 2130969917, 2130969927, 2130969928, 2130969929, 2130970012, 2130970015, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970090, 2130970091, 2130970092};
    /**
     * There are 21 entries. Positions 1 to 4 hold the same four values as positions 0 to 3 of
     * ATTRS_SET_21.
     */
    public static final int[] ATTRS_SET_18 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968983, 2130969081, 2130969336, 2130969338, 2130969339, 2130969341, 2130969343, 2130969344, 2130969973, 2130970012, 2130970015, 2130970082, 2130970083};
    /**
     * This array and ATTRS_SET_26 share their last two values at positions 1 and 2. They differ
     * only at position 0.
     */
    public static final int[] ATTRS_SET_25 = {16843958, 16844159, 2130969682};
    public static final int[] ATTRS_SET_26 = {16842804, 16844159, 2130969682};
    /**
     * There are 26 entries, named by INDEX_0 through INDEX_25. The values rise by one from
     * 2130970100 but skip 2130970113 and 2130970124, so after position 12 a value minus 2130970100
     * is no longer its index. For example, [13] is 2130970114.
     */
    public static final int[] ATTRS_SET_34 = {2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970125, 2130970126, 2130970127};
    public static final int[] ATTRS_SET_38 = {16842804, 2130969095, 2130969096};
    public static final int[] ATTRS_SET_01 = {16842964, 16843919, 16844096, 2130969081, 2130969108, 2130969675, 2130969676, 2130970075};
    public static final int[] ATTRS_SET_27 = {2130969858};
    /**
     * There are 23 entries. Constants name positions 0 to 20; the final two, 2130970012 and
     * 2130970015, have none.
     */
    public static final int[] ATTRS_SET_28 = {16842964, 16842973, 16843039, 2130969081, 2130969299, 2130969560, 2130969562, 2130969564, 2130969565, 2130969566, 2130969567, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969580, 2130969583, 2130969779, 2130970012, 2130970015};
    public static final int[] ATTRS_SET_10 = {2130969606, 2130969607};
    /**
     * There are six entries, and position 1 holds 2130969081 without a named constant.
     */
    public static final int[] ATTRS_SET_11 = {2130968906, 2130969081, 2130969117, 2130969306, 2130970027, 2130970037};
    public static final int[] ATTRS_SET_02 = {2130969671, 2130969672};
    public static final int[] ATTRS_SET_19 = {2130968824, 2130970007, 2130970040};
    public static final int[] ATTRS_SET_03 = {2130968655, 2130968665, 2130968667, 2130969316, 2130969741, 2130969866, 2130970297};
    public static final int[] ATTRS_SET_12 = {2130968675, 2130968676};
    /**
     * There are ten entries. Constants skip position 0 (16843277) and position 5 (2130969862).
     */
    public static final int[] ATTRS_SET_20 = {16843277, 2130969023, 2130969024, 2130969025, 2130969026, 2130969862, 2130969951, 2130970325, 2130970326, 2130970327};
    /**
     * There are 37 entries. The values at positions 6 to 27 come from a run that starts at
     * 2130969125 but skips some numbers.
     */
    public static final int[] ATTRS_SET_13 = {16842766, 2130968663, 2130968664, 2130968695, 2130969081, 2130969097, 2130969125, 2130969126, 2130969128, 2130969129, 2130969130, 2130969131, 2130969134, 2130969136, 2130969138, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969306, 2130969318, 2130969743, 2130969931, 2130969973, 2130970012, 2130970015, 2130970027, 2130970288};
    /**
     * There are 13 entries. INDEX_0 through INDEX_11 are named, and the last entry, [12] =
     * 2130970015, is not.
     */
    public static final int[] ATTRS_SET_04 = {16843840, 2130968663, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969291, 2130970012, 2130970015};
    /**
     * There are seven entries, all named by INDEX_0 through INDEX_6.
     */
    public static final int[] ATTRS_SET_06 = {2130968825, 2130968846, 2130968847, 2130968848, 2130970007, 2130970039, 2130970040};
    /**
     * There are ten entries, all named by INDEX_0 through INDEX_9.
     */
    public static final int[] ATTRS_SET_21 = {16843191, 16843192, 16843193, 16843194, 2130969561, 2130969570, 2130969571, 2130969578, 2130969579, 2130969583};
    /**
     * This is a one-element array, read through INDEX_0.
     */
    public static final int[] ATTRS_SET_29 = {2130969730};
    /**
     * There are 16 ascending entries. Constants name positions 0 to 10, 12 and 14.
     */
    public static final int[] ATTRS_SET_35 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969205, 2130969214, 2130970158, 2130970193};

    /**
     * The constructor does nothing, and instances carry no fields of their own; every value is
     * read through the static members.
     */
    public ThemeAttrIds() {
    }
}
