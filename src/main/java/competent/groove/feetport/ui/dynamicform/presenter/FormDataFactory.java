/*
 * Dagger factory for FormData. get() constructs FormData with a DataManager and a PrefsDataManager
 * taken from providers. It then runs the FormData members injector, which sets the taskData field.
 * That field is set only after the constructor returns, so the FormData constructor cannot rely on
 * it.
 */
package competent.groove.feetport.ui.dynamicform.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FormDataFactory implements Factory<FormData> {
  private final MembersInjector<FormData> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public FormDataFactory(MembersInjector<FormData> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public FormData get() {
    // Builds a new FormData on every call; any sharing comes from how the providers are wired.
    return MembersInjectors.injectMembers(membersInjector, new FormData(dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<FormData> create(MembersInjector<FormData> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new FormDataFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider);
  }
}
