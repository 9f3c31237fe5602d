/*
 * Injects MeetingsActivitySelection's dependencies from five providers held since construction.
 * injectMembers first rejects a null instance. It then fills the BaseActivity fields through
 * BaseActivity_MembersInjector's helpers, and then sets this screen's own modifyThemeColour and
 * mPresenter fields. The static inject helpers each set a single field from a provider, so that
 * one dependency can be filled alone.
 */
package competent.groove.feetport.ui.meetings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.meetings.controller.ActivitySelectionController;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MeetingsActivitySelection_MembersInjector implements MembersInjector<MeetingsActivitySelection> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ActivitySelectionController> mPresenterProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Parameters arrive in a different order from the field declarations; create passes them through
   * in this same order.
   */
  public MeetingsActivitySelection_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivitySelectionController> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingsActivitySelection> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivitySelectionController> mPresenterProvider) {
    return new MeetingsActivitySelection_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  public static void injectMPresenter(MeetingsActivitySelection instance,
      Provider<ActivitySelectionController> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(MeetingsActivitySelection instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  @Override
  public void injectMembers(MeetingsActivitySelection instance) {
    // A null instance throws here with this message before any provider's get() is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Sets the field declared on MeetingsActivitySelection itself; get() is called again here,
    // separately from the base helper's call above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
