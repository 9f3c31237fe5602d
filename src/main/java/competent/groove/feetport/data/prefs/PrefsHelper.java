/*
 * Gives typed access to the app's main private preferences file: each put opens an editor, makes
 * one change and applies it, and each get passes the caller's fallback to the store.
 * PrefsDataManager builds most of its settings on it, and clearPrefs empties this whole file while
 * leaving FixedPrefsHelper's file untouched.
 */
package competent.groove.feetport.data.prefs;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrefsHelper {

  final private PrefsStore store;

  @Inject
  public PrefsHelper(Context context) {

    // This name must differ from the fixed file's, or the two sets
    // of values would share one file.
    store = new PrefsStore(context, context.getSharedPreferences("feetport_prefs", Context.MODE_PRIVATE));
  }

  /**
   * To clear all listed default preferences
   */
  public void clearPrefs() {
    PrefsStore.Editor editor = store.edit();
    editor.clear();
    editor.apply();
  }

  public void putString(String key, String value) {
    PrefsStore.Editor editor = store.edit();
    editor.putString(key, value);
    editor.apply();
  }


  public void putBoolean(String key, boolean value) {
    PrefsStore.Editor editor = store.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }


  public void putInt(String key, int value) {
    PrefsStore.Editor editor = store.edit();
    editor.putInt(key, value);
    editor.apply();
  }


  /**
   * Returns the boxed Boolean; PrefsDataManager's boolean getters unbox it on return.
   */
  public Boolean getBoolean(String key, boolean defaultValue) {
    return this.store.getBoolean(key, defaultValue);
  }

  /**
   * Returns the boxed Integer; PrefsDataManager's int getters unbox it the same way.
   */
  public Integer getInt(String key, int defaultValue) {
    return this.store.getInt(key, defaultValue);
  }

  public String getString(String key, String defaultValue) {
    return this.store.getString(key, defaultValue);
  }

}
