/*
 * Supplies SecurityPresenter objects. get() calls the no-argument constructor, then hands the new
 * instance to the members injector, which fills its injected fields before it is returned. create
 * is a shorthand for the constructor.
 */
package competent.groove.feetport.ui.settings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SecurityPresenter_Factory implements Factory<SecurityPresenter> {
    private final MembersInjector<SecurityPresenter> membersInjector;

    public SecurityPresenter_Factory(MembersInjector<SecurityPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public SecurityPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SecurityPresenter());
    }

    public static Factory<SecurityPresenter> create(
            MembersInjector<SecurityPresenter> membersInjector) {
        return new SecurityPresenter_Factory(membersInjector);
    }
}
