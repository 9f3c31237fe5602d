/*
 * Builds a new ProcessOCRPresenter on each get() call from a DataManager, a PrefsDataManager and a
 * Context taken from its providers. It then applies the stored members injector to the presenter
 * before returning it. create() only wraps the constructor.
 */
package competent.groove.feetport.ui.OCR.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProcessOCRPresenter_Factory implements Factory<ProcessOCRPresenter> {
  private final MembersInjector<ProcessOCRPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<Context> contextProvider;

  public ProcessOCRPresenter_Factory(
      MembersInjector<ProcessOCRPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<Context> contextProvider) {
    // Providers are only stored here and are first called in get(), so each presenter triggers one
    // fresh request per dependency.
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProcessOCRPresenter get() {
    MembersInjector<ProcessOCRPresenter> injector = membersInjector;
    // The order here is data manager, prefs manager, then context, unlike
    // DisplayOCRDataPresenter_Factory; it has to follow this presenter's own constructor
    // signature.
    ProcessOCRPresenter presenter =
        new ProcessOCRPresenter(
            mDataManagerProvider.get(), mPrefsManagerProvider.get(), contextProvider.get());
    // Injected fields are filled after construction, so they are still unset while the constructor
    // body runs.
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  public static Factory<ProcessOCRPresenter> create(
      MembersInjector<ProcessOCRPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<Context> contextProvider) {
    return new ProcessOCRPresenter_Factory(
        membersInjector, mDataManagerProvider, mPrefsManagerProvider, contextProvider);
  }
}
