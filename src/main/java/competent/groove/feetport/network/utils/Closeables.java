package competent.groove.feetport.network.utils;

import rx.Subscription;

public class Closeables {
    /**
     * Null is ignored; unsubscribe() runs only while isUnsubscribed() returns false.
     */
    public static void closeQuietly(Subscription subscription) {
        if (subscription != null) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
    }
}
