/*
 * Fills a SubscriberProfileActivity's fields from five providers. BaseActivity_MembersInjector
 * first fills the shared activity fields, and then the activity's own presenter, modifyThemeColour
 * and dataManager fields are set. A single DataManager provider serves both the base mDataManager
 * field and the activity's dataManager field, while the PrefsDataManager provider is used only for
 * the base class.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberProfileActivity_MembersInjector
    implements MembersInjector<SubscriberProfileActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds two fields, the base mDataManager and this activity's dataManager, hence the combined
   * name.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  /**
   * Used only by the base injection; this activity gets no preferences field of its own.
   */
  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<SubscriberPresenter> presenterProvider;

  /**
   * Parameter order must match create and every caller, since all five arguments are positional.
   */
  public SubscriberProfileActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SubscriberPresenter> presenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriberProfileActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SubscriberPresenter> presenterProvider) {
    return new SubscriberProfileActivity_MembersInjector(networkErrorProvider, dataManagerAndMDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubscriberProfileActivity instance) {
    // Throws before any provider is used when the activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The presenter is fetched first; if it throws, modifyThemeColour and dataManager on the
    // activity stay unset.
    instance.presenter = presenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // Comes from the same provider as the base mDataManager, but through a separate get() call, so
    // whether both are the same object depends on that binding's scope.
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
  }
}
