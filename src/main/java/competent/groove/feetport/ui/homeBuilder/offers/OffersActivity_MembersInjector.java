/*
 * Fills an OffersActivity's injected fields from five providers after the activity has been
 * created. injectMembers first hands four of the providers to BaseActivity_MembersInjector's
 * injection methods. It then sets the activity's own data manager, theme colour helper and
 * OfferPresenter. create only wraps the constructor.
 */
package competent.groove.feetport.ui.homeBuilder.offers;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersActivity_MembersInjector implements MembersInjector<OffersActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<OfferPresenter> mPresenterProvider;

  public OffersActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<OfferPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OffersActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<OfferPresenter> mPresenterProvider) {
    return new OffersActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(OffersActivity instance) {
    // Rejects a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The data manager and theme colour providers are asked again for these fields. With an
    // unscoped javax.inject Provider, each get may return a different object from any obtained for
    // the base class.
    instance.mDataManager = mDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // If this provider is an OfferPresenterFactory, each injection builds a new presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
