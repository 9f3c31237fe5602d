/*
 * Creates ShortcutPresenter instances for the dependency injection graph. get() pulls a Context, a
 * DataManager and a PrefsDataManager from their providers and builds a new presenter with them. It
 * then passes the presenter through the members injector, so the configPresenter field is filled
 * before the instance is returned. Each call to get() therefore gives a separate, fully injected
 * presenter, and create is a static shortcut to the constructor.
 */
package competent.groove.feetport.ui.dashboard.shortcuts.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShortcutPresenter_Factory implements Factory<ShortcutPresenter> {
  private final MembersInjector<ShortcutPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public ShortcutPresenter_Factory(
      MembersInjector<ShortcutPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public ShortcutPresenter get() {
    // Construction has to come before member injection, because the field can only be set on an
    // existing instance. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShortcutPresenter(
            contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<ShortcutPresenter> create(
      MembersInjector<ShortcutPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new ShortcutPresenter_Factory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
