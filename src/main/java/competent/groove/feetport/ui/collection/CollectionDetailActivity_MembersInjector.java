/*
 * Fills the injected fields of CollectionDetailActivity and its BaseActivity superclass from five
 * javax.inject Providers kept since construction. injectMembers writes the four superclass fields
 * through BaseActivity_MembersInjector before the activity's own four. As a result, the
 * DataManager, PrefsDataManager and ModifyThemeColour providers are each asked twice, once per
 * field. The static inject methods each set a single field and can be called separately with any
 * provider.
 */
package competent.groove.feetport.ui.collection;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.CollectionDetailPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CollectionDetailActivity_MembersInjector implements MembersInjector<CollectionDetailActivity> {
  /**
   * Read only for the superclass's network error field; CollectionDetailActivity declares no such
   * field of its own.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CollectionDetailPresenter> mPresenterProvider;

  public CollectionDetailActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CollectionDetailPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that passes its five providers straight to the constructor.
   */
  public static MembersInjector<CollectionDetailActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CollectionDetailPresenter> mPresenterProvider) {
    return new CollectionDetailActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionDetailActivity instance) {
    // A null activity fails here with a NullPointerException carrying this message, before any
    // provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass fields come first, then the activity's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPresenter(instance, mPresenterProvider);
    // This get() call is separate from the superclass call above, so whether both fields share one
    // object depends on the provider's scope.
    injectPrefsDataManager(instance, prefsDataManagerProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
  }

  public static void injectMPresenter(CollectionDetailActivity instance,
      Provider<CollectionDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(CollectionDetailActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    // Direct assignment needs the activity field to be non-private and in this package, which it
    // is.
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(CollectionDetailActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(CollectionDetailActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
