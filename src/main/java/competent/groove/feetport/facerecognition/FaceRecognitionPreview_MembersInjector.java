/*
 * Uses Dagger's MembersInjector contract to fill the dependency fields of a FaceRecognitionPreview
 * from four providers. injectMembers first runs the base activity's injection helpers for the
 * inherited fields, then fills the preview's own data and preferences manager fields. The static
 * helpers each set one field on their own.
 */
package competent.groove.feetport.facerecognition;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceRecognitionPreview_MembersInjector implements MembersInjector<FaceRecognitionPreview> {
  /**
   * The four providers are given to the constructor and kept unchanged. Each get() call asks a
   * provider for an instance, which may be shared or new depending on how it is scoped.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public FaceRecognitionPreview_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<FaceRecognitionPreview> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new FaceRecognitionPreview_MembersInjector(networkErrorProvider, dataManagerProvider,
        prefsDataManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(FaceRecognitionPreview instance) {
    // Rejects a null target at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each field gets its own get() call, so mPrefsDataManager and prefsDataManager share one
    // object only if the provider returns a shared instance. The same holds for dataManager and
    // mDataManager.
    instance.mPrefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.mDataManager = dataManagerProvider.get();
  }

  /**
   * Sets a single field with one provider call and does not check for a null instance.
   */
  public static void injectDataManager(FaceRecognitionPreview instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectMDataManager(FaceRecognitionPreview instance,
      Provider<DataManager> dataManagerProvider) {
    instance.mDataManager = dataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(FaceRecognitionPreview instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.mPrefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(FaceRecognitionPreview instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
