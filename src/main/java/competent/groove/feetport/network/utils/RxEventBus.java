/*
 * Scoped as a singleton and built through an injectable no-argument constructor.
 */
package competent.groove.feetport.network.utils;

import javax.inject.Inject;
import javax.inject.Singleton;
import rx.subjects.PublishSubject;

@Singleton
public class RxEventBus {

    @Inject
    public RxEventBus() {
        PublishSubject.create();
    }
}
