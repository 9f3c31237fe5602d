/*
 * Dagger Factory that builds OCRSuggestionsDialog. get() takes a DataManager and a
 * PrefsDataManager from their providers, passes them to the constructor, then runs the members
 * injector on the new instance. That way its formData and taskData fields are filled before the
 * instance is returned. Each get() call creates a new dialog object.
 */
package competent.groove.feetport.ui.OCR.dialog;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OCRSuggestionsDialogFactory implements Factory<OCRSuggestionsDialog> {
  private final MembersInjector<OCRSuggestionsDialog> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  public OCRSuggestionsDialogFactory(MembersInjector<OCRSuggestionsDialog> membersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  @Override
  public OCRSuggestionsDialog get() {
    // Injection must come after construction, because the injected fields are assigned on an
    // existing instance.
    return MembersInjectors.injectMembers(membersInjector, new OCRSuggestionsDialog(mDataManagerProvider.get(), mPrefsDataManagerProvider.get()));
  }

  public static Factory<OCRSuggestionsDialog> create(
      MembersInjector<OCRSuggestionsDialog> membersInjector, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new OCRSuggestionsDialogFactory(membersInjector, mDataManagerProvider, mPrefsDataManagerProvider);
  }
}
