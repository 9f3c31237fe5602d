/*
 * A Dagger members injector that fills ActionMenuFragment's @Inject fields from one Provider per
 * dependency. create builds it from six providers. injectMembers first fills the two BaseFragment
 * dependencies through that class's injector, then the fragment's own four fields. The static
 * inject methods each set a single field, for code that injects fields one at a time.
 */
package competent.groove.feetport.ui.tasklist.action_sheet;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.tasklist.presenter.ActionMvpPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionMenuFragment_MembersInjector implements MembersInjector<ActionMenuFragment> {
  /**
   * The first two providers serve fields declared in BaseFragment, not in ActionMenuFragment.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ActionMvpPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<FormData> formDataProvider;

  public ActionMenuFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider, Provider<DataManager> mDataManagerProvider,
      Provider<ActionMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider, Provider<FormData> formDataProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.formDataProvider = formDataProvider;
  }

  /**
   * A factory taking the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<ActionMenuFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDataManagerProvider, Provider<ActionMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider, Provider<FormData> formDataProvider) {
    return new ActionMenuFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mDataManagerProvider, mPresenterProvider, mPrefsDataManagerProvider, formDataProvider);
  }

  @Override
  public void injectMembers(ActionMenuFragment instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before the subclass's own. Each call to injectMembers asks every
    // provider again, so whether a field gets a new or a shared object depends on that provider.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.formData = formDataProvider.get();
  }

  /**
   * Calls get on its provider once and assigns the result, leaving every other field untouched.
   */
  public static void injectMDataManager(ActionMenuFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(ActionMenuFragment instance,
      Provider<ActionMvpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(ActionMenuFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectFormData(ActionMenuFragment instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
