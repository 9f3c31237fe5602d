/*
 * Dagger members injector for CustomersFragment. It holds one Provider per injected dependency.
 * injectMembers first fills BaseFragment's fields (network error handler and theme colour) through
 * BaseFragment's injector, then this fragment's four @Inject fields. Each Provider.get() runs at
 * injection time, so what is assigned depends on each provider's scope. The static inject methods
 * each set a single field.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.ui.manuals.customer.presenter.CustomersPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomersFragment_MembersInjector implements MembersInjector<CustomersFragment> {
  /**
   * The five providers must be passed to the constructor and to create in the same order.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<BeatFragmentPresenter> beatFragmentPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<CustomersPresenter> mPresenterProvider;

  public CustomersFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatFragmentPresenter> beatFragmentPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomersPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.beatFragmentPresenterProvider = beatFragmentPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomersFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatFragmentPresenter> beatFragmentPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomersPresenter> mPresenterProvider) {
    return new CustomersFragment_MembersInjector(networkErrorProvider,
      modifyThemeColourProvider, beatFragmentPresenterProvider, prefsDataManagerProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomersFragment instance) {
    // A null fragment fails fast with this message before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are set before this fragment's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.beatFragmentPresenter = beatFragmentPresenterProvider.get();
    // modifyThemeColourProvider is read twice, once for BaseFragment's field and once for this
    // one. An unscoped provider returns a new object on each get, so the two fields can then
    // differ.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each static helper assigns one field from its provider, the same as the matching line in
   * injectMembers.
   */
  public static void injectBeatFragmentPresenter(CustomersFragment instance,
      Provider<BeatFragmentPresenter> beatFragmentPresenterProvider) {
    instance.beatFragmentPresenter = beatFragmentPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CustomersFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(CustomersFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectMPresenter(CustomersFragment instance,
      Provider<CustomersPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
