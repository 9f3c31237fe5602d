/*
 * Builds AudioPresenter instances for Dagger. Each get call takes a DataManager, a
 * PrefsDataManager and a Context from its providers and constructs a new presenter with them. It
 * then hands the presenter to the members injector, so no instance is shared between calls. create
 * is a static wrapper around the constructor.
 */
package competent.groove.feetport.ui.audio.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AudioPresenterFactory implements Factory<AudioPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the new presenter before
   * get returns it.
   */
  private final MembersInjector<AudioPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PrefsDataManager> prefsDataManagerProvider;
  private final Provider<Context> contextProvider;

  public AudioPresenterFactory(
      MembersInjector<AudioPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static Factory<AudioPresenter> create(
      MembersInjector<AudioPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<Context> contextProvider) {
    return new AudioPresenterFactory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider, contextProvider);
  }

  @Override
  public AudioPresenter get() {
    return MembersInjectors.injectMembers(
            membersInjector,
            new AudioPresenter(
                dataManagerProvider.get(), prefsDataManagerProvider.get(), contextProvider.get()));
  }
}
