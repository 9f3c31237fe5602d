/*
 * Turns each app setting into a named getter or setter over two preference stores: PrefsHelper's
 * file, which clearPrefs empties, and FixedPrefsHelper's file, which only clearAllPrefs empties as
 * well. Each getter hands the store a fallback for a key that holds nothing, such as the empty
 * string, false, 0, or a text from resources or AppConstants. Many differently named methods read
 * or write the same PrefsKeys constant, directly or by calling another method here, so a write
 * through one name changes what every other name on that key returns. No method groups several
 * keys into one edit.
 */
package competent.groove.feetport.data.prefs;

import android.content.Context;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.AppConstants;

import javax.inject.Inject;
import javax.inject.Singleton;

/*
 * Provide all modules access to the all prefs functionality
 */
@Singleton
public class PrefsDataManager {

  /**
   * Backs every key that clearPrefs wipes; most getters and setters in this class go through it.
   */
  private final PrefsHelper prefsHelper;
  /**
   * Backs the keys that survive clearPrefs and go only with clearAllPrefs: feature flags, the
   * server URL, the team name and the tap-target flags.
   */
  private final FixedPrefsHelper fixedPrefsHelper;
  /**
   * Here it serves only to read string resources for the fallbacks of getTimeLabel, getTimeHeader
   * and getCompletedMenuLabel, so those fallbacks follow the device language at the time of the
   * call.
   */
  Context context;

  /**
   * Both helpers come from injection, and because this class is a singleton, every caller shares
   * the same two stores.
   */
  @Inject
  public PrefsDataManager(Context context, PrefsHelper prefsHelper, FixedPrefsHelper fixedPrefsHelper) {

    this.prefsHelper = prefsHelper;
    this.fixedPrefsHelper = fixedPrefsHelper;
    this.context = context;
  }

