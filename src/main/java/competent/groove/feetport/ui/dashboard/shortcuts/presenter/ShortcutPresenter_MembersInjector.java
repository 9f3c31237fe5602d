/*
 * Sets ShortcutPresenter's configPresenter field from a provider after the presenter has been
 * constructed. injectMembers rejects a null instance with a NullPointerException and then assigns
 * the field. The static injectConfigPresenter assigns the field the same way but skips the null
 * check. Each call asks the provider again, so whether one ModulesConfigPresenter is shared
 * depends on that provider.
 */
package competent.groove.feetport.ui.dashboard.shortcuts.presenter;

import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutPresenter_MembersInjector implements MembersInjector<ShortcutPresenter> {
  private final Provider<ModulesConfigPresenter> configPresenterProvider;

  public ShortcutPresenter_MembersInjector(
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    this.configPresenterProvider = configPresenterProvider;
  }

  public static MembersInjector<ShortcutPresenter> create(
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    return new ShortcutPresenter_MembersInjector(configPresenterProvider);
  }

  @Override
  public void injectMembers(ShortcutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configPresenter = configPresenterProvider.get();
  }

  public static void injectConfigPresenter(ShortcutPresenter instance,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    instance.configPresenter = configPresenterProvider.get();
  }
}
