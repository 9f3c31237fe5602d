package competent.groove.feetport.network.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so the component builds one instance and reuses it.
 */
@Singleton
public class RxEventBus {

    @Inject
    public RxEventBus() {
        s.p.a.z();
    }
}
