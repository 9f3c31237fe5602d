/*
 * Performs field injection for UpcomingMeetings. injectMembers rejects a null instance, then asks
 * the FormData provider for a value and stores it in formSettings. This runs after the object is
 * constructed, so formSettings cannot be used from the constructor. create is a static shorthand
 * for the constructor.
 */
package competent.groove.feetport.ui.meetings.controller;

import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UpcomingMeetings_MembersInjector
        implements MembersInjector<UpcomingMeetings> {
  private final Provider<FormData> formSettingsProvider;

  public UpcomingMeetings_MembersInjector(Provider<FormData> formSettingsProvider) {
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<UpcomingMeetings> create(
      Provider<FormData> formSettingsProvider) {
    return new UpcomingMeetings_MembersInjector(formSettingsProvider);}

  @Override
  public void injectMembers(UpcomingMeetings instance) {
    // Throws a NullPointerException with this message before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectFormSettings(instance, formSettingsProvider);
  }

  /**
   * Static so that code holding only the provider can inject this one field; it asks the provider
   * once per call.
   */
  public static void injectFormSettings(UpcomingMeetings instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
