/*
 * A Dagger factory that creates a DisplayQRCodeDataPresenter. get() constructs it from the current
 * values of the context, data manager and prefs providers, then runs the members injector to fill
 * the field-injected FormData. Each call to get() builds a new presenter.
 */
package competent.groove.feetport.ui.dynamicform.qrCode.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DisplayQRCodeDataPresenter_Factory implements Factory<DisplayQRCodeDataPresenter> {
  private final MembersInjector<DisplayQRCodeDataPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public DisplayQRCodeDataPresenter_Factory(
      MembersInjector<DisplayQRCodeDataPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public DisplayQRCodeDataPresenter get() {
    // Construction comes first and member injection second, so formData is available only once the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DisplayQRCodeDataPresenter(
            contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  /**
   * A static wrapper around the constructor that takes the same four arguments.
   */
  public static Factory<DisplayQRCodeDataPresenter> create(
      MembersInjector<DisplayQRCodeDataPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new DisplayQRCodeDataPresenter_Factory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
