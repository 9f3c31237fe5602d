/*
 * Creates a new TodayRoutePresenter on each get() with the no-argument constructor. It then passes
 * the presenter through the members injector, so its data-manager fields are set before it is
 * returned.
 */
package competent.groove.feetport.ui.routeplan.today.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TodayRoutePresenterFactory implements Factory<TodayRoutePresenter> {
  private final MembersInjector<TodayRoutePresenter> membersInjector;

  public TodayRoutePresenterFactory(MembersInjector<TodayRoutePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public TodayRoutePresenter get() {
    // Without the injector step, both injected fields would stay null.
    return MembersInjectors.injectMembers(membersInjector, new TodayRoutePresenter());
  }

  public static Factory<TodayRoutePresenter> create(
      MembersInjector<TodayRoutePresenter> membersInjector) {
    return new TodayRoutePresenterFactory(membersInjector);
  }
}
