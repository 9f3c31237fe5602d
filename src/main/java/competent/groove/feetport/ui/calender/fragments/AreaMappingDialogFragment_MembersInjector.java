/*
 * Dependency injector for AreaMappingDialogFragment that sets its modifyThemeColour field from a
 * Provider. The constructor and create only store the provider, and injectMembers asks it for a
 * value on each call.
 */
package competent.groove.feetport.ui.calender.fragments;

import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaMappingDialogFragment_MembersInjector implements MembersInjector<AreaMappingDialogFragment> {
   private final Provider<ModifyThemeColour> modifyThemeColourProvider;

   public AreaMappingDialogFragment_MembersInjector(Provider<ModifyThemeColour> modifyThemeColourProvider) {
      this.modifyThemeColourProvider = modifyThemeColourProvider;
   }

   public static MembersInjector<AreaMappingDialogFragment> create(
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
      return new AreaMappingDialogFragment_MembersInjector(modifyThemeColourProvider);
   }

   public static void injectModifyThemeColour(AreaMappingDialogFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
      // Static variant that takes the provider explicitly, for setting this one field without an
      // injector instance.
      instance.modifyThemeColour = modifyThemeColourProvider.get();
   }

   @Override
   public void injectMembers(AreaMappingDialogFragment instance) {
      // A null target is rejected with NullPointerException before the provider is queried.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.modifyThemeColour = modifyThemeColourProvider.get();
      }
   }
}
