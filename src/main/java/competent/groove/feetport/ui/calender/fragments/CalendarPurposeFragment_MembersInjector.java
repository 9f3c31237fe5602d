/*
 * Fills a CalendarPurposeFragment's injected fields from five providers kept since construction.
 * injectMembers first hands the network-error and theme-colour fields to
 * BaseFragment_MembersInjector. It then assigns the data manager, presenter and preferences
 * manager directly, calling get() once per field on every injection. Each static inject method
 * sets one field, so other injectors can reuse it.
 */
package competent.groove.feetport.ui.calender.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.CalendarPurposePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CalendarPurposeFragment_MembersInjector implements MembersInjector<CalendarPurposeFragment> {
  /**
   * Providers are only stored here. get() is deferred until injectMembers or a static inject
   * method runs, and whether it returns a shared or a new object depends on how the binding is
   * scoped.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CalendarPurposePresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  public CalendarPurposeFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CalendarPurposePresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<CalendarPurposeFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<CalendarPurposePresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    return new CalendarPurposeFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mDataManagerProvider, mPresenterProvider, mPrefsManagerProvider);
  }

  @Override
  public void injectMembers(CalendarPurposeFragment instance) {
    // A null fragment fails here with NullPointerException, before any provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The two base-fragment fields are set through the base class's injector. Only the three
    // assignments below belong to CalendarPurposeFragment itself.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  /**
   * Each of these sets a single field and leaves the others untouched. They take the provider
   * rather than a value, so get() happens at injection time.
   */
  public static void injectMDataManager(CalendarPurposeFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(CalendarPurposeFragment instance,
      Provider<CalendarPurposePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsManager(CalendarPurposeFragment instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }
}
