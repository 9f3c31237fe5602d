/*
 * Builds HomeBuilderPresenter objects for Dagger. get() pulls a Context, DataManager,
 * PrefsDataManager and ApiService2 from their providers and passes them to the presenter's
 * constructor. It then runs the members injector on the new object, so field injection is done
 * before the presenter is returned. Each get() call asks every provider again and creates a new
 * presenter; the factory keeps no instance of its own.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeBuilderPresenter_Factory implements Factory<HomeBuilderPresenter> {
     private final MembersInjector<HomeBuilderPresenter> membersInjector;

     private final Provider<Context> contextProvider;

     private final Provider<DataManager> dataManagerProvider;

     private final Provider<PrefsDataManager> prefsManagerProvider;

     private final Provider<ApiService2> networkProvider;

     public HomeBuilderPresenter_Factory(MembersInjector<HomeBuilderPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsManagerProvider, Provider<ApiService2> networkProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsManagerProvider = prefsManagerProvider;
        this.networkProvider = networkProvider;
     }

     @Override
     public HomeBuilderPresenter get() {
         // Constructor arguments are fetched in the order context, data manager, prefs manager,
         // network. MembersInjectors.injectMembers runs the injector on the new presenter and
         // returns that same object.
         return MembersInjectors.injectMembers(this.membersInjector, new HomeBuilderPresenter(this.contextProvider.get(), this.dataManagerProvider.get(), this.prefsManagerProvider.get(), this.networkProvider.get()));
     }

     /**
      * Static entry point matching the constructor; it only stores the five providers and calls
      * none of them.
      */
     public static Factory<HomeBuilderPresenter> create(MembersInjector<HomeBuilderPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsManagerProvider, Provider<ApiService2> networkProvider) {
         return new HomeBuilderPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, prefsManagerProvider, networkProvider);
     }
}
