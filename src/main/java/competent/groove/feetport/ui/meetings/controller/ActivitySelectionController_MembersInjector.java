/*
 * Acts as the Dagger MembersInjector for ActivitySelectionController, setting its formSettings
 * field from a FormData Provider after the controller has been constructed.
 */
package competent.groove.feetport.ui.meetings.controller;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySelectionController_MembersInjector implements MembersInjector<ActivitySelectionController> {
  private final Provider<FormData> formSettingsProvider;

  public ActivitySelectionController_MembersInjector(Provider<FormData> formSettingsProvider) {

    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<ActivitySelectionController> create(
      Provider<FormData> formSettingsProvider) {
    return new ActivitySelectionController_MembersInjector(formSettingsProvider);
  }

  @Override
  public void injectMembers(ActivitySelectionController instance) {
    // A null target fails at once with a NullPointerException instead of a failed field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formSettings = formSettingsProvider.get();
  }

  /**
   * Static form of the same assignment, usable without an injector instance; it does no null
   * check.
   */
  public static void injectFormSettings(
      ActivitySelectionController instance, Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
