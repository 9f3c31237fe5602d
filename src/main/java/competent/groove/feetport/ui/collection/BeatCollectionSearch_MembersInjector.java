/*
 * Fills the fields that BeatCollectionSearch and its BaseActivity superclass mark for injection,
 * taking each value from a javax.inject Provider held since construction. injectMembers sets the
 * four superclass fields through BaseActivity_MembersInjector first, then the activity's own four.
 * As a result, the DataManager, PrefsDataManager and ModifyThemeColour providers are each asked
 * twice, once per field. The static inject methods each write one field and can also be called on
 * their own with any provider.
 */
package competent.groove.feetport.ui.collection;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.collection.presenter.BeatCollectionSearchPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BeatCollectionSearch_MembersInjector implements MembersInjector<BeatCollectionSearch> {
  /**
   * Used only for the superclass's network error field; the activity declares no such field of its
   * own.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<BeatCollectionSearchPresenter> mPresenterProvider;

  public BeatCollectionSearch_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatCollectionSearchPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that forwards its five providers straight to the constructor.
   */
  public static MembersInjector<BeatCollectionSearch> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatCollectionSearchPresenter> mPresenterProvider) {
    return new BeatCollectionSearch_MembersInjector(networkErrorProvider, mDataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BeatCollectionSearch instance) {
    // A null activity fails here with a NullPointerException carrying this message, before any
    // provider is read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass fields are written first, through BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() call here is separate from the superclass call above, so whether the two fields
    // hold the same object depends on the provider's scope.
    injectMPrefsDataManager(instance, prefsDataManagerProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
  }

  public static void injectMPrefsDataManager(BeatCollectionSearch instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    // Direct assignment needs the activity field to be non-private and in this package, as it is
    // in BeatCollectionSearch.
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMPresenter(BeatCollectionSearch instance,
      Provider<BeatCollectionSearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(BeatCollectionSearch instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(BeatCollectionSearch instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
