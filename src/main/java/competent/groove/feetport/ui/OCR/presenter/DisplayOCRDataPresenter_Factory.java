/*
 * Builds a new DisplayOCRDataPresenter on each get() call. It asks its three providers for a
 * Context, a DataManager and a PrefsDataManager and passes them to the presenter's constructor in
 * that order. It then runs the stored members injector on the new object before returning it.
 * create() only wraps the constructor, so callers can hold the result as a plain Factory.
 */
package competent.groove.feetport.ui.OCR.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DisplayOCRDataPresenter_Factory implements Factory<DisplayOCRDataPresenter> {
  private final MembersInjector<DisplayOCRDataPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public DisplayOCRDataPresenter_Factory(
      MembersInjector<DisplayOCRDataPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    // The constructor only stores the providers; none is asked for a value until get() runs, so
    // dependencies are resolved once per presenter built.
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  @Override
  public DisplayOCRDataPresenter get() {
    MembersInjector<DisplayOCRDataPresenter> injector = membersInjector;
    // The argument order must match the constructor's parameter order, and each provider's get()
    // is called exactly once per presenter.
    DisplayOCRDataPresenter presenter =
        new DisplayOCRDataPresenter(
            contextProvider.get(), mDataManagerProvider.get(), mPrefsDataManagerProvider.get());
    // Field injection happens only after the constructor returns, so the constructor cannot rely
    // on any injected field being set yet.
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  public static Factory<DisplayOCRDataPresenter> create(
      MembersInjector<DisplayOCRDataPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new DisplayOCRDataPresenter_Factory(
        membersInjector, contextProvider, mDataManagerProvider, mPrefsDataManagerProvider);
  }
}