  /**
   * Reads the fixed file, so a flag set through setSyncEnabled survives clearPrefs; false is the
   * fallback.
   */
  public boolean isSyncEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.SYNC_ENABLED, false);
  }

  /**
   * getNotificationId also returns this key, so setUserName feeds both; the fallback is the empty
   * string.
   */
  public String getUserName() {
    return prefsHelper.getString(PrefsKeys.USER_NAME, "");
  }

  public void setNotifyEnabled(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.NOTIFY_ENABLED, value);
  }

  /**
   * Compact view is kept in the fixed file, while setCompactMode writes to the default file, so
   * clearPrefs resets compact mode but leaves compact view as it was.
   */
  public void setCompactView(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.COMPACT_VIEW, value);
  }

  /**
   * The AUTO_SAVE key answers both isAutoSave and isSecurityEnabled, so this setter drives both;
   * the key sits in the default file, and clearPrefs resets it.
   */
  public void setAutoSave(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.AUTO_SAVE, value);
  }

  public boolean isBadgeEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.BADGE_ENABLED, false);
  }

  public boolean isHeaderVisible() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.HEADER_VISIBLE, false);
  }

  public boolean isVibrateEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.VIBRATE_ENABLED, false);
  }

  /**
   * getDefaultTab and getFirstTab both read this back; with nothing stored they return Feed.
   */
  public void setDefaultTab(String value) {
    prefsHelper.putString(PrefsKeys.DEFAULT_TAB, value);
  }

  /**
   * CHANNEL_ID is shared with setSelectedCollection and read by three getters with different
   * fallbacks. With nothing stored, getChannelId and getSelectedBeatPlanCollection return
   * df_CHAN12, while getSelectedCollection returns the empty string.
   */
  public void setChannelId(String value) {
    prefsHelper.putString(PrefsKeys.CHANNEL_ID, value);
  }

  public boolean isCalendarEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.CALENDAR_ENABLED, false);
  }

  public boolean isListCollapsed() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.LIST_COLLAPSED, false);
  }

  public void setBackgroundColor(String value) {
    prefsHelper.putString(PrefsKeys.BACKGROUND_COLOR, value);
  }

  public void setAnimationsEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.ANIMATIONS_ENABLED, value);
  }

  public void setSortOrder(String value) {
    prefsHelper.putString(PrefsKeys.SORT_ORDER, value);
  }

  /**
   * Kept in the fixed file, so it survives clearPrefs; getAccountId returns the same value, and it
   * is empty when unset.
   */
  public String getServerUrl() {
    return fixedPrefsHelper.getFixedString(PrefsKeys.SERVER_URL, "");
  }

  /**
   * The fallback is looked up from the time string resource on every call, so it follows the
   * current language; the "" + prefix only turns it into a String with the same text.
   */
  public String getTimeLabel() {
    return prefsHelper.getString(PrefsKeys.TIME_LABEL, "" + context.getResources().getString(R.string.time));
  }

  public void setPrimaryColor(String value) {
    prefsHelper.putString(PrefsKeys.PRIMARY_COLOR, value);
  }

  public void setDeviceToken(String value) {
    prefsHelper.putString(PrefsKeys.DEVICE_TOKEN, value);
  }

  /**
   * Stored as an int; getRetryCount returns 0 when nothing was written.
   */
  public void setRetryCount(int value) {
    prefsHelper.putInt(PrefsKeys.RETRY_COUNT, value);
  }

  /**
   * The login flag lives in the fixed file. After clearPrefs it keeps its last value even though
   * the user id and tokens in the default file are gone; only clearAllPrefs returns it to the
   * false fallback.
   */
  public boolean isLoggedIn() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.LOGGED_IN, false);
  }

  /**
   * The fallback is AppConstants.emptyKey, turned into its String form by the "" + prefix;
   * getStartTime and getStartClock use the same fallback.
   */
  public String getDateFormat() {
    return prefsHelper.getString(PrefsKeys.DATE_FORMAT, "" + AppConstants.emptyKey);
  }

  public void setMuteEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.MUTE_ENABLED, value);
  }

  public void setLastSyncTime(String value) {
    prefsHelper.putString(PrefsKeys.LAST_SYNC_TIME, value);
  }

  public void setRegionCode(String value) {
    prefsHelper.putString(PrefsKeys.REGION_CODE, value);
  }

  /**
   * setDefaultDateFormat writes this same key, so a date format saved there comes back here in
   * place of the menu_time_completed resource.
   */
  public String getCompletedMenuLabel() {
    return prefsHelper.getString(PrefsKeys.COMPLETED_MENU_LABEL, "" + context.getResources().getString(R.string.menu_time_completed));
  }

  public boolean isOfflineMode() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.OFFLINE_MODE, false);
  }

  public void setUserId(String value) {
    prefsHelper.putString(PrefsKeys.USER_ID, value);
  }

  public void setSessionId(String value) {
    prefsHelper.putString(PrefsKeys.SESSION_ID, value);
  }

  public void setTrackingEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TRACKING_ENABLED, value);
  }

  /**
   * setDefaultDateTime writes this key. getEndTime uses the same dashSeparator fallback but reads
   * END_TIME.
   */
  public String getFallbackText() {
    return prefsHelper.getString(PrefsKeys.FALLBACK_TEXT, "" + AppConstants.dashSeparator);
  }

  /**
   * Returns false until setFirstRun stores true.
   */
  public boolean isFirstRun() {
    return prefsHelper.getBoolean(PrefsKeys.FIRST_RUN, false);
  }

  public void setDarkMode(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.DARK_MODE, value);
  }

  /**
   * getLocale and getActivityCode both read this key back.
   */
  public void setLocale(String value) {
    prefsHelper.putString(PrefsKeys.LOCALE, value);
  }

  /**
   * Writes TAP_TARGET_SETTINGS in the fixed file, the key that isPushEnabled and
   * isSettingsTapTargetShown read, so each of these methods sees the state the others left.
   */
  public void setPushEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_SETTINGS, value);
  }

  public boolean isDebugMode() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.DEBUG_MODE, false);
  }

  public String getLastSeenTab() {
    return prefsHelper.getString(PrefsKeys.LAST_SEEN_TAB, "");
  }

  public void setShowCompleted(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.SHOW_COMPLETED, value);
  }

  /**
   * getEmail and getFormTerritoryCode both read this key.
   */
  public void setEmail(String value) {
    prefsHelper.putString(PrefsKeys.EMAIL, value);
  }

  public void setReadReceipts(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.READ_RECEIPTS, value);
  }

  /**
   * Shares its key and its Connected fallback with getContactsFirstTab, and setContactsFirstTab
   * writes the same key, so whichever setter ran last decides what both getters return.
   */
  public String getConnectionState() {
    return prefsHelper.getString(PrefsKeys.CONNECTION_STATE, "Connected");
  }

  public String getRefreshToken() {
    return prefsHelper.getString(PrefsKeys.REFRESH_TOKEN, "");
  }

  /**
   * Is one of only two string values kept in the fixed file, the other being the server URL; it
   * outlives clearPrefs.
   */
  public void setTeamName(String value) {
    fixedPrefsHelper.putFixedString(PrefsKeys.TEAM_NAME, value);
  }

  public void setPhone(String value) {
    prefsHelper.putString(PrefsKeys.PHONE, value);
  }

  public void setLayoutName(String value) {
    prefsHelper.putString(PrefsKeys.LAYOUT_NAME, value);
  }

  /**
   * Same key and New fallback as getContactsSecondTab; both setNewItemLabel and
   * setContactsSecondTab write it.
   */
  public String getNewItemLabel() {
    return prefsHelper.getString(PrefsKeys.NEW_ITEM_LABEL, "New");
  }

  /**
   * Falls back to the text New, not the empty string, when nothing is stored.
   */
  public String getAccessToken() {
    return prefsHelper.getString(PrefsKeys.ACCESS_TOKEN, "New");
  }

  public void setProjectId(String value) {
    prefsHelper.putString(PrefsKeys.PROJECT_ID, value);
  }

  public void setMeetingsTitle(String value) {
    prefsHelper.putString(PrefsKeys.MEETINGS_TITLE, value);
  }

  /**
   * saveSignalStrength stores through this same int key, so getScrollSpeed returns whichever of
   * the two wrote last, or 0 when neither has.
   */
  public void setScrollSpeed(int value) {
    prefsHelper.putInt(PrefsKeys.SCROLL_SPEED, value);
  }

  public String getAvatarPath() {
    return prefsHelper.getString(PrefsKeys.AVATAR_PATH, "");
  }

  /**
   * Falls back to white as a hex string; getPrimaryColor falls back to #1A57B4 in the same way.
   */
  public String getBackgroundColor() {
    return prefsHelper.getString(PrefsKeys.BACKGROUND_COLOR, "#FFFFFF");
  }

  public void setHapticEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.HAPTIC_ENABLED, value);
  }

  public void setFilterText(String value) {
    prefsHelper.putString(PrefsKeys.FILTER_TEXT, value);
  }

  public void setTimeZone(String value) {
    prefsHelper.putString(PrefsKeys.TIME_ZONE, value);
  }

  public boolean isSearchEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.SEARCH_ENABLED, false);
  }

  public String getPrimaryColor() {
    return prefsHelper.getString(PrefsKeys.PRIMARY_COLOR, "#1A57B4");
  }

  public void setIconName(String value) {
    prefsHelper.putString(PrefsKeys.ICON_NAME, value);
  }

  public void setCompactMode(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.COMPACT_MODE, value);
  }

  /**
   * ORGANIZATION is also written by setCurrentTaskId, setTaskUnqId, setCurrentTaskUnqId and
   * setCurrentId, and it is read by getOrganization, getCurrentTaskId, getTaskKey and
   * getCurrentTaskPriority, so any one write replaces the others. Example: setOrganization("A")
   * followed by setCurrentTaskId("T1") leaves getOrganization returning T1.
   */
  public void setOrganization(String value) {
    prefsHelper.putString(PrefsKeys.ORGANIZATION, value);
  }

  /**
   * Reads TAP_TARGET_DASHBOARD in the fixed file, the same flag that getDashboardTapTargets reads
   * and setWidgetEnabled writes.
   */
  public boolean isWidgetEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_DASHBOARD, false);
  }

  public String getAttachmentPath() {
    return prefsHelper.getString(PrefsKeys.ATTACHMENT_PATH, "");
  }

  public void setFolderName(String value) {
    prefsHelper.putString(PrefsKeys.FOLDER_NAME, value);
  }

  public void setHighContrast(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.HIGH_CONTRAST, value);
  }

  public void setAdsEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.ADS_ENABLED, value);
  }

  /**
   * PINNED also backs isScreenshotAllowed, isScreenCaptureAllowed, getEnableSupport and
   * isSupportModeEnabled; setPinned is its only writer here, and loadPreferences reads it in
   * advance.
   */
  public boolean isPinned() {
    return prefsHelper.getBoolean(PrefsKeys.PINNED, false);
  }

  public int getPollInterval() {
    return prefsHelper.getInt(PrefsKeys.POLL_INTERVAL, 0);
  }

  /**
   * getReminderText and getLatLon both read this key.
   */
  public void setReminderText(String value) {
    prefsHelper.putString(PrefsKeys.REMINDER_TEXT, value);
  }

  public void setDisplayName(String value) {
    prefsHelper.putString(PrefsKeys.DISPLAY_NAME, value);
  }

  public void setCompanyName(String value) {
    prefsHelper.putString(PrefsKeys.COMPANY_NAME, value);
  }

  public boolean isBannerShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.BANNER_SHOWN, false);
  }

  public boolean isCacheEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.CACHE_ENABLED, false);
  }

  /**
   * getSecondaryEmail and getAttendanceState both read this key.
   */
  public void setSecondaryEmail(String value) {
    prefsHelper.putString(PrefsKeys.SECONDARY_EMAIL, value);
  }

  /**
   * GRID_MODE answers isGridMode, isMockLocation and isMockLocationDetected; the last two reach it
   * through isGridMode.
   */
  public void setGridMode(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.GRID_MODE, value);
  }

  /**
   * CITY_NAME is also written by setStartedTaskUniqueId and read by getStartedTaskUniqueId, so
   * storing a city replaces the started task's id, and storing the id replaces the city.
   */
  public void setCityName(String value) {
    prefsHelper.putString(PrefsKeys.CITY_NAME, value);
  }

  public boolean isAutoRefresh() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.AUTO_REFRESH, false);
  }

  public boolean isSyncPaused() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.SYNC_PAUSED, false);
  }

  /**
   * Stored as a string. getPageSize returns "40" when unset and hands back text, so turning it
   * into a number is left to the caller.
   */
  public void setPageSize(String value) {
    prefsHelper.putString(PrefsKeys.PAGE_SIZE, value);
  }

  public void setHeaderTitle(String value) {
    prefsHelper.putString(PrefsKeys.HEADER_TITLE, value);
  }

  /**
   * isAlertEnabled and isAuthenticated both read this flag.
   */
  public void setAlertEnabled(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.ALERT_ENABLED, value);
  }

  public boolean isQueueEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.QUEUE_ENABLED, false);
  }

  public boolean isPreviewEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.PREVIEW_ENABLED, false);
  }

  public void setPageLimit(String value) {
    prefsHelper.putString(PrefsKeys.PAGE_LIMIT, value);
  }

  public void setSearchQuery(String value) {
    prefsHelper.putString(PrefsKeys.SEARCH_QUERY, value);
  }

  /**
   * setSetUpComplete writes through here, so the fixed OFFLINE_SYNC_ENABLED flag carries both
   * meanings and survives clearPrefs.
   */
  public void setOfflineSyncEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.OFFLINE_SYNC_ENABLED, value);
  }

  public String getStartTime() {
    return prefsHelper.getString(PrefsKeys.START_TIME, "" + AppConstants.emptyKey);
  }

  public void setEndTime(String value) {
    prefsHelper.putString(PrefsKeys.END_TIME, value);
  }

  public void setStatusMessage(String value) {
    prefsHelper.putString(PrefsKeys.STATUS_MESSAGE, value);
  }

  public void setTasksTitle(String value) {
    prefsHelper.putString(PrefsKeys.TASKS_TITLE, value);
  }

  /**
   * Reads OWNER_NAME, the key that setOwnerName writes; the value setOwnerEmail writes comes back
   * from getOwnerEmailAddress instead.
   */
  public String getOwnerEmail() {
    return prefsHelper.getString(PrefsKeys.OWNER_NAME, "");
  }

  public String getOwnerEmailAddress() {
    return prefsHelper.getString(PrefsKeys.OWNER_EMAIL, "");
  }

  /**
   * Falls back to AppConstants.defaultStartDate in String form until setStartDate stores a value.
   */
  public String getStartDate() {
    return prefsHelper.getString(PrefsKeys.START_DATE, "" + AppConstants.defaultStartDate);
  }

  public void setStickyHeader(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.STICKY_HEADER, value);
  }

  public void setBiometricEnabled(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.BIOMETRIC_ENABLED, value);
  }

  /**
   * setEchoPreview writes the same ECHO_ENABLED flag, and isEchoEnabled reads it.
   */
  public void setEchoEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.ECHO_ENABLED, value);
  }

  public String getOwnerPhone() {
    return prefsHelper.getString(PrefsKeys.OWNER_PHONE, "");
  }

  public boolean isTaskListEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TASK_LIST_ENABLED, false);
  }

  public void setLandscapeMode(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.LANDSCAPE_MODE, value);
  }

  public void setRowHeight(int value) {
    prefsHelper.putInt(PrefsKeys.ROW_HEIGHT, value);
  }

  public void setDefaultPriority(String value) {
    prefsHelper.putString(PrefsKeys.DEFAULT_PRIORITY, value);
  }

  /**
   * Falls back to list; this reads VIEW_MODE, while getView reads BEAT_VIEW_MODE.
   */
  public String getViewMode() {
    return prefsHelper.getString(PrefsKeys.VIEW_MODE, "list");
  }

  public boolean isSwipeEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.SWIPE_ENABLED, false);
  }

  public void setCollapseEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.COLLAPSE_ENABLED, value);
  }

  /**
   * setLogoPicPath stores through here, so getSearchHint returns whichever of the two wrote last.
   */
  public void setSearchHint(String value) {
    prefsHelper.putString(PrefsKeys.SEARCH_HINT, value);
  }

  public void setFooterText(String value) {
    prefsHelper.putString(PrefsKeys.FOOTER_TEXT, value);
  }

  /**
   * getContactsFirstTabJson reads the same key, and setDeviceLabel writes it.
   */
  public String getDeviceLabel() {
    return prefsHelper.getString(PrefsKeys.DEVICE_LABEL, "");
  }

  /**
   * Reads TIME_HEADER, which setTimeHeader writes; its fallback is looked up from resources on
   * each call, as in getTimeLabel.
   */
  public String getTimeHeader() {
    return prefsHelper.getString(PrefsKeys.TIME_HEADER, "" + context.getResources().getString(R.string.time));
  }

  public void setWelcomeText(String value) {
    prefsHelper.putString(PrefsKeys.WELCOME_TEXT, value);
  }

  public void setCacheAll(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.CACHE_ALL, value);
  }

  public void setMessageText(String value) {
    prefsHelper.putString(PrefsKeys.MESSAGE_TEXT, value);
  }

  /**
   * getContactsSecondTabJson returns this same value.
   */
  public String getDeviceName() {
    return prefsHelper.getString(PrefsKeys.DEVICE_NAME, "");
  }

  public String getStartClock() {
    return prefsHelper.getString(PrefsKeys.START_CLOCK, "" + AppConstants.emptyKey);
  }

  public void setEndClock(String value) {
    prefsHelper.putString(PrefsKeys.END_CLOCK, value);
  }

  /**
   * Uses the same key as setEchoEnabled, so calling one after the other leaves only the second
   * value.
   */
  public void setEchoPreview(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.ECHO_ENABLED, value);
  }

  /**
   * Uses the literal key updated rather than a PrefsKeys constant. isUpdated reads it with a
   * fallback of true, so a fresh or cleared file reports updated.
   */
  public void setUpdated(Boolean value) {
    prefsHelper.putBoolean("updated", value);
  }

  public String getSubtitle() {
    return prefsHelper.getString(PrefsKeys.SUBTITLE, "");
  }

  public boolean isAutoSyncEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.AUTO_SYNC_ENABLED, false);
  }

  public void setCategory(String value) {
    prefsHelper.putString(PrefsKeys.CATEGORY, value);
  }

  public void setTagList(String value) {
    prefsHelper.putString(PrefsKeys.TAG_LIST, value);
  }

  /**
   * Writes TAP_TARGET_USERPROFILE, the flag that isExportEnabled and getUserProfileTapTargets
   * read.
   */
  public void setExportEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_USERPROFILE, value);
  }

  public boolean isCompactView() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.COMPACT_VIEW, false);
  }

  /**
   * SORTED_BY is written by setSortedBy and setSortTitle, and it is read here and by
   * getTaskSortLabel and getTaskSortedBy, all with the empty fallback.
   */
  public String getSortedBy() {
    return prefsHelper.getString(PrefsKeys.SORTED_BY, "");
  }

  public void setDeadline(String value) {
    prefsHelper.putString(PrefsKeys.DEADLINE, value);
  }

  public void setOwnerId(String value) {
    prefsHelper.putString(PrefsKeys.OWNER_ID, value);
  }

  /**
   * TASK_ALERTS backs isTaskAlerts and, through it, four notification getters; all of them return
   * false until this stores true.
   */
  public void setTaskAlerts(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.TASK_ALERTS, value);
  }

  public String getDefaultTab() {
    return prefsHelper.getString(PrefsKeys.DEFAULT_TAB, "Feed");
  }

  /**
   * Falls back to Info; getSecondTab returns the same result.
   */
  public String getInfoTitle() {
    return prefsHelper.getString(PrefsKeys.INFO_TITLE, "Info");
  }

  /**
   * NOTE is read by getNote and, through it, by getBiometricDeviceCode, getBioDeviceName and
   * getDeviceId.
   */
  public void setNote(String value) {
    prefsHelper.putString(PrefsKeys.NOTE, value);
  }

  /**
   * getMaxRetries and getNotificationState both read this int, which is 0 when unset.
   */
  public void setMaxRetries(int value) {
    prefsHelper.putInt(PrefsKeys.MAX_RETRIES, value);
  }

  public void setVibrateEnabled(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.VIBRATE_ENABLED, value);
  }

  /**
   * Empties only the default file. Every value kept through fixedPrefsHelper, such as the login
   * flag and the tap-target flags, remains.
   */
  public void clearPrefs() {
    prefsHelper.clearPrefs();
  }

  public boolean isAnimationsEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.ANIMATIONS_ENABLED, false);
  }

  public boolean isAutoSave() {
    return prefsHelper.getBoolean(PrefsKeys.AUTO_SAVE, false);
  }

  public void setSyncOnWifi(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.SYNC_ON_WIFI, value);
  }

  /**
   * getAvatarUrl and getNotificationTerritory both read this key.
   */
  public void setAvatarUrl(String value) {
    prefsHelper.putString(PrefsKeys.AVATAR_URL, value);
  }

  public void setShowBadge(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.SHOW_BADGE, value);
  }

  /**
   * Clears the fixed file first and then the default file through clearPrefs. Each clear is its
   * own edit, so the two files are not emptied in one step.
   */
  public void clearAllPrefs() {

    fixedPrefsHelper.clearFixedPrefs();
    clearPrefs();
  }

  public String getDeviceToken() {
    return prefsHelper.getString(PrefsKeys.DEVICE_TOKEN, "");
  }

  public String getChannelId() {
    return prefsHelper.getString(PrefsKeys.CHANNEL_ID, "df_CHAN12");
  }

  public void setSyncEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.SYNC_ENABLED, value);
  }

  public void setUserName(String value) {
    prefsHelper.putString(PrefsKeys.USER_NAME, value);
  }

  public boolean isMuteEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.MUTE_ENABLED, false);
  }

  public String getLastSyncTime() {
    return prefsHelper.getString(PrefsKeys.LAST_SYNC_TIME, "");
  }

  public String getSortOrder() {
    return prefsHelper.getString(PrefsKeys.SORT_ORDER, "");
  }

  public void setBadgeEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.BADGE_ENABLED, value);
  }

  public void setHeaderVisible(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.HEADER_VISIBLE, value);
  }

  /**
   * getActivityName also returns this key.
   */
  public String getUserId() {
    return prefsHelper.getString(PrefsKeys.USER_ID, "");
  }

  public String getSessionId() {
    return prefsHelper.getString(PrefsKeys.SESSION_ID, "");
  }

  public String getThemeName() {
    return prefsHelper.getString(PrefsKeys.THEME_NAME, "");
  }

  public void setPreferredLanguage(String value) {
    prefsHelper.putString(PrefsKeys.PREFERRED_LANGUAGE, value);
  }

  public void setListCollapsed(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.LIST_COLLAPSED, value);
  }

  public boolean isDarkMode() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.DARK_MODE, false);
  }

  public String getLocale() {
    return prefsHelper.getString(PrefsKeys.LOCALE, "");
  }

  public int getRetryCount() {
    return prefsHelper.getInt(PrefsKeys.RETRY_COUNT, 0);
  }

  public void setCalendarEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.CALENDAR_ENABLED, value);
  }

  public void setTimeLabel(String value) {
    prefsHelper.putString(PrefsKeys.TIME_LABEL, value);
  }

  public boolean isShowCompleted() {
    return prefsHelper.getBoolean(PrefsKeys.SHOW_COMPLETED, false);
  }

  public String getEmail() {
    return prefsHelper.getString(PrefsKeys.EMAIL, "");
  }

  public String getRegionCode() {
    return prefsHelper.getString(PrefsKeys.REGION_CODE, "");
  }

  public void setServerUrl(String value) {
    fixedPrefsHelper.putFixedString(PrefsKeys.SERVER_URL, value);
  }

  public void setDateFormat(String value) {
    prefsHelper.putString(PrefsKeys.DATE_FORMAT, value);
  }

  public Boolean isUpdated() {
    return prefsHelper.getBoolean("updated", true);
  }

  public String getMeetingsTitle() {
    return prefsHelper.getString(PrefsKeys.MEETINGS_TITLE, "Meetings");
  }

  public boolean isTrackingEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TRACKING_ENABLED, false);
  }

  public void setLoggedIn(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.LOGGED_IN, value);
  }

  public void setOfflineMode(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.OFFLINE_MODE, value);
  }

  public String getTeamName() {
    return fixedPrefsHelper.getFixedString(PrefsKeys.TEAM_NAME, "");
  }

  public String getFilterText() {
    return prefsHelper.getString(PrefsKeys.FILTER_TEXT, "");
  }

  public boolean isPushEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_SETTINGS, false);
  }

  /**
   * Writes COMPLETED_MENU_LABEL, not DATE_FORMAT. The value comes back from getCompletedMenuLabel,
   * while getDateFormat keeps returning what setDateFormat stored.
   */
  public void setDefaultDateFormat(String value) {
    prefsHelper.putString(PrefsKeys.COMPLETED_MENU_LABEL, value);
  }

  public void setFirstRun(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.FIRST_RUN, value);
  }

  public String getProjectId() {
    return prefsHelper.getString(PrefsKeys.PROJECT_ID, "");
  }

  public boolean isCompactMode() {
    return prefsHelper.getBoolean(PrefsKeys.COMPACT_MODE, false);
  }

  public boolean isReadReceipts() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.READ_RECEIPTS, false);
  }

  /**
   * Writes FALLBACK_TEXT, so getFallbackText returns this value in place of its dashSeparator
   * fallback.
   */
  public void setDefaultDateTime(String value) {
    prefsHelper.putString(PrefsKeys.FALLBACK_TEXT, value);
  }

  public void setLastSeenTab(String value) {
    prefsHelper.putString(PrefsKeys.LAST_SEEN_TAB, value);
  }

  public boolean isHapticEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.HAPTIC_ENABLED, false);
  }

  public boolean isHighContrast() {
    return prefsHelper.getBoolean(PrefsKeys.HIGH_CONTRAST, false);
  }

  public String getLayoutName() {
    return prefsHelper.getString(PrefsKeys.LAYOUT_NAME, "");
  }

  public void setDebugMode(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.DEBUG_MODE, value);
  }

  public void setRefreshToken(String value) {
    prefsHelper.putString(PrefsKeys.REFRESH_TOKEN, value);
  }

  public String getIconName() {
    return prefsHelper.getString(PrefsKeys.ICON_NAME, "");
  }

  public String getDisplayName() {
    return prefsHelper.getString(PrefsKeys.DISPLAY_NAME, "");
  }

  public boolean isTaskAlerts() {
    return prefsHelper.getBoolean(PrefsKeys.TASK_ALERTS, false);
  }

  public void setConnectionState(String value) {
    prefsHelper.putString(PrefsKeys.CONNECTION_STATE, value);
  }

  public void setAccessToken(String value) {
    prefsHelper.putString(PrefsKeys.ACCESS_TOKEN, value);
  }

  /**
   * This class has no setter for REVISION_ENABLED; the fallback is false.
   */
  public boolean isRevisionEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.REVISION_ENABLED, false);
  }

  public boolean isNotifyEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.NOTIFY_ENABLED, false);
  }

  public int getScrollSpeed() {
    return prefsHelper.getInt(PrefsKeys.SCROLL_SPEED, 0);
  }

  public void setNewItemLabel(String value) {
    prefsHelper.putString(PrefsKeys.NEW_ITEM_LABEL, value);
  }

  public void setAttachmentPath(String value) {
    prefsHelper.putString(PrefsKeys.ATTACHMENT_PATH, value);
  }

  public String getFolderName() {
    return prefsHelper.getString(PrefsKeys.FOLDER_NAME, "");
  }

  /**
   * SPLASH_ENABLED, with a fallback of true, is also read by getSyncData, getSyncConfig,
   * getSyncPreference and getSyncMode. This class has no setter for it, so all five methods return
   * one shared value.
   */
  public Boolean isSplashEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.SPLASH_ENABLED, true);
  }

  public String getTimeZone() {
    return prefsHelper.getString(PrefsKeys.TIME_ZONE, "");
  }

  public void setAvatarPath(String value) {
    prefsHelper.putString(PrefsKeys.AVATAR_PATH, value);
  }

  public void setPollInterval(int value) {
    prefsHelper.putInt(PrefsKeys.POLL_INTERVAL, value);
  }

  public String getReminderText() {
    return prefsHelper.getString(PrefsKeys.REMINDER_TEXT, "");
  }

  /**
   * Falls back to true, and isLastLocationEnabled returns the same value; this class has no setter
   * for ONBOARDING_DONE.
   */
  public Boolean isOnboardingDone() {
    return prefsHelper.getBoolean(PrefsKeys.ONBOARDING_DONE, true);
  }

  public String getOrganization() {
    return prefsHelper.getString(PrefsKeys.ORGANIZATION, "");
  }

  public void setSearchEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.SEARCH_ENABLED, value);
  }

  public void setCacheEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.CACHE_ENABLED, value);
  }

  public String getSecondaryEmail() {
    return prefsHelper.getString(PrefsKeys.SECONDARY_EMAIL, "");
  }

  public boolean isGridMode() {
    return prefsHelper.getBoolean(PrefsKeys.GRID_MODE, false);
  }

  public boolean isAdsEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.ADS_ENABLED, false);
  }

  public void setWidgetEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_DASHBOARD, value);
  }

  /**
   * A fixed-file flag for which this class has no getter.
   */
  public void setSpinnerEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.SPINNER_ENABLED, value);
  }

  public String getPageSize() {
    return prefsHelper.getString(PrefsKeys.PAGE_SIZE, "40");
  }

  public String getHeaderTitle() {
    return prefsHelper.getString(PrefsKeys.HEADER_TITLE, "");
  }

  public String getCompanyName() {
    return prefsHelper.getString(PrefsKeys.COMPANY_NAME, "");
  }

  public void setPinned(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.PINNED, value);
  }

  public void setSyncPaused(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.SYNC_PAUSED, value);
  }

  /**
   * The fallback is the string "20"; setPageLimit stores a string, so any number format comes from
   * the caller.
   */
  public String getPageLimit() {
    return prefsHelper.getString(PrefsKeys.PAGE_LIMIT, "20");
  }

  public String getSearchQuery() {
    return prefsHelper.getString(PrefsKeys.SEARCH_QUERY, "");
  }

  public String getCityName() {
    return prefsHelper.getString(PrefsKeys.CITY_NAME, "");
  }

  public void setBannerShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.BANNER_SHOWN, value);
  }

  public void setPreviewEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.PREVIEW_ENABLED, value);
  }

  /**
   * The fallback is AppConstants.dashSeparator in String form, the same fallback that
   * getFallbackText uses.
   */
  public String getEndTime() {
    return prefsHelper.getString(PrefsKeys.END_TIME, "" + AppConstants.dashSeparator);
  }

  public String getStatusMessage() {
    return prefsHelper.getString(PrefsKeys.STATUS_MESSAGE, "");
  }

  public boolean isAlertEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.ALERT_ENABLED, false);
  }

  public void setAutoRefresh(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.AUTO_REFRESH, value);
  }

  public void setStartTime(String value) {
    prefsHelper.putString(PrefsKeys.START_TIME, value);
  }

  public boolean isStickyHeader() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.STICKY_HEADER, false);
  }

  public boolean isBiometricEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.BIOMETRIC_ENABLED, false);
  }

  public boolean isOfflineSyncEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.OFFLINE_SYNC_ENABLED, false);
  }

  public void setQueueEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.QUEUE_ENABLED, value);
  }

  public void setStartDate(String value) {
    prefsHelper.putString(PrefsKeys.START_DATE, value);
  }

  public boolean isLandscapeMode() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.LANDSCAPE_MODE, false);
  }

  public int getRowHeight() {
    return prefsHelper.getInt(PrefsKeys.ROW_HEIGHT, 0);
  }

  /**
   * Falls back to Tasks; getThirdTab returns the same result.
   */
  public String getTasksTitle() {
    return prefsHelper.getString(PrefsKeys.TASKS_TITLE, "Tasks");
  }

  /**
   * Its value is returned by getOwnerEmail, which reads OWNER_NAME.
   */
  public void setOwnerName(String value) {
    prefsHelper.putString(PrefsKeys.OWNER_NAME, value);
  }

  public void setTaskListEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TASK_LIST_ENABLED, value);
  }

  public boolean isCollapseEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.COLLAPSE_ENABLED, false);
  }

  public String getSearchHint() {
    return prefsHelper.getString(PrefsKeys.SEARCH_HINT, "");
  }

  public boolean isEchoEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.ECHO_ENABLED, false);
  }

  /**
   * Read back by getOwnerEmailAddress, not by getOwnerEmail.
   */
  public void setOwnerEmail(String value) {
    prefsHelper.putString(PrefsKeys.OWNER_EMAIL, value);
  }

  public void setSwipeEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.SWIPE_ENABLED, value);
  }

  public String getWelcomeText() {
    return prefsHelper.getString(PrefsKeys.WELCOME_TEXT, "");
  }

  public boolean isCacheAll() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.CACHE_ALL, false);
  }

  /**
   * The fallback is the string "0", as is getFooterText's, not an int.
   */
  public String getDefaultPriority() {
    return prefsHelper.getString(PrefsKeys.DEFAULT_PRIORITY, "0");
  }

  public void setOwnerPhone(String value) {
    prefsHelper.putString(PrefsKeys.OWNER_PHONE, value);
  }

  public void setTimeHeader(String value) {
    prefsHelper.putString(PrefsKeys.TIME_HEADER, value);
  }

  /**
   * Falls back to AppConstants.defaultEndClock, while getStartClock falls back to
   * AppConstants.emptyKey.
   */
  public String getEndClock() {
    return prefsHelper.getString(PrefsKeys.END_CLOCK, "" + AppConstants.defaultEndClock);
  }

  public String getTagList() {
    return prefsHelper.getString(PrefsKeys.TAG_LIST, "");
  }

  public String getFooterText() {
    return prefsHelper.getString(PrefsKeys.FOOTER_TEXT, "0");
  }

  public void setViewMode(String value) {
    prefsHelper.putString(PrefsKeys.VIEW_MODE, value);
  }

  public void setStartClock(String value) {
    prefsHelper.putString(PrefsKeys.START_CLOCK, value);
  }

  public String getCategory() {
    return prefsHelper.getString(PrefsKeys.CATEGORY, "");
  }

  public String getOwnerId() {
    return prefsHelper.getString(PrefsKeys.OWNER_ID, "");
  }

  public String getMessageText() {
    return prefsHelper.getString(PrefsKeys.MESSAGE_TEXT, "");
  }

  public void setDeviceLabel(String value) {
    prefsHelper.putString(PrefsKeys.DEVICE_LABEL, value);
  }

  public void setAutoSyncEnabled(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.AUTO_SYNC_ENABLED, value);
  }

  public String getNote() {
    return prefsHelper.getString(PrefsKeys.NOTE, "");
  }

  public int getMaxRetries() {
    return prefsHelper.getInt(PrefsKeys.MAX_RETRIES, 0);
  }

  public boolean isExportEnabled() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_USERPROFILE, false);
  }

  public void setDeviceName(String value) {
    prefsHelper.putString(PrefsKeys.DEVICE_NAME, value);
  }

  public void setSortedBy(String value) {
    prefsHelper.putString(PrefsKeys.SORTED_BY, value);
  }

  public boolean isSyncOnWifi() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.SYNC_ON_WIFI, false);
  }

  public String getAvatarUrl() {
    return prefsHelper.getString(PrefsKeys.AVATAR_URL, "");
  }

  public boolean isShowBadge() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.SHOW_BADGE, false);
  }

  public void setSubtitle(String value) {
    prefsHelper.putString(PrefsKeys.SUBTITLE, value);
  }

  public void setInfoTitle(String value) {
    prefsHelper.putString(PrefsKeys.INFO_TITLE, value);
  }

  /**
   * ROUTE_SORT_ORDER is read here, by getRouteSortOrder and by getSortBy; setRouteSortOrder writes
   * it, so all three return the same text.
   */
  public String getRouteFilter() {
    return prefsHelper.getString(PrefsKeys.ROUTE_SORT_ORDER, "");
  }

  /**
   * Reads ORGANIZATION, the key that setOrganization also writes, so the task id and the
   * organization overwrite each other; getCurrentTaskPriority returns this result too.
   */
  public String getCurrentTaskId() {
    return prefsHelper.getString(PrefsKeys.ORGANIZATION, "");
  }

  /**
   * TASK_UNIQUE_ID is written by setStartedTaskId, setActiveTaskId and setOpenTaskId and read by
   * getStartedTaskId and getActiveTaskId, so one stored id serves all five names.
   * getStartedTaskUniqueId reads CITY_NAME instead.
   */
  public void setStartedTaskId(String value) {
    prefsHelper.putString(PrefsKeys.TASK_UNIQUE_ID, value);
  }

  public String getContactsFirstTab() {
    return prefsHelper.getString(PrefsKeys.CONNECTION_STATE, "Connected");
  }

  public void setActiveTaskId(String value) {
    prefsHelper.putString(PrefsKeys.TASK_UNIQUE_ID, value);
  }

  /**
   * FORM_ID is written by setFormId and setCollectionId, and it is read here, by getCurrentFormId
   * and by getTaskFilter.
   */
  public String getFormId() {
    return prefsHelper.getString(PrefsKeys.FORM_ID, "");
  }

  public String getRouteSortType() {
    return prefsHelper.getString(PrefsKeys.ROUTE_SORT_TYPE, "");
  }

  /**
   * LOCATION_PERMISSION backs isLocationEnabled, isLocationRequired and
   * isLocationPermissionRequired, all with a false fallback; setLocationRequired writes it.
   */
  public boolean isLocationEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.LOCATION_PERMISSION, false);
  }

  public String getFirstTab() {
    return getDefaultTab(); // the customer screen keeps its tab order by setDefaultTab
  }

  public String getSecondTab() {
    return getInfoTitle(); // the customer screen keeps its tab order by setInfoTitle
  }

  public String getThirdTab() {
    return getTasksTitle(); // the customer screen keeps its tab order by setTasksTitle
  }

  public boolean isNotificationEnabled() {
    return isTaskAlerts(); // the company's task action notification (is_ta_notifi), stored by setTaskAlerts
  }

  public String getRouteDate() {
    // until a sort is chosen the route lists ascending (ROUTE_DAY_TODAY is "asc")
    return prefsHelper.getString(PrefsKeys.ROUTE_DATE, AppConstants.ROUTE_DAY_TODAY);
  }

  /**
   * Empty when none of the three TASK_UNIQUE_ID setters has run since the last clearPrefs.
   */
  public String getStartedTaskId() {
    return prefsHelper.getString(PrefsKeys.TASK_UNIQUE_ID, "");
  }

  public String getContactsSecondTab() {
    return prefsHelper.getString(PrefsKeys.NEW_ITEM_LABEL, "New");
  }

  public boolean isScreenshotAllowed() {
    return isPinned(); // screens may be captured while support mode (setPinned) is on
  }

  public void setFormId(String value) {
    prefsHelper.putString(PrefsKeys.FORM_ID, value);
  }

  public String getOrderType() {
    return prefsHelper.getString(PrefsKeys.BEAT_ORDER_TYPE, "");
  }

  public String getFourthTab() {
    return getMeetingsTitle(); // the customer screen keeps its tab order by setMeetingsTitle
  }

  /**
   * Reads FINISH_ACTION, which setNotificationAction writes. setCheckInAction stores under
   * FR_CHECK_IN_NOTIFICATION_ACTION, a key this class never reads.
   */
  public String getNotificationAction() {
    return prefsHelper.getString(PrefsKeys.FINISH_ACTION, "");
  }

  /**
   * Another reader of ORGANIZATION; returns the same text as getOrganization and getCurrentTaskId.
   */
  public String getTaskKey() {
    return prefsHelper.getString(PrefsKeys.ORGANIZATION, "");
  }

  public String getRouteSortOrder() {
    return prefsHelper.getString(PrefsKeys.ROUTE_SORT_ORDER, "");
  }

  /**
   * FORM_NAME comes back from both getFormName and getSelectedFormId, so both return this text.
   */
  public void setFormName(String value) {
    prefsHelper.putString(PrefsKeys.FORM_NAME, value);
  }

  public String getOrderBy() {
    return prefsHelper.getString(PrefsKeys.BEAT_ORDER_BY, "");
  }

  public String getView() {
    return prefsHelper.getString(PrefsKeys.BEAT_VIEW_MODE, "");
  }

  public boolean isNotificationServiceEnabled() {
    return isTaskAlerts(); // the company's task action notification (is_ta_notifi), stored by setTaskAlerts
  }

  public void setCurrentScreen(String value) {
    prefsHelper.putString(PrefsKeys.SCREEN_NAME, value);
  }

  /**
   * CANONICAL_NAME has two setters, setCanonicalName and setFormCanonicalName, and two getters,
   * both with the empty fallback.
   */
  public String getFormCanonicalName() {
    return prefsHelper.getString(PrefsKeys.CANONICAL_NAME, "");
  }

  public void setCanonicalName(String value) {
    prefsHelper.putString(PrefsKeys.CANONICAL_NAME, value);
  }

  public boolean isLocationTrackingEnabled() {
    return isTrackingEnabled(); // the profile's tracking setting, stored by setTrackingEnabled
  }

  /**
   * Reads the same key as getChannelId but falls back to the empty string instead of df_CHAN12.
   */
  public String getSelectedCollection() {
    return prefsHelper.getString(PrefsKeys.CHANNEL_ID, "");
  }

  public boolean isNotificationTrackingEnabled() {
    return isTaskAlerts(); // the company's task action notification (is_ta_notifi), stored by setTaskAlerts
  }

  public String getSortBy() {
    return getRouteSortOrder(); // the chosen sort, stored by setRouteSortOrder
  }

  public String getFavouriteTab() {
    return getFilterText(); // the customer screen keeps its tab order by setFilterText
  }

  /**
   * Written by setStartedTaskStartTime; empty when no time was stored.
   */
  public String getCurrentTaskStartTime() {
    return prefsHelper.getString(PrefsKeys.TASK_START_TIME, "");
  }

  public boolean getSyncData() {
    return prefsHelper.getBoolean(PrefsKeys.SPLASH_ENABLED, true);
  }

  public boolean isLocationRequired() {
    return prefsHelper.getBoolean(PrefsKeys.LOCATION_PERMISSION, false);
  }

  public boolean getDashboardTapTargets() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_DASHBOARD, false);
  }

  /**
   * TAP_TARGET_GROUP_REMINDERS is set by both setReminderTapTargets and
   * setReminderTapTargetsCompleted, which write the same flag.
   */
  public boolean getReminderTapTargets() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_REMINDERS, false);
  }

  /**
   * SHORT_CODE is also written by setCollectionShortcode, and getUnqIdPrefix reads it.
   */
  public void setFormShortcode(String value) {
    prefsHelper.putString(PrefsKeys.SHORT_CODE, value);
  }

  public String getCanonicalName() {
    return prefsHelper.getString(PrefsKeys.CANONICAL_NAME, "");
  }

  /**
   * TASK_TERRITORY is written by many setters here, among them setTerritory, setTaskTerritory,
   * setFormTerritory, setCurrentTerritory and setActiveTerritory. This returns the last write, or
   * the empty string.
   */
  public String getTerritory() {
    return prefsHelper.getString(PrefsKeys.TASK_TERRITORY, "");
  }

  public String getBiometricDeviceCode() {
    return getNote(); // the biometric device code chosen in DeviceDriversActivity, stored by setNote
  }

  public void setStartedTaskStartTime(String value) {
    prefsHelper.putString(PrefsKeys.TASK_START_TIME, value);
  }

  public String getAttendanceState() {
    return getSecondaryEmail(); // the next mark, IN or OUT, is stored by setSecondaryEmail
  }

  public String getLatLon() {
    return getReminderText(); // the attendance position, stored by setReminderText
  }

  public boolean getSyncConfig() {
    return prefsHelper.getBoolean(PrefsKeys.SPLASH_ENABLED, true);
  }

  public String getActiveTaskId() {
    return prefsHelper.getString(PrefsKeys.TASK_UNIQUE_ID, "");
  }

  public boolean getSyncPreference() {
    return prefsHelper.getBoolean(PrefsKeys.SPLASH_ENABLED, true);
  }

  /**
   * getSelectedTaskUid reads this back.
   */
  public void setSelectedTaskId(String value) {
    prefsHelper.putString(PrefsKeys.SELECTED_TASK_ID, value);
  }

  public void setSelectedTaskTerritory(String value) {
    setTerritory(value); // the form opens against the selected task's territory (getTerritory)
  }

  public void setSelectedTaskState(int value) {
    setCurrentState(value); // the form opens against the selected task's state (getCurrentState)
  }

  /**
   * Overwrites whatever setOrganization stored, because both use ORGANIZATION.
   */
  public void setCurrentTaskId(String value) {
    prefsHelper.putString(PrefsKeys.ORGANIZATION, value);
  }

  public void setCurrentTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  /**
   * The TASK_STATE int is also written by setTaskState, setCurrentTaskState and, through this
   * method, setSelectedTaskState; getCurrentState reads it with a fallback of 0.
   */
  public void setCurrentState(int value) {
    prefsHelper.putInt(PrefsKeys.TASK_STATE, value);
  }

  public String getNotificationId() {
    return getUserName(); // NotificationActions stores the active task's unq_id by setUserName
  }

  public String getNotificationTerritory() {
    return getAvatarUrl(); // NotificationActions stores the active task's territory by setAvatarUrl
  }

  public int getNotificationState() {
    return getMaxRetries(); // NotificationActions stores the active task's state by setMaxRetries
  }

  public boolean isMapTapTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_BEAT, false);
  }

  /**
   * TAP_TARGET_COMPLETED is written by this method, setAllTipsShown, setAllTargetsShown and
   * setAppTourShown, and read by isTapTargetShown and isCompletedTourShown. Because it is in the
   * fixed file, it survives clearPrefs.
   */
  public void setTapTargetsCompleted(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_COMPLETED, value);
  }

  public boolean getEnableSupport() {
    return isPinned(); // the settings' support switch stores support mode by setPinned
  }

  public void setOpenTaskId(String value) {
    prefsHelper.putString(PrefsKeys.TASK_UNIQUE_ID, value);
  }

  public boolean isTaskNotificationEnabled() {
    return isTaskAlerts(); // the company's task action notification (is_ta_notifi), stored by setTaskAlerts
  }

  public String getFormSettingsData() {
    return getLastSyncTime(); // the opened form's id, under which the launchers store it
  }

  public void setNotificationAction(String value) {
    prefsHelper.putString(PrefsKeys.FINISH_ACTION, value);
  }

  public void setCheckInAction(String value) {
    prefsHelper.putString(PrefsKeys.FR_CHECK_IN_NOTIFICATION_ACTION, value);
  }

  /**
   * Same TAP_TARGET_FINISH flag as isFinishTipShown; setFinishTapTargetShown writes it.
   */
  public boolean isFinishTapTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_FINISH, false);
  }

  public String getBioDeviceName() {
    return getNote(); // the biometric device code chosen in DeviceDriversActivity, stored by setNote
  }

  public int getCurrentState() {
    return prefsHelper.getInt(PrefsKeys.TASK_STATE, 0);
  }

  public void setFaceImagePath(String value) {
    prefsHelper.putString(PrefsKeys.FACE_IMAGE_PATH, value);
  }

  /**
   * Writes IS_FACE_MATCHED exactly as setFaceMatched does; getFaceMatched reads it and returns
   * false when it is unset.
   */
  public void setFaceRecognized(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.IS_FACE_MATCHED, value);
  }

  public boolean isCheckInTipShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_CHECKIN, false);
  }

  public String getCurrentTaskPriority() {
    return getCurrentTaskId(); // the priority rule looks up the opened task by its unq_id
  }

  public boolean getFaceMatched() {
    return prefsHelper.getBoolean(PrefsKeys.IS_FACE_MATCHED, false);
  }

  public boolean isMockLocation() {
    return isGridMode(); // the location fragment stores the mock flag by setGridMode
  }

  public String getAccountId() {
    return getServerUrl(); // the organisation code, the account folder of the file store
  }

  public void setFaceMatched(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.IS_FACE_MATCHED, value);
  }

  public String getCurrentFormId() {
    return prefsHelper.getString(PrefsKeys.FORM_ID, "");
  }

  public void setReminderTapTargets(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_REMINDERS, value);
  }

  public boolean getUserProfileTapTargets() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_USERPROFILE, false);
  }

  public boolean getReminderListTapTargets() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_REMINDER_LIST, false);
  }

  /**
   * Unlike the TaskTimeline model's setter of the same name, this stores into ORGANIZATION in the
   * default file, not into a Realm object.
   */
  public void setTaskUnqId(String value) {
    prefsHelper.putString(PrefsKeys.ORGANIZATION, value);
  }

  public void setTaskTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  public void setTaskState(int value) {
    prefsHelper.putInt(PrefsKeys.TASK_STATE, value);
  }

  public void setFormTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  public void setTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  /**
   * Reads IMPORT_TODAY, which setTodayRead sets; isAutoImportEnabled reads IMPORT_TODAY_AUTO,
   * which no setter here writes.
   */
  public boolean isTodayRead() {
    return prefsHelper.getBoolean(PrefsKeys.IMPORT_TODAY, false);
  }

  /**
   * getPreviousLocation reads this back and returns the empty string when it is unset.
   */
  public void setPreviousLocation(String value) {
    prefsHelper.putString(PrefsKeys.LAST_ROUTE_DISCTANCE_LOCATION, value);
  }

  public boolean isSettingsTapTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_SETTINGS, false);
  }

  public boolean isSupportModeEnabled() {
    return isPinned(); // the settings' support switch stores support mode by setPinned
  }

  public String getSortType() {
    return prefsHelper.getString(PrefsKeys.SORT_TYPE, "");
  }

  /**
   * Reads TAP_TARGET_PENDING; getTourSettings reads TAP_TARGET_PENDING_START, a separate constant
   * with no setter here.
   */
  public boolean isPendingTourShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_PENDING, false);
  }

  /**
   * TAP_TARGET_RESET, like TAP_TARGET_ACTIVITY and TAP_TARGET_BEAT_LIST below, has a getter but no
   * setter in this class, so the result is the stored flag or false.
   */
  public boolean isHelpShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_RESET, false);
  }

  public boolean isGuideShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_ACTIVITY, false);
  }

  public String getNotificationFormId() {
    return getOwnerId(); // NotificationActions stores the active task's form id by setOwnerId
  }

  public boolean getSyncMode() {
    return prefsHelper.getBoolean(PrefsKeys.SPLASH_ENABLED, true);
  }

  public String getSelectedTaskUid() {
    return prefsHelper.getString(PrefsKeys.SELECTED_TASK_ID, "");
  }

  public void saveSignalStrength(int value) {
    setScrollSpeed(value); // the tracking points read the signal strength by getScrollSpeed
  }

  public boolean isLastLocationEnabled() {
    return isOnboardingDone(); // the same switch the attendance map saves the last location under
  }

  public void setMapTapTargetShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_BEAT, value);
  }

  public boolean isListTapTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_BEAT_LIST, false);
  }

  /**
   * Same SORTED_BY key as setSortedBy.
   */
  public void setSortTitle(String value) {
    prefsHelper.putString(PrefsKeys.SORTED_BY, value);
  }

  public void setManualTaskId(String value) {
    prefsHelper.putString(PrefsKeys.MANUAL_TASK, value);
  }

  public void setView(String value) {
    prefsHelper.putString(PrefsKeys.BEAT_VIEW_MODE, value);
  }

  public void setOrderBy(String value) {
    prefsHelper.putString(PrefsKeys.BEAT_ORDER_BY, value);
  }

  public String getSelectedTimezone() {
    return prefsHelper.getString(PrefsKeys.SELECTED_TIMEZONE, "");
  }

  public void setSelectedTimezone(String value) {
    prefsHelper.putString(PrefsKeys.SELECTED_TIMEZONE, value);
  }

  public void setSetUpComplete(boolean value) {
    setOfflineSyncEnabled(value); // the dashboard reads setup complete by isOfflineSyncEnabled
  }

  public void setLogoPicPath(String value) {
    setSearchHint(value); // the screens read the stored logo path by getSearchHint
  }

  public boolean isLocationPermissionRequired() {
    return prefsHelper.getBoolean(PrefsKeys.LOCATION_PERMISSION, false);
  }

  /**
   * The only writer of LOCATION_PERMISSION here; the three location getters read it.
   */
  public void setLocationRequired(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.LOCATION_PERMISSION, value);
  }

  public void setFinishTapTargetShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_FINISH, value);
  }

  /**
   * TAP_TARGET_ORDER is read here, by isFormTipShown and by isFormTourShown; this class has no
   * setter for it.
   */
  public boolean isFormTapTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_ORDER, false);
  }

  /**
   * TAP_TARGET_GROUP_TASK is also read by isSortTourShown; this class has no setter for it.
   */
  public boolean isTaskTapTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_TASK, false);
  }

  public String getTitleName() {
    return prefsHelper.getString(PrefsKeys.SCREEN_NAME, "");
  }

  public String getDeviceId() {
    return getNote(); // the biometric device code chosen in DeviceDriversActivity, stored by setNote
  }

  public void setCheckInTipShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_CHECKIN, value);
  }

  public boolean isFormTipShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_ORDER, false);
  }

  public boolean isFinishTipShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_FINISH, false);
  }

  public void setAllTipsShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_COMPLETED, value);
  }

  public String getActivityCode() {
    return getLocale(); // the launchers store the opened activity's code by setLocale
  }

  public boolean isMockLocationDetected() {
    return isMockLocation();
  }

  public String getLocationName() {
    return getIconName(); // the attendance address, stored by setIconName
  }

  public boolean isAuthenticated() {
    return isAlertEnabled(); // the intro's setup stores its completion by setAlertEnabled
  }

  public String getStoredPreference() {
    return prefsHelper.getString(PrefsKeys.FILE_VIEW_TYPE, "");
  }

  public void setStoredPreference(String value) {
    prefsHelper.putString(PrefsKeys.FILE_VIEW_TYPE, value);
  }

  public void setUniqueCode(String value) {
    setLastSeenTab(value); // the docs folder's code, read back by getLastSeenTab when the docs reopen
  }

  public void setAllTargetsShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_COMPLETED, value);
  }

  /**
   * Reads DEVICE_LABEL, the key of getDeviceLabel, while getContactsFirstTab reads
   * CONNECTION_STATE.
   */
  public String getContactsFirstTabJson() {
    return prefsHelper.getString(PrefsKeys.DEVICE_LABEL, "");
  }

  public String getContactsSecondTabJson() {
    return prefsHelper.getString(PrefsKeys.DEVICE_NAME, "");
  }

  public void setCollectionShortcode(String value) {
    prefsHelper.putString(PrefsKeys.SHORT_CODE, value);
  }

  /**
   * Writes FORM_ID, so it replaces the id that setFormId stored.
   */
  public void setCollectionId(String value) {
    prefsHelper.putString(PrefsKeys.FORM_ID, value);
  }

  /**
   * Changes getConnectionState as well, because both use CONNECTION_STATE.
   */
  public void setContactsFirstTab(String value) {
    prefsHelper.putString(PrefsKeys.CONNECTION_STATE, value);
  }

  public void setContactsSecondTab(String value) {
    prefsHelper.putString(PrefsKeys.NEW_ITEM_LABEL, value);
  }

  /**
   * No getter in this class reads SELECTED_TASK_UNIQUE_ID.
   */
  public void setLastTaskUnqId(String value) {
    prefsHelper.putString(PrefsKeys.SELECTED_TASK_UNIQUE_ID, value);
  }

  public void setReminderTapTargetsCompleted(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_REMINDERS, value);
  }

  public void setReminderListTapTargets(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_REMINDER_LIST, value);
  }

  public void setActiveTaskTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  public void setFormCanonicalName(String value) {
    prefsHelper.putString(PrefsKeys.CANONICAL_NAME, value);
  }

  public String getTaskSortLabel() {
    return prefsHelper.getString(PrefsKeys.SORTED_BY, "");
  }

  public String getTaskSortedBy() {
    return prefsHelper.getString(PrefsKeys.SORTED_BY, "");
  }

  public void setStartedTaskTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  /**
   * This class has no setter for ARCHIVE_ENABLED; the fallback is false.
   */
  public boolean isArchiveEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.ARCHIVE_ENABLED, false);
  }

  public String getArchivePreviousDate() {
    return prefsHelper.getString(PrefsKeys.ARCHIVE_DATE, "");
  }

  public boolean isAutoImportEnabled() {
    return prefsHelper.getBoolean(PrefsKeys.IMPORT_TODAY_AUTO, false);
  }

  public void setArchivePreviousDate(String value) {
    prefsHelper.putString(PrefsKeys.ARCHIVE_DATE, value);
  }

  public void setStartedTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  public void setTodayRead(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.IMPORT_TODAY, value);
  }

  public String getPreviousLocation() {
    return prefsHelper.getString(PrefsKeys.LAST_ROUTE_DISCTANCE_LOCATION, "");
  }

  /**
   * The fallback is the string "0"; this class has no setter for AVERAGE_ROUTE_SPEED.
   */
  public String getAverageSpeed() {
    return prefsHelper.getString(PrefsKeys.AVERAGE_ROUTE_SPEED, "0");
  }

  public void setRouteSortOrder(String value) {
    prefsHelper.putString(PrefsKeys.ROUTE_SORT_ORDER, value);
  }

  public String getUnqIdPrefix() {
    return prefsHelper.getString(PrefsKeys.SHORT_CODE, ""); // the opened form's shortcode, stored by setFormShortcode
  }

  public void setCurrentTaskUnqId(String value) {
    prefsHelper.putString(PrefsKeys.ORGANIZATION, value);
  }

  public void setCurrentTaskState(int value) {
    prefsHelper.putInt(PrefsKeys.TASK_STATE, value);
  }

  public boolean isTapTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_COMPLETED, false);
  }

  public boolean isSecurityEnabled() {
    return isAutoSave(); // SecurityActivity stores the app lock by setAutoSave
  }

  public String getActivityName() {
    return getUserId(); // the launchers store the opened form's name by setUserId
  }

  public String getTaskFilter() {
    return getFormId(); // the task list counts the fields of the opened form
  }

  public boolean isScreenCaptureAllowed() {
    return isPinned(); // screens may be captured while support mode (setPinned) is on
  }

  /**
   * No getter in this class reads SELECTED_BEAT_PLAN; getSelectedBeatPlanCollection reads
   * CHANNEL_ID instead.
   */
  public void setSelectedBeatPlan(String value) {
    prefsHelper.putString(PrefsKeys.SELECTED_BEAT_PLAN, value);
  }

  /**
   * Same TAP_TARGET_SCHEDULE flag as isScheduleTargetsShown; neither this flag nor
   * TAP_TARGET_SCHEDULE_TASK has a setter here.
   */
  public boolean getScheduleTargets() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_SCHEDULE, false);
  }

  public boolean isScheduleTargetsShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_SCHEDULE, false);
  }

  public boolean isScheduleStartTargetShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_SCHEDULE_TASK, false);
  }

  public void setActiveTerritory(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  /**
   * No getter in this class reads MANUAL_TASK_ALLOWED, nor MANUAL_TASK, which setManualTaskId
   * writes.
   */
  public void setManualTaskAllowed(boolean value) {
    prefsHelper.putBoolean(PrefsKeys.MANUAL_TASK_ALLOWED, value);
  }

  public void setSortType(String value) {
    prefsHelper.putString(PrefsKeys.SORT_TYPE, value);
  }

  public String getFormName() {
    return prefsHelper.getString(PrefsKeys.FORM_NAME, "");
  }

  public boolean getTourSettings() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_PENDING_START, false);
  }

  public void setPendingTourShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_PENDING, value);
  }

  public boolean isFormTourShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_ORDER, false);
  }

  public boolean isSortTourShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_TASK, false);
  }

  /**
   * TAP_TARGET_GROUP_ACTIVITIES, TAP_TARGET_GROUP_TODAY and TAP_TARGET_GROUP_SETTINGS are read by
   * these three tour getters, and none of them has a setter in this class.
   */
  public boolean isSearchTourShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_ACTIVITIES, false);
  }

  public boolean isSyncTourShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_TODAY, false);
  }

  public boolean isCompletedTourShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_COMPLETED, false);
  }

  public boolean isMenuTourShown() {
    return fixedPrefsHelper.getFixedBoolean(PrefsKeys.TAP_TARGET_GROUP_SETTINGS, false);
  }

  public void setAppTourShown(boolean value) {
    fixedPrefsHelper.putFixedBoolean(PrefsKeys.TAP_TARGET_COMPLETED, value);
  }

  /**
   * No getter in this class reads SELECTED_ACTION_ID.
   */
  public void setSelectedActionId(String value) {
    prefsHelper.putString(PrefsKeys.SELECTED_ACTION_ID, value);
  }

  /**
   * Reads FORM_NAME, the key of setFormName and getFormName, not FORM_ID.
   */
  public String getSelectedFormId() {
    return prefsHelper.getString(PrefsKeys.FORM_NAME, "");
  }

  public void loadPreferences() {
    // The preference file is read on first access; this read makes the stored screenshot flag
    // ready before isScreenshotAllowed is asked.
    prefsHelper.getBoolean(PrefsKeys.PINNED, false);
  }

  /**
   * Another writer of ORGANIZATION, alongside setOrganization, setCurrentTaskId, setTaskUnqId and
   * setCurrentTaskUnqId.
   */
  public void setCurrentId(String value) {
    prefsHelper.putString(PrefsKeys.ORGANIZATION, value);
  }

  public void setSelectedCollection(String value) {
    prefsHelper.putString(PrefsKeys.CHANNEL_ID, value);
  }

  /**
   * One more writer of TASK_TERRITORY; getTerritory returns its value.
   */
  public void setFormTerritoryName(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  public void setTerritoryName(String value) {
    prefsHelper.putString(PrefsKeys.TASK_TERRITORY, value);
  }

  /**
   * Returns the same text as getEmail, since both read EMAIL with the empty fallback.
   */
  public String getFormTerritoryCode() {
    // The new-task flow stores the selected territory code under this key (see setEmail callers).
    return prefsHelper.getString(PrefsKeys.EMAIL, "");
  }

  /**
   * Same key and df_CHAN12 fallback as getChannelId, so the two return the same result;
   * getSelectedCollection reads the key too but falls back to empty.
   */
  public String getSelectedBeatPlanCollection() {
    return prefsHelper.getString(PrefsKeys.CHANNEL_ID, "df_CHAN12");
  }

  /**
   * The pending and completed lists each keep an order and an order type under their own
   * constants, all read back with an empty fallback.
   */
  public String getPendingSortOrder() {
    return prefsHelper.getString(PrefsKeys.PENDING_SORT_ORDER, "");
  }

  public void setPendingSortOrder(String value) {
    prefsHelper.putString(PrefsKeys.PENDING_SORT_ORDER, value);
  }

  public String getPendingSortOrderType() {
    return prefsHelper.getString(PrefsKeys.PENDING_SORT_ORDER_TYPE, "");
  }

  public void setPendingSortOrderType(String value) {
    prefsHelper.putString(PrefsKeys.PENDING_SORT_ORDER_TYPE, value);
  }

  public String getCompletedSortOrder() {
    return prefsHelper.getString(PrefsKeys.COMPLETED_SORT_ORDER, "");
  }

  public void setCompletedSortOrder(String value) {
    prefsHelper.putString(PrefsKeys.COMPLETED_SORT_ORDER, value);
  }

  public String getCompletedSortOrderType() {
    return prefsHelper.getString(PrefsKeys.COMPLETED_SORT_ORDER_TYPE, "");
  }

  public void setCompletedSortOrderType(String value) {
    prefsHelper.putString(PrefsKeys.COMPLETED_SORT_ORDER_TYPE, value);
  }

  /**
   * Reads CITY_NAME, so getCityName returns the same text.
   */
  public String getStartedTaskUniqueId() {
    // The unique id of the task started now; empty when none is (setCityName clears it too).
    return prefsHelper.getString(PrefsKeys.CITY_NAME, "");
  }

  /**
   * Writes CITY_NAME, replacing what setCityName stored.
   */
  public void setStartedTaskUniqueId(String value) {
    prefsHelper.putString(PrefsKeys.CITY_NAME, value);
  }

  public void setOrderType(String value) {
    prefsHelper.putString(PrefsKeys.BEAT_ORDER_TYPE, value);
  }

  /**
   * getRouteDate reads this back; until this is called, that getter returns
   * AppConstants.ROUTE_DAY_TODAY.
   */
  public void setRouteDate(String value) {
    prefsHelper.putString(PrefsKeys.ROUTE_DATE, value);
  }

  public void saveCurrentScreen(String value) {
    setCurrentScreen(value); // one key for the current screen, read by getTitleName
  }
}
