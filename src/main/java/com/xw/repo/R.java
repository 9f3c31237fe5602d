package com.xw.repo;

/**
 * Resource ids referenced by the seek bar.
 */
public final class R {
    /**
     * Compile-time constants are inlined into callers, so changing one requires recompiling every
     * user.
     */
    public static final class color {
        public static final int colorPrimary=0x7f06005f;
        public static final int colorPrimaryDark=0x7f06008d;
    }
}
