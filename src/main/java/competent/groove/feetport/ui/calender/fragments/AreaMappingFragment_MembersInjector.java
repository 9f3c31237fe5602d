/*
 * Dependency injector for AreaMappingFragment that holds providers for the network error helper,
 * the theme colour object and the presenter. injectMembers sets the BaseFragment fields first,
 * through that class's injector, and then the fragment's own presenter and theme fields.
 */
package competent.groove.feetport.ui.calender.fragments;

import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.calender.presenter.AreaMappingDialogPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaMappingFragment_MembersInjector implements MembersInjector<AreaMappingFragment> {
   private final Provider<NetworkError> networkErrorProvider;

   private final Provider<ModifyThemeColour> modifyThemeColourProvider;

   private final Provider<AreaMappingDialogPresenter> mPresenterProvider;

   public AreaMappingFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AreaMappingDialogPresenter> mPresenterProvider) {
      this.networkErrorProvider = networkErrorProvider;
      this.modifyThemeColourProvider = modifyThemeColourProvider;
      this.mPresenterProvider = mPresenterProvider;
   }

   public static MembersInjector<AreaMappingFragment> create(
      Provider<NetworkError> networkErrorProvider, Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AreaMappingDialogPresenter> mPresenterProvider) {
      // create only wraps the constructor; the providers are queried when injection happens, not
      // here.
      return new AreaMappingFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider);
   }

   /**
    * Static single-field setters let each field be injected on its own with an explicit provider.
    */
   public static void injectMPresenter(AreaMappingFragment instance,
      Provider<AreaMappingDialogPresenter> mPresenterProvider) {
      instance.mPresenter = mPresenterProvider.get();
   }

   public static void injectModifyThemeColour(AreaMappingFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
      instance.modifyThemeColour = modifyThemeColourProvider.get();
   }

   @Override
   public void injectMembers(AreaMappingFragment instance) {
      // A null target throws before any provider is touched.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base class fields come first; the fragment's own modifyThemeColour field is then
         // set by a second get on the same provider.
         BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
         BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
         instance.mPresenter = mPresenterProvider.get();
         instance.modifyThemeColour = modifyThemeColourProvider.get();
      }
   }
}
