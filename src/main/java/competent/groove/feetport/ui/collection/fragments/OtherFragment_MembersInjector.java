/*
 * Fills an OtherFragment's injected fields from seven providers held since construction.
 * injectMembers rejects a null fragment, has the base fragment injector set the network error and
 * theme colour fields, then sets the fragment's own fields. Each of those fields gets its value
 * from its own get() call. The static inject methods each set one field from a provider the caller
 * passes in, and they do not check for a null fragment. A provider's get() is only called during
 * injection, never when the injector is built.
 */
package competent.groove.feetport.ui.collection.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.collection.presenter.OtherLinkedCollectionsController;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
  /**
   * Never read here directly; injectMembers passes the provider itself to the base fragment
   * injector.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Called twice per injectMembers: once through the base injector for the base fragment's field,
   * and once for OtherFragment's own modifyThemeColour.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<OtherLinkedCollectionsController> mPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  /**
   * Only stores the providers. No get() is called until a fragment is injected, so building the
   * injector creates no dependencies.
   */
  public OtherFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<OtherLinkedCollectionsController> mPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new injector on
   * every call.
   */
  public static MembersInjector<OtherFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<OtherLinkedCollectionsController> mPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    return new OtherFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, prefsDataManagerProvider, dataManagerProvider, mPresenterProvider, taskFromContactPresenterProvider, beatActionPresenterProvider);
  }

  @Override
  public void injectMembers(OtherFragment instance) {
    // The null check runs before any provider is called, so a failed injection creates no
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first. The base injector receives the provider rather than
    // a value, so it makes the get() call itself.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // A second get() on the same provider. If its binding returns a new object each time, this
    // field and the base fragment's field hold different objects.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }

  /**
   * Java evaluates the right side before it checks the target, so with a null instance
   * prefsDataManagerProvider.get() still runs and then the field write throws
   * NullPointerException. The same holds for the other static setters.
   */
  public static void injectPrefsDataManager(OtherFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(OtherFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(OtherFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets the presenter field, typed as OtherLinkedCollectionsController, from the given provider.
   */
  public static void injectMPresenter(OtherFragment instance,
      Provider<OtherLinkedCollectionsController> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectTaskFromContactPresenter(OtherFragment instance,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }

  public static void injectBeatActionPresenter(OtherFragment instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }
}
