/*
 * Fills the dependency fields of a CreateFilterTeamDirectoryActivity from five providers held
 * since construction. The shared activity fields are filled first through
 * BaseActivity_MembersInjector's static helpers, and then the fields the activity declares itself
 * are set from fresh get() calls. One provider, the PrefsDataManager one, feeds both the base
 * preferences field and the activity's own prefsDataManager field.
 */
package competent.groove.feetport.ui.teamDirectory.filter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.filter.presenter.TeamDirectoryCreateFilterPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers only; no dependency is fetched until injectMembers runs, so a single
 * injector can fill many activity instances.
 */
public final class CreateFilterTeamDirectoryActivity_MembersInjector
    implements MembersInjector<CreateFilterTeamDirectoryActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Serves two targets, the base mPrefsManager field and the activity's prefsDataManager field,
   * which is why its name joins both.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<TeamDirectoryCreateFilterPresenter> mPresenterProvider;

  /**
   * Takes the providers in the same order that create passes them, so adding a dependency means
   * changing both signatures together.
   */
  public CreateFilterTeamDirectoryActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TeamDirectoryCreateFilterPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that just wraps the constructor; it adds no caching, so each call makes a
   * separate injector.
   */
  public static MembersInjector<CreateFilterTeamDirectoryActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TeamDirectoryCreateFilterPresenter> mPresenterProvider) {
    return new CreateFilterTeamDirectoryActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateFilterTeamDirectoryActivity instance) {
    // Rejects null before any provider is touched, so a failed call leaves no provider half used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before the activity's own fields, and each helper receives
    // the provider itself rather than a value.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // This get() call is separate from the one made for the base field, so whether both fields
    // hold one object depends on how the ModifyThemeColour binding is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    // Same provider as the base preferences injection above, so both fields come from one binding.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
