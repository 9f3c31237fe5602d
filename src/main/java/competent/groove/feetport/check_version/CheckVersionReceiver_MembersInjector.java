/*
 * Dagger members injector for CheckVersionReceiver: it holds a provider of CheckVersion and, on
 * injectMembers, sets the receiver's checkVersion field from that provider.
 */
package competent.groove.feetport.check_version;

import competent.groove.feetport.network.CheckVersion;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CheckVersionReceiver_MembersInjector implements MembersInjector<CheckVersionReceiver> {
  private final Provider<CheckVersion> checkVersionProvider;

  public CheckVersionReceiver_MembersInjector(Provider<CheckVersion> checkVersionProvider) {
    this.checkVersionProvider = checkVersionProvider;
  }

  public static MembersInjector<CheckVersionReceiver> create(
      Provider<CheckVersion> checkVersionProvider) {
    return new CheckVersionReceiver_MembersInjector(checkVersionProvider);
  }

  @Override
  public void injectMembers(CheckVersionReceiver instance) {
    // A null receiver fails here with a NullPointerException carrying this message, before the
    // provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectCheckVersion(instance, checkVersionProvider);
  }

  public static void injectCheckVersion(CheckVersionReceiver instance,
      Provider<CheckVersion> checkVersionProvider) {
    // Each injection calls get once, so whether different receivers share one CheckVersion depends
    // on the provider's scope, not on this class.
    instance.checkVersion = checkVersionProvider.get();
  }
}
