/*
 * Fills the injected fields of an ExifInfo from four providers. injectMembers first sets the
 * fields inherited from BaseActivity and then ExifInfo's own prefsDataManager and mDataManager.
 * The DataManager and PrefsDataManager providers each feed both a base-class field and the
 * matching ExifInfo field, so each is called twice per injection. The static inject methods each
 * set a single ExifInfo field.
 */
package competent.groove.feetport.exifInfo;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ExifInfo_MembersInjector implements MembersInjector<ExifInfo> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public ExifInfo_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Same as the constructor; the providers are only stored, and nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<ExifInfo> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new ExifInfo_MembersInjector(
            networkErrorProvider,
            mDataManagerProvider,
            mPrefsManagerAndPrefsDataManagerProvider,
            modifyThemeColourProvider);
  }

  public static void injectMDataManager(ExifInfo instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(ExifInfo instance, Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }

  @Override
  public void injectMembers(ExifInfo instance) {
    // A null target fails at once with this message instead of at the first field assignment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    // This provider is named for both fields it feeds: the base-class mPrefsManager here and
    // ExifInfo's prefsDataManager below.
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }
}
