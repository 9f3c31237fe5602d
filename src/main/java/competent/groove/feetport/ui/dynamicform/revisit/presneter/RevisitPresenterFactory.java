/*
 * Builds a RevisitPresenter each time get() is called. It takes a DataManager from its provider,
 * calls the constructor, and then runs the members injector, so formSettings and taskSettings are
 * set before the presenter is returned.
 */
package competent.groove.feetport.ui.dynamicform.revisit.presneter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RevisitPresenterFactory implements Factory<RevisitPresenter> {
  private final MembersInjector<RevisitPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public RevisitPresenterFactory(MembersInjector<RevisitPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;}

  public static Factory<RevisitPresenter> create(MembersInjector<RevisitPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RevisitPresenterFactory(membersInjector, dataManagerProvider);}

  @Override
  public RevisitPresenter get() {
        // Each call creates a new presenter. Injection runs only after the constructor, so the
        // injected fields cannot be used inside it.
        return MembersInjectors.injectMembers(membersInjector, new RevisitPresenter(dataManagerProvider.get()));
      }
}
