/*
 * Fills the injected fields of CustomerTimelineFragment from Dagger providers. injectMembers first
 * sets the base-fragment fields through BaseFragment_MembersInjector, then the fragment's own
 * fields. The static inject methods each set one field from a given provider. A single
 * TimelinePresenter provider serves both presenter fields and is called once for each, so whether
 * they share one object depends on that provider's scope.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.TimelinePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerTimelineFragment_MembersInjector implements MembersInjector<CustomerTimelineFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * One provider feeds both timelinePresenter and mPresenter.
   */
  private final Provider<TimelinePresenter> mPresenterAndTimelinePresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CustomerTimelineFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TimelinePresenter> mPresenterAndTimelinePresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterAndTimelinePresenterProvider = mPresenterAndTimelinePresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor, for callers that build injectors by
   * create.
   */
  public static MembersInjector<CustomerTimelineFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<TimelinePresenter> mPresenterAndTimelinePresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CustomerTimelineFragment_MembersInjector(networkErrorProvider,
        modifyThemeColourProvider, mPresenterAndTimelinePresenterProvider, prefsDataManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CustomerTimelineFragment instance) {
    // Fails fast on a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first; the theme provider is called again below for the fragment's own
    // modifyThemeColour field, so the two fields can hold different instances unless the provider
    // is scoped.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // Two separate get calls on the same provider fill the two presenter fields.
    instance.timelinePresenter = mPresenterAndTimelinePresenterProvider.get();
    instance.mPresenter = mPresenterAndTimelinePresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Each static helper calls get once and sets a single field; unlike injectMembers, none of them
   * checks the fragment for null.
   */
  public static void injectTimelinePresenter(CustomerTimelineFragment instance,
      Provider<TimelinePresenter> timelinePresenterProvider) {
    instance.timelinePresenter = timelinePresenterProvider.get();
  }

  public static void injectModifyThemeColour(CustomerTimelineFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(CustomerTimelineFragment instance,
      Provider<TimelinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(CustomerTimelineFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(CustomerTimelineFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
