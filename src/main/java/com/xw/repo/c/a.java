package com.xw.repo.c;

/**
 * Resource ids referenced by the seek bar.
 */
public final class a {
    /**
     * Compile-time constants are inlined into callers, so changing one requires recompiling every
     * user.
     */
    public static final int a=0x7f06005f;
    public static final int b=0x7f06008d;
}
