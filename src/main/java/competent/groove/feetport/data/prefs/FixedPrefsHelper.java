/*
 * Reads and writes string and boolean values in a private preferences file kept apart from
 * PrefsHelper's, so PrefsDataManager can keep some settings through its ordinary clearPrefs; only
 * clearFixedPrefs empties this file. Every write opens its own editor and applies just that one
 * change.
 */
package competent.groove.feetport.data.prefs;

import android.content.Context;

import javax.inject.Inject;

public class FixedPrefsHelper {

  final private PrefsStore store;

  @Inject
  public FixedPrefsHelper(Context context) {

    // The file name must stay the same, or values already stored
    // are no longer found.
    store = new PrefsStore(
        context, context.getSharedPreferences("feetport_fixed_prefs", Context.MODE_PRIVATE));
  }

  /**
   * To clear all listed fixed preferences
   */
  public void clearFixedPrefs() {
    PrefsStore.Editor editor = store.edit();
    // Removes every key in this file, including any that PrefsDataManager has no method for; apply
    // then stores the empty state.
    editor.clear();
    editor.apply();
  }

  public Boolean getFixedBoolean(String key, boolean defaultValue) {
    return this.store.getBoolean(key, defaultValue);
  }

  public String getFixedString(String key, String defaultValue) {
    return this.store.getString(key, defaultValue);
  }

  public void putFixedString(String key, String value) {
    PrefsStore.Editor editor = store.edit();
    editor.putString(key, value);
    editor.apply();
  }


  public void putFixedBoolean(String key, boolean value) {
    PrefsStore.Editor editor = store.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

}
