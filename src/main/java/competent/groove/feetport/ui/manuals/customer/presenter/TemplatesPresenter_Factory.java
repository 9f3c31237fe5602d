/*
 * Creates TemplatesPresenter instances. get() fetches a Context and an ApiService2 from the two
 * providers, constructs the presenter with them, and then applies field injection through the
 * members injector before handing the presenter back.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import android.content.Context;

import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplatesPresenter_Factory implements dagger.internal.Factory<TemplatesPresenter> {
  private final MembersInjector<TemplatesPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService2> networkManagerProvider;

  public TemplatesPresenter_Factory(MembersInjector<TemplatesPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ApiService2> networkManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public TemplatesPresenter get() {
    // A new presenter is built on each get(). The provider calls run in argument order, context
    // first, and the object returned is the one that was just injected.
    return MembersInjectors.injectMembers(
        membersInjector, new TemplatesPresenter(contextProvider.get(), networkManagerProvider.get()));
  }

  public static dagger.internal.Factory<TemplatesPresenter> create(
      MembersInjector<TemplatesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService2> networkManagerProvider) {
    return new TemplatesPresenter_Factory(membersInjector, contextProvider, networkManagerProvider);
  }
}
