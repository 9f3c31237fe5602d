/*
 * Fills the @Inject fields of a PageBreakFragment from six providers. injectMembers first passes
 * the network error and theme colour providers to BaseFragment_MembersInjector for the fields the
 * base class declares. It then assigns the fragment's own presenter, task data, database manager,
 * preferences manager and theme colour fields. The static inject methods each set a single field,
 * for callers that inject one member at a time.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.pagebreak.presenter.PageBreakPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PageBreakFragment_MembersInjector implements MembersInjector<PageBreakFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PageBreakPresenter> mPresenterProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Only stores the providers; none of them is queried until injectMembers.
   */
  public PageBreakFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PageBreakPresenter> mPresenterProvider,
      Provider<TaskData> taskDataProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.taskDataProvider = taskDataProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<PageBreakFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PageBreakPresenter> mPresenterProvider,
      Provider<TaskData> taskDataProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new PageBreakFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
        mPresenterProvider, taskDataProvider, dataManagerProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(PageBreakFragment instance) {
    // A null fragment fails here with a NullPointerException before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Only the provider objects are passed to the base injector, which calls get itself for the
    // fields BaseFragment declares.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // get is called once per provider for each injection, so an unscoped provider gives every
    // injected fragment its own object.
    instance.mPresenter = mPresenterProvider.get();
    instance.taskData = taskDataProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // The theme colour provider is queried a second time for the field the fragment declares
    // itself. Whether this field and the base-class field hold the same object depends on the
    // provider's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static method assigns exactly one field and leaves the others as they are.
   */
  public static void injectModifyThemeColour(PageBreakFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMPresenter(PageBreakFragment instance,
      Provider<PageBreakPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectTaskData(PageBreakFragment instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectDataManager(PageBreakFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectPrefsDataManager(PageBreakFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
