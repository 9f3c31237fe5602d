/*
 * Fills the injected fields of CollectionSearch from five providers. injectMembers first sets the
 * fields declared by BaseActivity and then those declared by CollectionSearch. The DataManager,
 * PrefsDataManager and ModifyThemeColour providers are therefore each read twice, once for each
 * class. Each static inject method sets one CollectionSearch field on its own.
 */
package competent.groove.feetport.ui.dynamicform.collection_search;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.collection_search.presenter.CollectionSearchPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionSearch_MembersInjector implements MembersInjector<CollectionSearch> {
  /**
   * Feeds only the base class's network error field.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider serves both the base mPrefsManager field and this class's mPrefsDataManager
   * field.
   */
  private final Provider<PrefsDataManager> mPrefsDataManagerAndMPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CollectionSearchPresenter> mPresenterProvider;

  public CollectionSearch_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerAndMPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CollectionSearchPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerAndMPrefsManagerProvider = mPrefsDataManagerAndMPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * This static factory builds the same injector as the constructor.
   */
  public static MembersInjector<CollectionSearch> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerAndMPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CollectionSearchPresenter> mPresenterProvider) {
    return new CollectionSearch_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsDataManagerAndMPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionSearch instance) {
    if (instance == null) {
      // A null instance fails here before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsDataManagerAndMPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() is a separate call, so the base field and this field hold the same object only if
    // the provider returns the same instance each time.
    instance.mPrefsDataManager = mPrefsDataManagerAndMPrefsManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(CollectionSearch instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(CollectionSearch instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(CollectionSearch instance,
      Provider<CollectionSearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CollectionSearch instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
