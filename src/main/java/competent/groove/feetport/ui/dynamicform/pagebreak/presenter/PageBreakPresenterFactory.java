/*
 * Dagger factory that builds PageBreakPresenter in two steps. get() takes a DataManager and a
 * PrefsDataManager from their providers and passes them to the constructor. It then hands the new
 * instance to the members injector, which fills the formData field. The order matters because
 * formData is not a constructor parameter.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageBreakPresenterFactory implements Factory<PageBreakPresenter> {
  private final MembersInjector<PageBreakPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public PageBreakPresenterFactory(MembersInjector<PageBreakPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public PageBreakPresenter get() {
    // Builds a new presenter on every call; the providers decide whether the two dependencies are
    // shared between presenters.
    return MembersInjectors.injectMembers(membersInjector, new PageBreakPresenter(dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  /**
   * Static entry point used instead of the constructor; it only stores the three arguments.
   */
  public static Factory<PageBreakPresenter> create(
      MembersInjector<PageBreakPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new PageBreakPresenterFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider);
  }
}
