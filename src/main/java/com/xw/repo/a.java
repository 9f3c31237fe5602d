package com.xw.repo;

/**
 * Chained settings for a {@link BubbleSeekBar}, handed to the bar by {@link #c()}.
 */
public class a {
    /**
     * The one-letter fields are package-private so the bar can read them once this object is
     * handed over. Setters only store values here.
     */
    boolean A;
    int B;
    int C;
    int D;
    boolean E;
    long F;
    boolean G;
    boolean H;
    float a;
    float b_3;
    float c;
    boolean d;
    int e;
    int f;
    int g;
    int h;
    int i;
    int j;
    int k;
    int l;
    boolean m;
    boolean n;
    boolean o;
    int p;
    int q;
    int r;
    int s;
    boolean t;
    int u;
    int v;
    boolean w;
    long x;
    boolean y;
    boolean z;
    private BubbleSeekBar I;

    a(BubbleSeekBar bubbleSeekBar) {
        I = bubbleSeekBar;
    }

    public a a(int value) {
        B = value;
        return this;
    }

    /**
     * The value goes through b.c before it is stored. The setters a, h, i and f store theirs
     * unchanged.
     */
    public a b(int value) {
        C = b.c(value);
        return this;
    }

    /**
     * Passes this object to the bar given at construction. Until this runs, no setter has any
     * effect on the bar.
     */
    public void c() {
        I.E(this);
    }

    public a d(float value) {
        b_3 = value;
        return this;
    }

    /**
     * Sets j, k, v and B together. Call h, i or a after this to change just one of them.
     */
    public a e(int value) {
        j = value;
        k = value;
        v = value;
        B = value;
        return this;
    }

    public a f(int value) {
        q = value;
        return this;
    }

    public a g(int value) {
        p = b.c(value);
        return this;
    }

    public a h(int value) {
        k = value;
        return this;
    }

    public a i(int value) {
        v = value;
        return this;
    }

    public a j(int value) {
        u = b.c(value);
        return this;

    }

    /**
     * Sets both i and q. Call f afterwards to give q a different value.
     */
    public a k(int value) {
        i = value;
        q = value;
        return this;
    }

}
