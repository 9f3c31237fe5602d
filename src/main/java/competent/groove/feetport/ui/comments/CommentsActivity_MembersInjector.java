/*
 * Fills CommentsActivity's injected fields from six providers. injectMembers first sets the
 * BaseActivity fields (network error, data manager, prefs manager, theme colour) through
 * BaseActivity_MembersInjector, then the activity's own fields. The data manager, prefs manager
 * and theme colour providers serve both levels, so each is queried twice. The two levels share an
 * instance only if the provider returns the same one each time. The static inject methods each set
 * a single field for callers that inject one at a time.
 */
package competent.groove.feetport.ui.comments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsActivity_MembersInjector
    implements MembersInjector<CommentsActivity> {


  /**
   * Used only for the BaseActivity part of injection.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CommentsPresenter> mPresenterProvider;

  private final Provider<FormData> formSettingsProvider;

  public CommentsActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CommentsPresenter> mPresenterProvider,
      Provider<FormData> formSettingsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<CommentsActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CommentsPresenter> mPresenterProvider,
      Provider<FormData> formSettingsProvider) {
    return new CommentsActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        formSettingsProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    // Fails fast on null rather than partly injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the activity's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // These direct writes need the activity's fields to be non-private and in the same package,
    // which CommentsActivity's default-access fields satisfy.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static helper reads its provider once and assigns one field, leaving the others
   * untouched.
   */
  public static void injectMPresenter(
      CommentsActivity instance, Provider<CommentsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsManager(
      CommentsActivity instance, Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMDataManager(
      CommentsActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectFormSettings(
      CommentsActivity instance, Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectModifyThemeColour(
      CommentsActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
