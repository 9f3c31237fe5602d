package competent.groove.feetport.network.utils;

import s.i_2;

public class Closeables {
    /**
     * Null is ignored; c() runs only while b() returns false.
     */
    public static void closeQuietly(i_2 subscription) {
        if (subscription != null) {
            if (!subscription.b())
                subscription.c();
        }
    }
}
