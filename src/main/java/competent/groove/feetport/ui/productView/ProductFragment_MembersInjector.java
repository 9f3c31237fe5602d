/*
 * Keeps one Provider per dependency and, when injectMembers runs on a ProductFragment, pulls a
 * value from each provider and writes it into the fragment's fields. The network error and theme
 * colour providers are first passed to BaseFragment_MembersInjector's helpers; the remaining
 * values are assigned to the fragment directly. create is the factory entry point. Each static
 * inject method sets a single field from the provider it is given, so it can be used without an
 * injector instance. Values are fetched only when injectMembers runs, so what a field receives
 * depends on how its provider scopes its objects.
 */
package competent.groove.feetport.ui.productView;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.productView.presenter.ProductPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector
    implements MembersInjector<ProductFragment> {
  /**
   * Providers are stored instead of resolved values, so nothing is created until injectMembers
   * calls get.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ProductPresenter> mPresenterProvider;

  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  public ProductFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ProductPresenter> mPresenterProvider,
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Gives the same result as the constructor, and the six providers must be passed in the same
   * order.
   */
  public static MembersInjector<ProductFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ProductPresenter> mPresenterProvider,
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new ProductFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, mDatamanagerProvider, prefsDataManagerProvider, customTapTargetProvider);
  }

  /**
   * Static single-field injectors call get once per invocation and overwrite whatever the field
   * already held.
   */
  public static void injectCustomTapTarget(ProductFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMDatamanager(ProductFragment instance,
      Provider<DataManager> mDatamanagerProvider) {
    instance.mDatamanager = mDatamanagerProvider.get();
  }

  public static void injectMPresenter(ProductFragment instance,
      Provider<ProductPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(ProductFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(ProductFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // Fails before any provider is touched, so a null fragment never causes a dependency to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers run before the fragment's own fields are assigned.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get here is a separate call from the one made by the matching static injector, so
    // whether the two yield the same object is up to the provider.
    instance.mPresenter = mPresenterProvider.get();
    instance.mDatamanager = mDatamanagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
  }
}
