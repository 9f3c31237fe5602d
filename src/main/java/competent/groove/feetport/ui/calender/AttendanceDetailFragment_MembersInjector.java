/*
 * Dagger injector for AttendanceDetailFragment: create builds one from five providers, and
 * injectMembers fills the fields of a fragment instance. The two inherited fields are set through
 * BaseFragment_MembersInjector before the fragment's own presenter and data managers come from
 * their providers. The static inject methods each set one field for callers that inject fields
 * separately.
 */
package competent.groove.feetport.ui.calender;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceDetailFragment_MembersInjector implements MembersInjector<AttendanceDetailFragment> {
  /**
   * Providers are stored, not resolved; get() is called only when a fragment is injected.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AttendanceDetailPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public AttendanceDetailFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AttendanceDetailPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that only forwards the five providers to the constructor.
   */
  public static MembersInjector<AttendanceDetailFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AttendanceDetailPresenter> mPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new AttendanceDetailFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        mPrefsDataManagerProvider,
        mDataManagerProvider);
  }

  @Override
  public void injectMembers(AttendanceDetailFragment instance) {
    // A null fragment fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then the fragment's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each assignment calls get() again, so whether instances are shared depends on how each
    // binding is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Same assignment as in injectMembers, for this single field.
   */
  public static void injectMPresenter(AttendanceDetailFragment instance,
      Provider<AttendanceDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(AttendanceDetailFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMDataManager(AttendanceDetailFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
