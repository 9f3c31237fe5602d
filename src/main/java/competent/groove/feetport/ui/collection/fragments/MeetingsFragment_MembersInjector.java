/*
 * Fills the injected fields of a MeetingsFragment from Dagger providers. The constructor, or the
 * static create factory, stores five providers. injectMembers rejects a null fragment, sets the
 * BaseFragment fields first through BaseFragment_MembersInjector, and then sets this class's own
 * fields, calling get once per field. The static inject methods each set one field from a given
 * provider.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * An object that can inject dependencies into {@link MeetingsFragment} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetingsFragment_MembersInjector implements MembersInjector<MeetingsFragment> {
  // Feeds only the BaseFragment injection step; MeetingsFragment itself gets no field from it.
  private final Provider<NetworkError> networkErrorProvider;

  // Read twice per injection, once for the base field and once for
  // MeetingsFragment.modifyThemeColour; whether both get the same object depends on how the
  // provider is scoped.
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<MeetingsPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MeetingsFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingsPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MeetingsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<MeetingsPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MeetingsFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, prefsDataManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MeetingsFragment instance) {
    if (instance == null) {
      // Fails fast with a fixed message before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass's own, as JSR-330 requires.
    competent.groove.feetport.ui.base.BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    competent.groove.feetport.ui.base.BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  // Unlike injectMembers, these helpers do not check instance, so a null fragment fails with
  // NullPointerException on the field write.
  public static void injectDataManager(MeetingsFragment instance, Provider<DataManager> dataManager) {
    instance.dataManager = dataManager.get();
  }

  public static void injectMPresenter(MeetingsFragment instance,
      Provider<MeetingsPresenter> mPresenter) {
    instance.mPresenter = mPresenter.get();
  }

  public static void injectModifyThemeColour(MeetingsFragment instance,
      Provider<ModifyThemeColour> modifyThemeColour) {
    instance.modifyThemeColour = modifyThemeColour.get();
  }

  public static void injectPrefsDataManager(MeetingsFragment instance,
      Provider<PrefsDataManager> prefsDataManager) {
    instance.prefsDataManager = prefsDataManager.get();
  }
}
