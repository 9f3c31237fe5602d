/*
 * Hosts the main dashboard: a bottom bar of up to five tabs built from the stored home screen
 * list, a navigation drawer whose header shows the user and whose extra entries map to screens
 * after the fifth, a toolbar with per-tab action buttons, and a sliding panel that reports
 * first-time setup and app update progress. The injected presenter drives the screen through the
 * view callbacks, which fill header texts, colours, alerts and the attendance flow. onCreate,
 * onResume, onSuccess and a broadcast receiver rebuild tabs and drawer from the data manager.
 * Preference flags carry setup state across launches, and fields such as selectedTabIndex,
 * cameraPending and kioskRequested link one callback to a later one. A keystore key that demands
 * recent device authentication gates the kiosk and auto-save paths.
 */
package competent.groove.feetport.ui.dashboard;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.guardanis.applock.UnlockActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.trackingCall.service.CallTrackingService;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ButtonProperties;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment;
import competent.groove.feetport.ui.dashboard.model.FreshChatModel;
import competent.groove.feetport.ui.dashboard.shortcuts.PinnedShortcuts;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.homeBuilder.callbacks.HomeBuilderListener;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.ui.homeBuilder.fragments.DynamicHomeScreenFragment;
import competent.groove.feetport.ui.homeBuilder.shortcuts.ShortcutLauncher;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.meetings.ActivityMeetings;
import competent.groove.feetport.ui.newCallTracking.CallNotDetectLogFeedbackActivity;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.DividerView;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.IconType;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.NotificationTypes;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;
import competent.groove.feetport.utils.icon.IconDrawables;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.ImageDownloader;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import timber.log.Timber;
import com.mikepenz.iconics.IconicsDrawable;

public class DashBoardActivity extends BaseActivity implements DashboardView, ShortcutFragment.ShortcutListener, HomeBuilderListener, DynamicHomeScreenFragment.TabNavigator, ResultCallback {

    /**
     * The single permission that hasLocationPermission checks and requestLocationPermission asks
     * for; onRequestPermissionsResult accepts a result only when its grant array has exactly one
     * entry, which matches this array's length.
     */
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Request code passed to both in-app update flows; onActivityResult only logs the case where
     * the returned result is not RESULT_OK.
     */
    private static int updateRequestCode = 10001;
    /**
     * Checked in onResume: when it is showing and battery optimisation is already off, it is
     * dismissed and the panel's tap text is rewired; a null value skips that step.
     */
    Dialog syncDialog;
    /**
     * The drawer's logout entry, looked up and hidden in setupNavigationHeader and then toggled by
     * setSyncVisible; it is null until setupNavigationHeader runs, and setSyncVisible's catch
     * absorbs calls made before then.
     */
    MenuItem logoutMenuItem;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout sliding_layout;
    @Inject
    DashboardPresenter mPresenter;
    @Inject
    Logout mLogout;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ic_icon1)
    public MaterialIconView ic_icon1;
    @BindView(R.id.ic_support)
    MaterialIconView ic_support;
    /**
     * Header icons found in setupNavigationHeader and recoloured by showAlert; like the other
     * header views they stay null until the header has been looked up.
     */
    MaterialIconView playIcon;
    MaterialIconView stopIcon;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Last drawer entry the user picked; clearNavSelection and setupNavigationHeader uncheck it so
     * that an entry which opened another screen does not stay highlighted.
     */
    MenuItem selectedNavItem;
    /**
     * Kept so that setupDrawerToggle, which runs on every onResume, can remove the previous
     * toggle's drawer listener before adding the new one; without it one extra listener would pile
     * up per resume.
     */
    private ActionBarDrawerToggle drawerToggle;
    @Inject
    ModulesConfigPresenter configPresenter;
    /**
     * Holds the icon most recently built for a drawer or toolbar item; each assignment is set on
     * its menu item straight away.
     */
    Drawable currentIcon;
    @Inject
    AzureRequestApi azureRequestApi;
    /**
     * The header views from here down are found in setupNavigationHeader from header view 0 and
     * stay null until then, so presenter callbacks that write to them need that method to have run
     * first.
     */
    TextView nameView;
    TextView emailView;
    TextView designationView;
    TextView startTimeView;
    TextView endTimeView;
    ImageView profilePicView;
    ImageView appLogoView;
    LinearLayout headerLayout;
    DividerView dividerView;
    TextView appNameView;
    /**
     * Toolbar items found in onCreateOptionsMenu; they stay null until the menu is inflated, which
     * is why showAttendanceMarked checks attendanceItem and why updateActionButtons relies on its
     * catch when it runs earlier.
     */
    MenuItem attendanceItem;
    MenuItem plannerItem;
    MenuItem searchItem;
    MenuItem firstButtonItem;
    MenuItem secondButtonItem;
    /**
     * Set in onResume once the profile picture prompt has been shown after setup, and passed as
     * the last argument of uploadProfileImage when the camera returns.
     */
    boolean shouldUploadPic;
    MenuItem callNotDetectItem;

    @BindView(R.id.rel_app_setup)
    RelativeLayout rel_app_setup;

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_downloading_title)
    TextView text_downloading_title;
    @BindView(R.id.progress)
    ProgressBar progress;
    @Inject
    PrefsDataManager mPrefsManager;
    @BindView(R.id.slidingll)
    View slidingll;
    @BindView(R.id.img_sync_logo)
    ImageView img_sync_logo;
    @BindView(R.id.lnr_sliding_header)
    LinearLayout lnr_sliding_header;
    @BindView(R.id.imgSyncAppLogo)
    ImageView imgSyncAppLogo;
    @BindView(R.id.text_fp_setup_title)
    TextView text_fp_setup_title;
    @Inject
    PiwikTracker piwikTracker;
    @BindView(R.id.lnr_content_wrapper)
    LinearLayout lnr_content_wrapper;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomAlerts customAlerts;

    LinearLayout shiftTimeLayout;
    @Inject
    CustomTapTarget customTapTarget;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.pulsatorLayout)
    PulsatorLayout pulsatorLayout;

    /**
     * Support chat identity stored by openFreshChat and read by openSupportChat; if the drawer's
     * support entry is tapped while it is still null, the dereference fails inside
     * openSupportChat's try and no chat opens.
     */
    FreshChatModel chatUser;
    /**
     * Set by openKioskSetup; after a confirmed device credential under request code 1,
     * onActivityResult opens the kiosk screen only when this is true.
     */
    boolean kioskRequested;
    @Inject
    LocationUtils locationUtils;
    /**
     * Hex colour last passed to showLocationError, used to tint every drawer icon that method
     * builds.
     */
    String themeColor;

    /**
     * True from the moment the profile camera is launched until showNotification runs; while it is
     * true, onResume does not show the profile picture prompt again on return from the camera.
     */
    private boolean cameraPending;
    LocalBroadcastManager broadcastManager;
    /**
     * Registered in onResume for NotificationTypes.homeScreenUpdate and unregistered in onStop;
     * any non-null intent rebuilds the bottom bar and the drawer from the current home screen
     * list, which also sends the bar back to its first tab.
     */
    public BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                setupBottomNavigation();
                setupNavigationHeader();
            }
        }
    };
    /**
     * Assigned in checkKioskSecurity or requestDeviceCredential; launchCredentialCheck reads it
     * without fetching the service itself, so one of those must run first, which
     * checkKioskSecurity ensures by assigning it before calling.
     */
    private KeyguardManager keyguardManager;
    @Override
    public void showWelcomeMessage(String message) {
        // Writes into the header's email view, so setupNavigationHeader must have found that view
        // first.
        emailView.setText(message);
    }

    @Override
    public void showLocationError(String hex) {
        headerLayout.setBackgroundColor(Color.parseColor(hex));
        Menu navigationMenu = navigationView.getMenu();
        themeColor = hex;
        for (int i = 0; i < navigationMenu.size(); i++) {
            MenuItem menuItem = navigationMenu.getItem(i);

            switch (menuItem.getItemId()) {

                case R.id.welcome:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.ARRANGE_BRING_FORWARD, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.support:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.HELP_CIRCLE, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;

                case R.id.about:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.INFORMATION, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;

                case R.id.setting:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.SETTINGS, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.claim_management:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.RECEIPT, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.meetings:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.ACCOUNT_GROUP, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.reminders:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.ALARM, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.calender:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.CALENDAR_RANGE, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.quiz:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.SCHOOL, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.help:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.ADJUST, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.madeBy:
                    currentIcon = getResources().getDrawable(R.drawable.ic_flag);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.logout:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.EXIT_TO_APP, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.product:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.CUBE, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.customers:
                    currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.ACCOUNT_MULTIPLE, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;

                case R.id.dynamic1:
                    currentIcon = getDynamicIcon(5, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.dynamic2:
                    currentIcon = getDynamicIcon(6, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.dynamic3:
                    currentIcon = getDynamicIcon(7, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.dynamic4:
                    currentIcon = getDynamicIcon(8, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.dynamic5:
                    currentIcon = getDynamicIcon(9, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.dynamic6:
                    currentIcon = getDynamicIcon(10, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
                case R.id.dynamic7:
                    currentIcon = getDynamicIcon(11, themeColor);
                    menuItem.setIcon(currentIcon);
                    break;
            }
        }
        try {
            // ColorStateList takes the first state set that matches, so a checked entry shows the
            // theme colour and any other enabled entry shows black; the later rows only matter for
            // entries that are neither checked nor enabled.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{android.R.attr.state_pressed}, // pressed
                    new int[]{android.R.attr.state_focused}, // focused
                    new int[]{android.R.attr.state_pressed}  // pressed
            };

            int[] colors = new int[]{
                    Color.parseColor(hex),
                    getResources().getColor(R.color.colorBlack),
                    getResources().getColor(R.color.colorBlack),
                    getResources().getColor(R.color.colorBlack),
                    getResources().getColor(R.color.colorBlack)
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);
            navigationView.setItemTextColor(colorStateList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSyncVisible(boolean visibility) {
        // Shows or hides the drawer's logout entry; before setupNavigationHeader has looked the
        // entry up, the field is null and the catch only prints the failure.
        try {
            if (visibility) {
                logoutMenuItem.setVisible(true);
            } else {
                logoutMenuItem.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * selectedTabIndex is the tab last reported by the bar and decides which home screen the
     * toolbar's action buttons read. savedHeaderIndex and savedSectionIndex are handed to a
     * dynamic tab fragment, and lastTabIndex is the tab they belong to; only navigateTo sets
     * lastTabIndex.
     */
    int selectedTabIndex = 0;
    int savedHeaderIndex = 0;
    int savedSectionIndex = 0;
    int lastTabIndex = 0;

    @Override
    public void navigateTo(int tabIndex, int headerIndex, int sectionIndex) {
        lastTabIndex = tabIndex;
        savedHeaderIndex = headerIndex;
        savedSectionIndex = sectionIndex;
        bottomNavigationBar.selectTab(tabIndex);
    }

    private void setupBottomNavigation() {
        // Rebuilds the bar from the first five stored home screens: clears it, colours it, adds
        // one item per screen with the icon from getIconDrawable and the screen's label, and
        // initialises it at the remembered tab. With fewer than five screens, get throws inside
        // the loop; the inner catch prints it and initialise is skipped, while the listener and
        // selectTab below still run.
        try {
            bottomNavigationBar.clearAll();
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
            try {
                bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor());
                List<DynamicHomeScreen> homeScreens = mDataManager.getDynamicHomeScreens();
                // The two branches add the same five items and differ only in the cap on the first
                // selected position: the screen count for white-label builds, 4 otherwise.
                if (BrandConfig.isWhiteLabelBuild()) {
                    List<DynamicHomeScreen> screens = mDataManager.getDynamicHomeScreens();
                    for (int i = 0; i < 5; i++) {
                        BottomNavigationItem navItem = new BottomNavigationItem(getIconDrawable(homeScreens.get(i).realmGet$icon()), homeScreens.get(i).realmGet$label());
                        navItem.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
                        navItem.setInActiveColor(modifyThemeColour.getSecondaryColorInt());
                        bottomNavigationBar.addItem(navItem);
                    }
                    bottomNavigationBar.setFirstSelectedPosition(Math.min(selectedTabIndex, screens.size()));
                    bottomNavigationBar.initialise();
                } else {
                    for (int i = 0; i < 5; i++) {
                        BottomNavigationItem navItem = new BottomNavigationItem(getIconDrawable(homeScreens.get(i).realmGet$icon()), homeScreens.get(i).realmGet$label());
                        navItem.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
                        navItem.setInActiveColor(modifyThemeColour.getSecondaryColorInt());
                        bottomNavigationBar.addItem(navItem);
                    }
                    bottomNavigationBar.setFirstSelectedPosition(Math.min(selectedTabIndex, 4));
                    bottomNavigationBar.initialise();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every position from 0 to 4 builds a fragment: white-label builds always use a
            // dynamic home screen fragment, while others pick by the screen's type in
            // createTabFragment; the toolbar buttons then switch to that screen. Any failure, such
            // as a missing screen at that index, is printed and the current fragment stays in
            // place.
            bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    try {
                        // Stored before the fragment is built so that onOptionsItemSelected reads
                        // the action buttons of the tab now showing.
                        selectedTabIndex = position;
                        Fragment fragment = null;
                        switch (position) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // Switching to another tab resets the saved header and section
                                if (lastTabIndex != position) {
                                    savedHeaderIndex = 0;
                                    savedSectionIndex = 0;
                                }
                                fragment = BrandConfig.isWhiteLabelBuild() ? createDynamicFragment(position) : createTabFragment(position);
                                updateActionButtons(position);
                                break;
                        }
                        showFragment(fragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(int position) {
                }

                @Override
                public void onTabReselected(int position) {
                }
            });
            // Returns the bar to the first tab after every rebuild, so a data change broadcast or
            // onSuccess moves the user back to tab 0.
            bottomNavigationBar.selectTab(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkTimezoneChange() {
        // Compares the device's current zone id with the one saved on the last check. Example:
        // saved Asia/Kolkata and current Europe/London shows the alert and saves Europe/London, so
        // the next resume stays silent. An empty saved value, as on the first check, only saves
        // the current id. Acting on the alert asks the presenter to push the new zone, and if that
        // throws, loading is hidden.
        try {
            String id = TimeZone.getDefault().getID();
            String selectedZone = mPrefsManager.getSelectedTimezone();
            Timber.d("timezone" + id);
            Timber.d("timezone selected_zone " + selectedZone);
            if (selectedZone.length() != 0 && !selectedZone.equalsIgnoreCase(id)) {
                CustomAlerts.showInfoAlert(DashBoardActivity.this, "Alert!", "Timezone has been updated to " + DeviceUtils.getTimeZoneName() + "\n \nThis timezone has been automatically updated from your " + DeviceUtils.getDeviceBrand() + " device", new ActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            mPresenter.updateTimeZone();
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                });
            }
            // Saved on every pass, whether or not the alert showed, so each change alerts once; a
            // null saved value makes length() throw first, and then nothing is saved.
            mPrefsManager.setSelectedTimezone(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupNavigationHeaderView() {
        try {
            Timber.d("updateAppversion setUpNotificationView");
            mPrefsManager.setAlertEnabled(true);
            mPrefsManager.setSetUpComplete(true);
            rel_app_setup.setVisibility(View.GONE);
            slidingll.setVisibility(View.GONE);
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            sliding_layout.setEnabled(true);
            sliding_layout.setTouchEnabled(true);
            try {
                String logoUrl = mDataManager.getLogoUrl();
                if (logoUrl.startsWith("http://") || logoUrl.startsWith("https://")) {
                    ImageDownloader.downloadImageAsync(logoUrl, getApplicationContext(), new UploadCallback() {
                        @Override
                        public void onResult(String path) {
                            try {
                                Timber.d("logo_url status  " + path);
                                mPrefsManager.setLogoPicPath(path);
                                Timber.d("logo_url status getLogoPicPath 1111 " + mPrefsManager.getSearchHint());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(21)
    private void openKioskSetup() {
        try {
            kioskRequested = true;
            if (!mPrefsManager.isAutoSave()) {
                try {
                    CustomAlerts.showSingleButtonAlert(DashBoardActivity.this, "", "" + getResources().getString(R.string.title_kiosk_dialog), "" + getResources().getString(R.string.dialog_button_ok), new ActionCallback() {
                        @Override
                        public void onAction() {
                            checkKioskSecurity();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent(this, KioskActivity.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(AppConstants.paramKey, "dashboard_kiosk");
                intent.putExtra(AppConstants.param1Key, "pin_screen");
                startActivity(intent);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void openProfile() {
        // Opens the profile screen and logs the event; the two steps sit in separate try blocks,
        // so a failed launch still records the event.
        try {
            Intent intent = new Intent(this, UserProfileActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            piwikTracker.trackEventWithUser(DashBoardActivity.this, getResources().getString(R.string.piwik_title_dashboard), getString(R.string.action_open_profile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNotification(String message, boolean error) {
        try {
            text_title.setText("" + message);
            Timber.d(message);
            cameraPending = false;
            if (error) {
                showError(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void expandSlidingPanel() {
        // Opens the sliding panel fully and disables touch and the layout, so the user cannot drag
        // it closed while setup or an update runs; every collapse path re-enables both.
        try {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            sliding_layout.setTouchEnabled(false);
            sliding_layout.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /** A dynamic home screen tab hands up its label. */
    @Override
    public void onResult(String title) {
        setActionBarTitle(title);
    }

    public void setupDrawerToggle() {
        // Runs from every onResume: builds a new toggle whose arrow is tinted with the primary
        // colour, swaps it in for the previous one, then re-reads the drawer header and asks the
        // presenter to fill in the user's details, so header changes show up after returning from
        // other screens.
        try {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    hideKeyboard();
                    try {
                        // On the first drawer opening only, points a tap target at the profile
                        // picture and sets the flag; because the flag was just set, the inner
                        // check passes each time and search is enabled as well.
                        if (!mPrefsManager.isExportEnabled()) {
                            customTapTarget.setProfileTapTarget(DashBoardActivity.this, profilePicView, "");
                            mPrefsManager.setExportEnabled(true);
                            if (mPrefsManager.isPinned() || mPrefsManager.isExportEnabled()) {
                                mPrefsManager.setSearchEnabled(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }
            };
            toggle.setDrawerIndicatorEnabled(true);
            // Removing the old toggle before adding the new one leaves a single drawer listener,
            // however many times the activity resumes.
            if (drawerToggle != null) {
                drawerLayout.removeDrawerListener(drawerToggle);
            }
            drawerToggle = toggle;
            drawerLayout.addDrawerListener(toggle);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            });
            toggle.getDrawerArrowDrawable().setColor(modifyThemeColour.getPrimaryColorInt());
            // syncState makes the navigation icon match whether the drawer is currently open.
            toggle.syncState();
            setupNavigationHeader();
            mPresenter.populateUserDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTitle(String title) {
        startTimeView.setText("" + title);
    }

    void showAnnouncementDialog() {
        // Non-cancelable dialog that reuses the location analysis layout with its two buttons
        // relabelled: the cancel button dismisses and then opens a fixed web page in a browser,
        // and the OK button only dismisses. Every caller shown clears the isUpdated flag before
        // calling and skips white-label builds, so the dialog appears at most once per update.
        final Dialog dialog = new Dialog(DashBoardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_location_analysis_info);

        TextView text_title = dialog.findViewById(R.id.text_title);
        TextView message = dialog.findViewById(R.id.text_message);

        text_title.setText("Announcing FieldTrack 3.0");
        message.setText("We have worked weeks to redesign and refine the FieldTrack experience. You will find some new things and some familiar ones but overall a simpler user experience. Read along to know more.");


        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setText("View Changes");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.fieldtrack.example/books/upgrades/page/fieldtrack-30-for-android-is-here"));
                startActivity(intent);
            }
        });

        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setText("Skip");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void showSubtitle(String subtitle) {
        try {
            mLogout.logoutWithMessage("Logout");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openModule(String key, String title) {
        int pos = -1;

        if (!mDataManager.getDynamicHomeScreens().isEmpty()) {
            // The two loops differ only in their bound; together they scan min(size, 5) entries,
            // matching the bar's five items.
            if (mDataManager.getDynamicHomeScreens().size() >= 5) {
                searchFor:
                for (int i = 0; i < 5; i++) {
                    if (mDataManager.getDynamicHomeScreens().get(i).realmGet$type().equalsIgnoreCase("static") && mDataManager.getDynamicHomeScreens().get(i).realmGet$key().equalsIgnoreCase(key)) {
                        pos = i;
                        break searchFor;
                    }
                }
            } else {
                searchFor:
                for (int i = 0; i < mDataManager.getDynamicHomeScreens().size(); i++) {
                    if (mDataManager.getDynamicHomeScreens().get(i).realmGet$type().equalsIgnoreCase("static") && mDataManager.getDynamicHomeScreens().get(i).realmGet$key().equalsIgnoreCase(key)) {
                        pos = i;
                        break searchFor;
                    }
                }
            }
        }
        if (pos == -1) {
            openModuleScreen(0, "static", key, title);
        } else {
            bottomNavigationBar.selectTab(pos);
        }
    }

    void clearNavSelection() {

        try {
            if (selectedNavItem != null && selectedNavItem.isChecked()) {
                selectedNavItem.setChecked(false);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void openCustomers() {
        // Both the drawer's customers entry and the toolbar's planner item use this to open the
        // contacts module as a static screen.
        openModuleScreen(0, "static", "contacts", "Customers");
    }

    public void showProfilePicPrompt(boolean forceDialog) {
        // When the presenter reports no remote profile picture, asks the user to take one with the
        // front camera only, with the gallery off and image type profile_pic. The result returns
        // to onActivityResult under cameraRequestCode, and cameraPending keeps onResume from
        // prompting again meanwhile. When a picture exists and forceDialog is true, it finishes
        // setup instead, as the panel taps do; with forceDialog false and a picture present, it
        // does nothing.
        try {
            if (!mPresenter.hasRemoteProfilePic()) {
                try {
                    customAlerts.showProfilePicDialog(DashBoardActivity.this, "", "" + getResources().getString(R.string.text_upload_profile_pic), new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                // Set before the launch, so an onResume that runs while the camera
                                // screen is on top skips the prompt.
                                cameraPending = true;
                                CameraSettings cameraSettings = new CameraSettings();
                                cameraSettings.setCameraFacing(FormConstants.frontCameraKey);
                                cameraSettings.setDefaultFacing(FormConstants.frontCameraKey);
                                cameraSettings.setFrontOnly("true");
                                cameraSettings.setCameraOrientation(FormConstants.accessId1);
                                cameraSettings.setImageQuality(FormConstants.stateId3);
                                cameraSettings.setMarkType("In");
                                cameraSettings.setImageType("profile_pic");
                                cameraSettings.setGalleryAllowed("false");
                                Intent cameraLaunchIntent = new Intent(DashBoardActivity.this, CameraPortraitActivity.class);
                                cameraLaunchIntent.putExtra(AppConstants.paramKey, cameraSettings);
                                startActivityForResult(cameraLaunchIntent, AppConstants.cameraRequestCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (forceDialog) {
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    sliding_layout.setEnabled(true);
                    sliding_layout.setTouchEnabled(true);
                    setupNavigationHeaderView();
                    // The flag is cleared before the dialog is shown, so the announcement appears
                    // once even if this path runs again.
                    if (mPrefsManager.isUpdated()) {
                        mPrefsManager.setUpdated(Boolean.FALSE);

                        if (!BrandConfig.isWhiteLabelBuild()) {
                            showAnnouncementDialog();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setProgressVisible(boolean visible) {
        try {
            if (visible) {
                mPrefsManager.setLayoutName("");
                expandSlidingPanel();
                text_title.setText("" + getResources().getString(R.string.slilding_layout_header_app_updated));
                mPresenter.sendAppVersion();
            } else {
                try {
                    if (mPresenter.isFaceRecognitionEnabled()) {
                        showProfilePicPrompt(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    text_downloading_title.setText("" + getResources().getString(R.string.slilding_layout_collapse_text_update_version));
                    text_downloading_title.setVisibility(View.VISIBLE);
                    text_title.setText(getResources().getString(R.string.slilding_layout_complete_text_app_updated));
                    progress.setVisibility(View.GONE);

                    mPrefsManager.setAlertEnabled(true);
                    // Tapping the text collapses the panel and finishes setup, showing the
                    // announcement once when the update flag is set.
                    text_downloading_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                sliding_layout.setEnabled(true);
                                sliding_layout.setTouchEnabled(true);
                                setupNavigationHeaderView();
                                if (mPrefsManager.isUpdated()) {
                                    mPrefsManager.setUpdated(Boolean.FALSE);
                                    if (!BrandConfig.isWhiteLabelBuild()) {
                                        showAnnouncementDialog();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCount(int reason) {
        try {
            String mess = getResources().getString(reason);
            CustomAlerts.showActionAlert(DashBoardActivity.this, getString(R.string.error_title_oops), mess, new ActionCallback() {
                @Override
                public void onAction() {
                    try {
                        locationUtils.scheduleStartAlarm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showMarkAttendance();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBadge(int reason) {
        try {
            String mess = getResources().getString(reason);
            CustomAlerts.showInfoAlert(DashBoardActivity.this, getString(R.string.error_title_oops), mess, new ActionCallback() {
                @Override
                public void onAction() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showDate(String date) {
        // Writes into the header's end time field, which setupNavigationHeader must have found.
        endTimeView.setText("" + date);
    }

    @Override
    public void showPhoto(String url) {
        try {
            CustomAlerts.showImagePreview(DashBoardActivity.this, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMarkAttendance() {
        try {
            showLoading();
            mPresenter.prepareAttendanceMark();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideMenu() {
        try {
            setupNavigationHeaderView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openFreshChat(FreshChatModel model) {
        chatUser = model;
    }

    @Override
    public void showAlert(String key) {
        String color = key;
        Timber.d("color_code 12 " + key);
        color = color.replace("#", "#BF");

        String color1 = key;
        color1 = color1.replace("#", "#E6");
        String color2 = key;
        color2 = color2.replace("#", "#D9");
        String color3 = key;
        color3 = color3.replace("#", "#B3");
        nameView.setTextColor(Color.parseColor(key));
        emailView.setTextColor(Color.parseColor(color));
        designationView.setTextColor(Color.parseColor(color));
        startTimeView.setTextColor(Color.parseColor(color));
        endTimeView.setTextColor(Color.parseColor(color));
        try {
            Timber.d("color_code 1 " + key);
            playIcon.setColor(Color.parseColor(color));
            stopIcon.setColor(Color.parseColor(color));
            dividerView.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyState(String url) {
        PicassoHelper.loadImage(AzureSasUtils.resolveFileUrl(url, mDataManager.getCompany()), profilePicView, this);
        try {
            profilePicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                            String id = "" + mDataManager.getCompanyName();
                            ArrayList<String> shortcutIds = PinnedShortcuts.getPinnedShortcutIds(getApplicationContext());
                            Timber.d("logo_url shortcutIds  " + shortcutIds);
                            if (!shortcutIds.contains(id)) {
                                Intent shortcutIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                shortcutIntent.setAction(Intent.ACTION_VIEW);
                                String path = mPrefsManager.getSearchHint();
                                Timber.d("logo_url path  " + path);
                                // The bundled logo is the default icon; it is replaced by the
                                // image file at the stored path only when that path is non-empty
                                // and the file exists.
                                Bitmap originaBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fp_logo);
                                if (path != null && path.length() != 0) {
                                    File path_URl = new File(path);
                                    if (path_URl.exists()) {
                                        Timber.d("logo_url img exist  " + path);
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        originaBitMap = BitmapFactory.decodeFile(path_URl.getAbsolutePath(), options);
                                        Timber.d("logo_url bitmap  " + originaBitMap);
                                    }
                                }
                                if (shortcutManager.isRequestPinShortcutSupported()) {
                                    ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), "" + id).setShortLabel("" + id).setLongLabel("" + id).setIcon((Icon.createWithBitmap(originaBitMap))).setIntent(shortcutIntent).build();
                                    shortcutManager.requestPinShortcut(pinShortcutInfo, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragment(Fragment fragment) {
        // Replaces whatever sits in frame_layout with the given fragment and commits without
        // waiting; a commit after the activity has saved its state throws IllegalStateException,
        // which the tab listener's catch absorbs.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commit();
    }

    void openModuleScreen(int index, String type, String key, String title) {
        // Starts the module host activity with four extras: isDynamic is false only when type
        // equals static, ignoring case, so any other type counts as dynamic; index is the home
        // screen's position in the stored list.
        Intent intent = new Intent(this, DashBoardStaticModulesActivity.class);
        if (type.equalsIgnoreCase("static")) {
            intent.putExtra("isDynamic", false);
        } else {
            intent.putExtra("isDynamic", true);
        }
        intent.putExtra("index", index);
        intent.putExtra("key", key);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void showRemaining(int reason) {
        try {
            String mess = getString(reason);
            CustomAlerts.showMessage(DashBoardActivity.this, getResources().getString(R.string.error_title_oops), mess, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstants.cameraRequestCode) {
            try {
                CameraSettings cameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                String sourcePath = cameraSettings.getImagePath();

                String path = FileUtils.resolveImagePath(this, sourcePath);
                FileUtils.prepareImage(path);

                Timber.d("updateProfilePic path ****  " + path);

                String displayName = "" + mPresenter.buildFileUrl(sourcePath);
                text_title.setText("Uploading profile picture");
                mPresenter.uploadProfileImage(path, displayName, shouldUploadPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                Timber.d("Update flow failed! Result code: " + resultCode);
            }
        } else {
            try {
                // 9371 is only logged; no other action follows from it.
                if (requestCode == 9371) {
                    Timber.d("REQUEST_CODE_UNLOCK");
                }
                if (requestCode == 1) {
                    // Request code 1 comes from requestDeviceCredential and
                    // launchCredentialCheck(1). After a confirmed credential, a new key is
                    // generated on Android 6 and later, and then the kiosk screen opens if
                    // openKioskSetup started this path. If createAesKey throws its
                    // RuntimeException, the catch below absorbs it and the kiosk does not open.
                    if (resultCode == RESULT_OK) {
                        Timber.d("REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS RESULT_OK");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            createAesKey();
                        }
                        Timber.d("iskioskkk  " + mPresenter.isKioskEnabled());
                        if (kioskRequested) {
                            Intent intent = new Intent(this, KioskActivity.class);
                            intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra(AppConstants.paramKey, "dashboard_kiosk");
                            intent.putExtra(AppConstants.param1Key, "pin_screen");
                            startActivity(intent);
                        }

                    } else {
                        Timber.d("REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS");
                    }
                }
                if (requestCode == 2) {
                    // Request code 2 turns auto-save off after a confirmed credential; a cancelled
                    // check leaves it on.
                    if (resultCode == RESULT_OK) {
                        Timber.d("REQUEST_CODE_CONFIRM_STOP_CREDENTIALS RESULT_OK");
                        mPrefsManager.setAutoSave(false);
                    } else {
                        Timber.d("REQUEST_CODE_CONFIRM_STOP_CREDENTIALS");
                    }
                }
                if (requestCode == 1) {
                    Timber.d("RESULT_OK 1 ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);

        broadcastManager = LocalBroadcastManager.getInstance(this);

        try {
            setSupportActionBar(toolbar);


            try {
                // Colours come from the injected theme helper; white-label builds swap in their
                // own sync logos and white backgrounds, while others use the standard logos and
                // the permission-screen background colour.
                modifyThemeColour.setupToolbarColors(this, toolbar);
                modifyThemeColour.applySystemBarColors(this);

                ic_icon1.setColor(modifyThemeColour.getPrimaryColorInt());
                ic_support.setColor(modifyThemeColour.getPrimaryColorInt());
                text_downloading_title.setTextColor(modifyThemeColour.getPrimaryColorInt());

                content_layout.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
                text_fp_setup_title.setText(getString(R.string.setting_up) + " " + getString(R.string.app_name));
                lnr_sliding_header.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
                text_fp_setup_title.setTextColor(modifyThemeColour.getPrimaryColorInt());

                if (BrandConfig.isWhiteLabelBuild()) {
                    img_sync_logo.setImageResource(R.drawable.bm_logo_on_sync);
                    imgSyncAppLogo.setImageResource(R.mipmap.ic_launcher_bm_on_move_round);
                    lnr_content_wrapper.setBackgroundColor(getResources().getColor(R.color.white));
                    pulsatorLayout.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    img_sync_logo.setImageResource(R.drawable.ic_fp_logo_new);
                    imgSyncAppLogo.setImageResource(R.mipmap.ic_launcher);
                    lnr_content_wrapper.setBackgroundColor(getResources().getColor(R.color.colorBGPermissions));
                    pulsatorLayout.setBackgroundColor(getResources().getColor(R.color.colorBGPermissions));
                }

                // Builds the tabs before the setup branch below, so the bar exists even while the
                // setup panel is locked open.
                setupBottomNavigation();
                try {
                    text_title.setText("Syncing With " + mDataManager.getCompanyName());
                    progress.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.d("updateAppversion  getStructureRefresh  " + mPrefsManager.isAlertEnabled());

            // A false alert flag means first-time setup has not finished: the panel is locked open
            // and form metadata is fetched, after the location permission if it is required and
            // missing; a granted result in onRequestPermissionsResult makes the same fetch.
            if (!mPrefsManager.isAlertEnabled()) {
                expandSlidingPanel();
                if (!hasLocationPermission()) {
                    requestLocationPermission();
                } else {
                    mPresenter.fetchFormsMetaData();
                }
            } else {
                // Once setup completed (setSetUpComplete), only an app version change is checked,
                // with the setup panel hidden. Before that, the finished state is shown directly.
                Timber.d("updateAppversion  getSetUpComplete  " + mPrefsManager.isOfflineSyncEnabled());
                if (mPrefsManager.isOfflineSyncEnabled()) {
                    slidingll.setVisibility(View.GONE);
                    mPresenter.checkAppVersionChanged();
                } else {
                    try {
                        expandSlidingPanel();
                        onSuccess("Set Up Complete");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            mPrefsManager.setBiometricEnabled(true);
            pulsatorLayout.start();
            try {
                // With auto-save on, checks that the keystore key is usable, which asks for the
                // device credential when the last authentication is too old; a different key
                // failure is rethrown and ends in the catch below, so the rest of onCreate still
                // runs.
                if (mPrefsManager.isAutoSave()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        checkKeyAuthentication();
                    }
                    // UnlockActivity opens with code 99 when com.guardanis.applock.AppLock.isUnlockRequired(this)
                    // returns true. onActivityResult has no branch for 99, so only super sees that
                    // result.
                    if (com.guardanis.applock.AppLock.isUnlockRequired(this)) {
                        Intent lockScreenLaunch = new Intent(this, UnlockActivity.class);
                        startActivityForResult(lockScreenLaunch, 99);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                piwikTracker.trackEventWithUser(this, getResources().getString(R.string.piwik_title_dashboard), getString(R.string.action_reaches_dashboard));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                initFreshchat();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ic_support.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Checks for an available update once per creation; checkImmediateUpdate runs on
                // each resume.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    checkFlexibleUpdate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                Timber.d("onCheckedChanged isEnable getEnableSupport  " + mPrefsManager.getEnableSupport());
                // Screen capture is blocked with FLAG_SECURE only when support is off and the
                // company's flag is 1; a null flag returns early. This block comes last, so the
                // early return skips nothing else.
                if (mPrefsManager.getEnableSupport() || mDataManager.getCompany().getIsDeleteScreenShot() == null) {
                    return;
                }
                if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Color tint
        MaterialMenuInflater menuIconInflater = MaterialMenuInflater.with(this);
        menuIconInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        menuIconInflater.inflate(R.menu.menu_dashboard, menu);
        attendanceItem = menu.findItem(R.id.attendance);
        plannerItem = menu.findItem(R.id.planner);
        searchItem = menu.findItem(R.id.search);
        firstButtonItem = menu.findItem(R.id.firstBtn);
        secondButtonItem = menu.findItem(R.id.secondBtn);
        callNotDetectItem = menu.findItem(R.id.callNotDetect);

        // The call-not-detect entry (and the call tracking service, using the call permissions the
        // intro asked for) is decided once per menu creation and does not follow later
        // changes to the login user.
        if (isCallMonitoringEnabled()) {
            callNotDetectItem.setVisible(true);
            startService(new Intent(this, CallTrackingService.class));
        } else {
            callNotDetectItem.setVisible(false);
        }

        // Applies the current tab's buttons now that the items exist; calls made before inflation
        // found null items and ended in updateActionButtons' catch.
        updateActionButtons(selectedTabIndex);
        return true;

    }

    public Drawable getIconDrawable(String name) {
        // Maps a stored icon name to a 24 dp Iconics drawable by looking up ic_ followed by the
        // name in IconType.IconName. Example: calendar looks up ic_calendar; a name with no such
        // constant makes valueOf throw IllegalArgumentException, and the ic_home icon is returned
        // instead.
        try {
            IconicsDrawable icon = new IconicsDrawable(this);
            icon.icon(IconType.IconName.valueOf("ic_" + name));
            icon.sizeDp(24);
            return icon;
        } catch (Exception e) {
            e.printStackTrace();

            IconicsDrawable icon = new IconicsDrawable(this);
            icon.icon(IconType.IconName.valueOf("ic_" + "home"));
            icon.sizeDp(24);
            return icon;
        }
    }

    public void updateActionButtons(int tabIndex) {
        // Sets the toolbar for the home screen at tabIndex. A screen with action_buttons shows its
        // two custom items and hides planner, attendance and search; each custom icon is tinted
        // with the primary colour, or taken from getDefaultIconRes when its name has no Iconics
        // constant. Without action_buttons, the custom items are hidden and the three built-in
        // items show only for static screens. Null items before the menu exists, or a missing
        // screen, end in the catch.
        try {
            if (mDataManager.getDynamicHomeScreens() != null) {
                DynamicHomeScreen screen = mDataManager.getDynamicHomeScreens().get(tabIndex);


                if (screen.realmGet$action_buttons() != null) {
                    Drawable tintedIcon = getTintedIcon(screen.realmGet$action_buttons().realmGet$first_button().realmGet$icon(), modifyThemeColour.getPrimaryColorInt());
                    if (tintedIcon != null) {
                        firstButtonItem.setIcon(getTintedIcon(screen.realmGet$action_buttons().realmGet$first_button().realmGet$icon(), modifyThemeColour.getPrimaryColorInt()));
                    } else {
                        firstButtonItem.setIcon(getDefaultIconRes(screen.realmGet$action_buttons().realmGet$first_button().realmGet$icon()));
                    }
                    Drawable secondTintedIcon = getTintedIcon(screen.realmGet$action_buttons().realmGet$second_button().realmGet$icon(), modifyThemeColour.getPrimaryColorInt());
                    if (secondTintedIcon != null) {
                        secondButtonItem.setIcon(getTintedIcon(screen.realmGet$action_buttons().realmGet$second_button().realmGet$icon(), modifyThemeColour.getPrimaryColorInt()));
                    } else {
                        secondButtonItem.setIcon(getDefaultIconRes(screen.realmGet$action_buttons().realmGet$second_button().realmGet$icon()));
                    }

                    firstButtonItem.setVisible(true);
                    secondButtonItem.setVisible(true);
                    plannerItem.setVisible(false);
                    attendanceItem.setVisible(false);
                    searchItem.setVisible(false);
                } else {
                    firstButtonItem.setVisible(false);
                    secondButtonItem.setVisible(false);
                    if (screen.realmGet$type().equalsIgnoreCase("static")) {
                        plannerItem.setVisible(true);
                        attendanceItem.setVisible(true);
                        searchItem.setVisible(true);
                    } else {
                        plannerItem.setVisible(false);
                        attendanceItem.setVisible(false);
                        searchItem.setVisible(false);
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.firstBtn) {
            DynamicHomeScreen screen = mDataManager.getDynamicHomeScreens().get(selectedTabIndex);
            if (screen.realmGet$action_buttons().realmGet$first_button() != null) {
                if (screen.realmGet$action_buttons().realmGet$first_button().realmGet$type().equalsIgnoreCase("link")) {
                    ButtonProperties properties = screen.realmGet$action_buttons().realmGet$first_button().realmGet$properties();
                    if ("webview".equalsIgnoreCase(properties.realmGet$open_in())) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("title", screen.realmGet$label());
                        intent.putExtra("isTitleChange", true);
                        intent.putExtra(AppConstants.paramKey, properties.realmGet$url());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(properties.realmGet$url())));
                    }
                } else if (screen.realmGet$action_buttons().realmGet$first_button().realmGet$type().equalsIgnoreCase("shortcut")) {
                    ButtonProperties properties = screen.realmGet$action_buttons().realmGet$first_button().realmGet$properties();
                    // Only the four routing fields are copied from the button's properties; this
                    // is all that ShortcutLauncher receives about the target.
                    ItemsShortcuts shortcuts = new ItemsShortcuts();
                    shortcuts.realmSet$type(properties.realmGet$type());
                    shortcuts.realmSet$canonical(properties.realmGet$canonical());
                    shortcuts.realmSet$module(properties.realmGet$module());
                    shortcuts.realmSet$screen(properties.realmGet$screen());
                    ShortcutLauncher.openShortcut(this, shortcuts, configPresenter);
                }
            }
        } else if (item.getItemId() == R.id.secondBtn) {
            DynamicHomeScreen screen = mDataManager.getDynamicHomeScreens().get(selectedTabIndex);
            if (screen.realmGet$action_buttons().realmGet$second_button() != null) {
                if (screen.realmGet$action_buttons().realmGet$second_button().realmGet$type().equalsIgnoreCase("link")) {
                    ButtonProperties properties = screen.realmGet$action_buttons().realmGet$second_button().realmGet$properties();
                    if ("webview".equalsIgnoreCase(properties.realmGet$open_in())) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("title", screen.realmGet$label());
                        intent.putExtra("isTitleChange", true);
                        intent.putExtra(AppConstants.paramKey, properties.realmGet$url());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(properties.realmGet$url())));
                    }
                } else if (screen.realmGet$action_buttons().realmGet$second_button().realmGet$type().equalsIgnoreCase("shortcut")) {
                    ButtonProperties properties = screen.realmGet$action_buttons().realmGet$second_button().realmGet$properties();
                    ItemsShortcuts shortcuts = new ItemsShortcuts();
                    shortcuts.realmSet$type(properties.realmGet$type());
                    shortcuts.realmSet$canonical(properties.realmGet$canonical());
                    shortcuts.realmSet$module(properties.realmGet$module());
                    shortcuts.realmSet$screen(properties.realmGet$screen());
                    ShortcutLauncher.openShortcut(this, shortcuts, configPresenter);
                }
            }
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button closes the dashboard.
            finish();
        } else if (item.getItemId() == R.id.attendance) {
            // The presenter decides the attendance state; the mark flow reaches showMarkAttendance
            // or showAttendanceMarked through the view callbacks.
            mPresenter.checkAttendanceStatus();
        } else if (item.getItemId() == R.id.search) {
            try {
                Intent intent = new Intent(this, SearchViewActivity.class);
                intent.putExtra(AppConstants.paramKey, "");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.planner) {
            try {
                openCustomers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.callNotDetect) {
            startActivity(new Intent(DashBoardActivity.this, CallNotDetectLogFeedbackActivity.class));
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Timber.d("Dashbord onDestroy");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 233 && grantResults.length == 1) {
            if (grantResults[0] == PERMISSION_GRANTED) {
                try {
                    mPresenter.fetchFormsMetaData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean hasLocationPermission() {
        // Returns true when the preferences say location is not required, or when the device is
        // below Android 6, where permissions are granted at install; otherwise every permission in
        // locationPermissions must be granted.
        if (mPrefsManager.isLocationPermissionRequired()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
            for (String permission : locationPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void requestLocationPermission() {
        // Asks for fine location under code 233; the answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, locationPermissions,
                233);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            piwikTracker.trackEventWithUser(DashBoardActivity.this, getResources().getString(R.string.piwik_title_dashboard), getResources().getString(R.string.action_back_to_dashboard));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            checkTimezoneChange();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("updateAppversion  onResumeDb " + mPrefsManager.isOfflineSyncEnabled());

        if (mPrefsManager.isAlertEnabled()) {

            try {

                // A showing sync dialog is closed only once battery optimisation is off; its tap
                // text then finishes setup the same way as the other panel taps.
                if (syncDialog != null && syncDialog.isShowing()) {
                    if (DeviceUtils.isBatteryOptimizationDisabled(DashBoardActivity.this)) {
                        if (syncDialog != null && syncDialog.isShowing()) {
                            syncDialog.dismiss();
                            text_downloading_title.setText("" + getResources().getString(R.string.slilding_layout_collapse_text));
                            text_downloading_title.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                        sliding_layout.setEnabled(true);
                                        sliding_layout.setTouchEnabled(true);
                                        setupNavigationHeaderView();
                                        if (mPrefsManager.isUpdated()) {
                                            mPrefsManager.setUpdated(Boolean.FALSE);

                                            if (!BrandConfig.isWhiteLabelBuild()) {
                                                showAnnouncementDialog();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }


            try {
                // Skipped while cameraPending is set, so returning from the camera does not prompt
                // again before the upload; shouldUploadPic is set after the prompt and passed to
                // uploadProfileImage.
                if (mPresenter.isFaceRecognitionEnabled() && !cameraPending) {
                    showProfilePicPrompt(false);
                    shouldUploadPic = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            setupDrawerToggle();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            mPresenter.cleanUpArchiveData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int interval = mDataManager.getLoginUserLogged().getTrack_interval();
            Timber.d("interval  " + interval);
            // A value of -1 skips the receiver refresh; any other tracking interval updates the
            // location receivers.
            if (interval != -1) {
                mPresenter.updateLocationReceivers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mPresenter.scheduleVersionCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                checkImmediateUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Paired with the unregister in onStop, so there is one registration for each period
            // between onResume and onStop.
            broadcastManager.registerReceiver(dataChangeReceiver, new IntentFilter(NotificationTypes.homeScreenUpdate));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupNavigationHeader() {

        View headerView = navigationView.getHeaderView(0);
        appNameView = headerView.findViewById(R.id.txtAppName);
        designationView = headerView.findViewById(R.id.text_designation);
        emailView = headerView.findViewById(R.id.text_email);
        nameView = headerView.findViewById(R.id.text_name);
        profilePicView = headerView.findViewById(R.id.iv_profile_pic);
        appLogoView = headerView.findViewById(R.id.imgAppLogo);
        headerLayout = headerView.findViewById(R.id.lnr_header_layout);
        startTimeView = headerView.findViewById(R.id.text_start_time);
        endTimeView = headerView.findViewById(R.id.text_end_time);
        playIcon = headerView.findViewById(R.id.ic_play);
        stopIcon = headerView.findViewById(R.id.ic_stop);
        dividerView = headerView.findViewById(R.id.dividerView);
        shiftTimeLayout = headerView.findViewById(R.id.lnrShiftTime);
        appNameView.setText(BrandConfig.getAppName());
        appLogoView.setImageResource(BrandConfig.getLogoWithTextResId());
        Menu navigationMenu = navigationView.getMenu();
        logoutMenuItem = navigationMenu.findItem(R.id.logout);
        logoutMenuItem.setVisible(false);

        if (BrandConfig.isWhiteLabelBuild()) {
            shiftTimeLayout.setVisibility(View.GONE);
        } else {
            shiftTimeLayout.setVisibility(View.VISIBLE);
        }

        try {
            List<DynamicHomeScreen> homeScreens = mDataManager.getDynamicHomeScreens();

            // Each dynamic entry shows only if its screen exists. Example: a list of 8 screens
            // shows dynamic1 to dynamic3, titled with the labels of screens 5, 6 and 7, and hides
            // dynamic4 to dynamic7.
            if (homeScreens.size() > 5) {
                navigationMenu.findItem(R.id.dynamic1).setVisible(true);
                navigationMenu.findItem(R.id.dynamic1).setTitle(homeScreens.get(5).realmGet$label());
            } else {
                navigationMenu.findItem(R.id.dynamic1).setVisible(false);
            }
            if (homeScreens.size() > 6) {
                navigationMenu.findItem(R.id.dynamic2).setVisible(true);
                navigationMenu.findItem(R.id.dynamic2).setTitle(homeScreens.get(6).realmGet$label());
            } else {
                navigationMenu.findItem(R.id.dynamic2).setVisible(false);
            }
            if (homeScreens.size() > 7) {
                navigationMenu.findItem(R.id.dynamic3).setVisible(true);
                navigationMenu.findItem(R.id.dynamic3).setTitle(homeScreens.get(7).realmGet$label());
            } else {
                navigationMenu.findItem(R.id.dynamic3).setVisible(false);
            }
            if (homeScreens.size() > 8) {
                navigationMenu.findItem(R.id.dynamic4).setVisible(true);
                navigationMenu.findItem(R.id.dynamic4).setTitle(homeScreens.get(8).realmGet$label());
            } else {
                navigationMenu.findItem(R.id.dynamic4).setVisible(false);
            }
            if (homeScreens.size() > 9) {
                navigationMenu.findItem(R.id.dynamic5).setVisible(true);
                navigationMenu.findItem(R.id.dynamic5).setTitle(homeScreens.get(9).realmGet$label());
            } else {
                navigationMenu.findItem(R.id.dynamic5).setVisible(false);
            }
            if (homeScreens.size() > 10) {
                navigationMenu.findItem(R.id.dynamic6).setVisible(true);
                navigationMenu.findItem(R.id.dynamic6).setTitle(homeScreens.get(10).realmGet$label());
            } else {
                navigationMenu.findItem(R.id.dynamic6).setVisible(false);
            }
            if (homeScreens.size() > 11) {
                navigationMenu.findItem(R.id.dynamic7).setVisible(true);
                navigationMenu.findItem(R.id.dynamic7).setTitle(homeScreens.get(11).realmGet$label());
            } else {
                navigationMenu.findItem(R.id.dynamic7).setVisible(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (selectedNavItem != null && selectedNavItem.isChecked()) {
                selectedNavItem.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // Closes the drawer and checks the tapped entry before dispatching. Returning true
            // keeps the entry shown as selected, and a failed launch breaks out and returns false.
            // The dynamic entries uncheck it again and return false, since they leave the
            // dashboard for the module host.
            @Override
            public boolean onNavigationItemSelected(final MenuItem item) {
                drawerLayout.closeDrawer(GravityCompat.START);
                item.setChecked(true);
                selectedNavItem = item;
                switch (item.getItemId()) {
                    case R.id.logout:
                        try {
                            mPresenter.onSignOutClicked();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.about:
                        try {
                            openAbout();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.setting:
                        try {
                            openSettings();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.support:
                        try {
                            openSupportChat();
                            try {
                                mPrefsManager.setSortedBy("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                piwikTracker.trackEventWithUser(DashBoardActivity.this, getResources().getString(R.string.piwik_title_dashboard), getResources().getString(R.string.action_open_support));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.claim_management:
                        try {
                            openClaimManagement();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.calender:
                    // The product entry opens the same calendar module as the calendar entry.
                    case R.id.product:
                        try {
                            openCalendar();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.customers:
                        try {
                            openCustomers();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // a failed customers launch continues with the learning module entry
                    case R.id.quiz:
                        try {
                            openNewLearning();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        clearNavSelection();
                        DynamicHomeScreen homeScreen = mDataManager.getDynamicHomeScreens().get(5);
                        openModuleScreen(5, homeScreen.realmGet$type(), homeScreen.realmGet$key(), homeScreen.realmGet$label());
                        break;
                    case R.id.meetings:
                        try {
                            Intent intent = new Intent(DashBoardActivity.this, ActivityMeetings.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    case R.id.help:
                        try {
                            openTapTargets();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.reminders:
                        try {
                            Intent remindersIntent = new Intent(DashBoardActivity.this, RemindersListActivity.class);
                            startActivity(remindersIntent);
                            return true;
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                                return true;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;
                    case R.id.welcome:
                        try {
                            // The welcome entry starts kiosk setup, which sets kioskRequested for
                            // the credential result.
                            openKioskSetup();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.dynamic1:
                        // Reads the screen at this entry's position, 5 here; the entry is visible
                        // only when that screen exists, and the same holds for the six entries
                        // below with positions 6 to 11.
                        clearNavSelection();
                        DynamicHomeScreen homeScreen1 = mDataManager.getDynamicHomeScreens().get(5);
                        openModuleScreen(5, homeScreen1.realmGet$type(), homeScreen1.realmGet$key(), homeScreen1.realmGet$label());
                        return false;
                    case R.id.dynamic2:
                        clearNavSelection();
                        DynamicHomeScreen homeScreen2 = mDataManager.getDynamicHomeScreens().get(6);
                        openModuleScreen(6, homeScreen2.realmGet$type(), homeScreen2.realmGet$key(), homeScreen2.realmGet$label());
                        return false;
                    case R.id.dynamic3:
                        clearNavSelection();
                        DynamicHomeScreen homeScreen3 = mDataManager.getDynamicHomeScreens().get(7);
                        openModuleScreen(7, homeScreen3.realmGet$type(), homeScreen3.realmGet$key(), homeScreen3.realmGet$label());
                        return false;
                    case R.id.dynamic4:
                        clearNavSelection();
                        DynamicHomeScreen homeScreen4 = mDataManager.getDynamicHomeScreens().get(8);
                        openModuleScreen(8, homeScreen4.realmGet$type(), homeScreen4.realmGet$key(), homeScreen4.realmGet$label());
                        return false;
                    case R.id.dynamic5:
                        clearNavSelection();
                        DynamicHomeScreen homeScreen5 = mDataManager.getDynamicHomeScreens().get(9);
                        openModuleScreen(9, homeScreen5.realmGet$type(), homeScreen5.realmGet$key(), homeScreen5.realmGet$label());
                        return false;
                    case R.id.dynamic6:
                        clearNavSelection();
                        DynamicHomeScreen homeScreen6 = mDataManager.getDynamicHomeScreens().get(10);
                        openModuleScreen(10, homeScreen6.realmGet$type(), homeScreen6.realmGet$key(), homeScreen6.realmGet$label());
                        return false;
                    case R.id.dynamic7:
                        clearNavSelection();
                        DynamicHomeScreen homeScreen7 = mDataManager.getDynamicHomeScreens().get(11);
                        openModuleScreen(11, homeScreen7.realmGet$type(), homeScreen7.realmGet$key(), homeScreen7.realmGet$label());

                        return false;
                }
                return false;
            }
        });
        // Tapping anywhere on the header closes the drawer and opens the profile screen.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    openProfile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        try {
            // Lets the presenter decide whether the logout entry hidden above is shown again.
            mPresenter.updateSignOutVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openNewLearning() {
        try {
            Intent intent = new Intent(this, NewLearningActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openCalendar() {
        // Opens the module host with only the key calendar, so isDynamic, index and title are
        // absent, unlike the intents built by openModuleScreen.
        try {
            Intent intent = new Intent(this, DashBoardStaticModulesActivity.class);
            intent.putExtra("key", "calendar");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openClaimManagement() {
        try {
            Intent intent = new Intent(this, ClaimManagementActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openTapTargets() {
        try {
            Intent intent = new Intent(this, TapTargetsActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openAbout() {
        try {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            piwikTracker.trackEventWithUser(DashBoardActivity.this, getResources().getString(R.string.piwik_title_dashboard), getResources().getString(R.string.action_open_about));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openSettings() {
        // Finishes the dashboard after starting settings, so the dashboard is not kept under the
        // settings screen; the tracking event is logged either way.
        try {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            piwikTracker.trackEventWithUser(DashBoardActivity.this, getResources().getString(R.string.piwik_title_dashboard), getString(R.string.action_open_settings));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSupportChat() {
        // Copies the stored chat model into the chat user: first and last name, email, and phone
        // with an empty country code, plus username and company code as user properties. It then
        // opens the conversations filtered to the issue tag. Each value is prefixed with an empty
        // string, so a null field becomes the text null instead of failing.
        try {
            FreshchatUser user = Freshchat.getInstance(getApplicationContext()).getUser();
            user.setFirstName("" + chatUser.getFirstName());
            user.setLastName("" + chatUser.getLastName());
            user.setEmail("" + chatUser.getEmail());
            user.setPhone("", "" + chatUser.getPhone());
            Freshchat.getInstance(getApplicationContext()).setUser(user);
            Map<String, String> userProperties = new HashMap<>();
            userProperties.put("username", "" + chatUser.getUsername());
            userProperties.put("companycode", "" + chatUser.getCompanyCode());
            Freshchat.getInstance(getApplicationContext()).setUserProperties(userProperties);
            List<String> tags = new ArrayList<>();
            tags.add("issue");
            Freshchat.showConversations(this, new ConversationOptions().filterByTags(tags, "issue"));
        } catch (Exception e) {
            e.printStackTrace();
            String error = "" + e.toString();
        }
    }

    private void initFreshchat() {
        // Initialises the chat library once per creation with the id and key from string
        // resources; openSupportChat depends on this having run.
        try {
            FreshchatConfig config = new FreshchatConfig("" + getResources().getString(R.string.chat_id), "" + getResources().getString(R.string.chat_key));
            Freshchat.getInstance(getApplicationContext()).init(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkKeyAuthentication() {
        // Tests whether the keystore key fp_key can still encrypt by loading it and encrypting the
        // sample bytes with AES/CBC/PKCS7Padding. createAesKey makes the key usable only within 5
        // seconds of the user authenticating, so an expired window throws, and the stack trace
        // then contains UserNotAuthenticatedException; that case asks for the device credential
        // and returns false. Any other failure is rethrown as a RuntimeException, and a successful
        // encryption returns true.
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            SecretKey key = (SecretKey) ks.getKey("fp_key", null);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipher.doFinal(cipherInput);
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String exceptionAsString = sw.toString();
            if (exceptionAsString.contains("UserNotAuthenticatedException"))
                requestDeviceCredential();
            else
                throw new RuntimeException(e);
            return false;
        }
        return true;
    }

    private void launchCredentialCheck(int requestCode) {
        // Starts the system credential screen with the given request code;
        // createConfirmDeviceCredentialIntent returns null when no secure lock screen is set, and
        // then nothing starts. keyguardManager must already be assigned.
        try {
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
            if (intent != null) {
                startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(21)
    private void requestDeviceCredential() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
            if (intent != null) {
                startActivityForResult(intent, 1);
            }
        }
    }

    // Sample data encrypted to check whether the user recently authenticated
    private static final byte[] cipherInput = new byte[]{0x01, 0x02, 0x03, 0x04, 0x05, 0x06};

    private void createAesKey() {
        // Generates an AES key in the Android keystore under the alias fp_key, for encryption and
        // decryption with CBC and PKCS7 padding, usable only within 5 seconds after the user
        // authenticates. Any setup failure becomes a RuntimeException that the caller must catch;
        // the catch in onActivityResult does.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder("fp_key",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(5)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException
                | NoSuchProviderException | InvalidAlgorithmParameterException
                | KeyStoreException | CertificateException | IOException exc) {
            throw new RuntimeException("Failed to create a symmetric key", exc);
        }

    }

    private void checkKioskSecurity() {
        // Makes kiosk setup depend on a secure lock screen: on Android 5.0 and lower it only logs;
        // on a device without one it shows a message and turns auto-save off; otherwise it starts
        // the credential check under code 1.
        try {
            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("not supported on pre lolipop devices");
            } else {
                if (!keyguardManager.isKeyguardSecure()) {
                    Timber.d("device is not secured with any password or pin");
                    CustomAlerts.showMessage(DashBoardActivity.this, "", getResources().getString(R.string.text_enable_seurity), false);
                    mPrefsManager.setAutoSave(false);
                } else {
                    launchCredentialCheck(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("Dashbord onStop");
        broadcastManager.unregisterReceiver(dataChangeReceiver);
    }

    private void checkFlexibleUpdate() {
        // Asks the update manager for update info asynchronously; when availability reports 2 and
        // update type 1 is allowed, it starts that flow with updateRequestCode, so the result
        // comes back to onActivityResult. No failure listener is attached, so a failed query does
        // nothing.
        try {
            final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(DashBoardActivity.this);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo updateInfo) {

                    if (updateInfo.updateAvailability() == 2
                            && updateInfo.isUpdateTypeAllowed(1)) {
                        Timber.d("isUpdateAvailable  iff  " + 2);
                        try {
                            appUpdateManager.startUpdateFlowForResult(updateInfo, 1,
                                    DashBoardActivity.this,
                                    updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkImmediateUpdate() {
        // Runs from each onResume; it tests only for the availability value 3 before starting flow
        // type 1 with the same request code.
        try {
            final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(DashBoardActivity.this);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo updateInfo) {

                    if (updateInfo.updateAvailability() == 3) {
                        Timber.d("isUpdateAvailable  iff  " + 2);
                        try {
                            appUpdateManager.startUpdateFlowForResult(updateInfo, 1,
                                    DashBoardActivity.this,
                                    updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Drawable getTintedIcon(String name, int color) {
        // Like getIconDrawable, but the icon is tinted with color through SRC_IN, and null is
        // returned instead of a fallback when the name has no constant, which lets
        // updateActionButtons switch to getDefaultIconRes.
        IconicsDrawable icon;
        try {
            icon = new IconicsDrawable(this);
            icon.icon(IconType.IconName.valueOf("ic_" + name));
            icon.sizeDp(24);
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
            icon = null;
        }
        return icon;
    }

    public int getDefaultIconRes(String name) {
        // Maps four known icon names, ignoring case, to bundled drawables; any other name returns
        // 0, and a null name throws.
        if (name.equalsIgnoreCase("backup")) {
            return R.drawable.ic_baseline_backup;
        }
        if (name.equalsIgnoreCase("copyright")) {
            return R.drawable.ic_baseline_copyright_24;
        }
        if (name.equalsIgnoreCase("history")) {
            return R.drawable.ic_baseline_history_24;
        }
        if (name.equalsIgnoreCase("settings_input_antenna")) {
            return R.drawable.ic_baseline_settings_input_antenna_24;
        }
        return 0;
    }

    @Override
    public void onSuccess(String message) {
        try {
            setupBottomNavigation();
            setupNavigationHeader();
            showLocationError(modifyThemeColour.getPrimaryDarkColor());
            text_downloading_title.setVisibility(View.VISIBLE);
            text_title.setText("" + "Set Up Complete");
            progress.setVisibility(View.GONE);
            Timber.d(message);
            text_downloading_title.setText("" + getResources().getString(R.string.slilding_layout_collapse_text));
            try {
                // If battery optimisation is already off, the tap text finishes setup, or with
                // face recognition on forces the profile picture check. Otherwise the system
                // request to ignore optimisation opens first, and the tap text then finishes setup
                // directly.
                if (DeviceUtils.isBatteryOptimizationDisabled(this)) {
                    text_downloading_title.setText("" + getResources().getString(R.string.slilding_layout_collapse_text));
                    ic_icon1.setVisibility(View.VISIBLE);
                    if (mPresenter.isFaceRecognitionEnabled()) {
                        showProfilePicPrompt(false);

                    }
                    text_downloading_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Timber.d("text_downloading_title on Click else");
                                if (mPresenter.isFaceRecognitionEnabled()) {
                                    showProfilePicPrompt(true);
                                } else {
                                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                    sliding_layout.setEnabled(true);
                                    sliding_layout.setTouchEnabled(true);
                                    setupNavigationHeaderView();
                                    if (mPrefsManager.isUpdated()) {
                                        mPrefsManager.setUpdated(Boolean.FALSE);

                                        if (!BrandConfig.isWhiteLabelBuild()) {
                                            showAnnouncementDialog();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {

                    text_downloading_title.setText("" + getResources().getString(R.string.slilding_layout_collapse_text));

                    try {
                        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + this.getApplicationContext().getPackageName()));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.d("Unable to handle intent");
                        e.printStackTrace();
                    }

                    text_downloading_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Timber.d("text_downloading_title on Click if");
                                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                sliding_layout.setEnabled(true);
                                sliding_layout.setTouchEnabled(true);
                                setupNavigationHeaderView();
                                if (mPrefsManager.isUpdated()) {
                                    mPrefsManager.setUpdated(Boolean.FALSE);

                                    if (!BrandConfig.isWhiteLabelBuild()) {
                                        showAnnouncementDialog();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(int reason) {
        try {
            String mess = "" + getString(reason);
            CustomAlerts.showAlertYesNoDialog(DashBoardActivity.this, mess, new ItemCallback() {
                @Override
                public void onItemSelected(String item) {
                    try {
                        if (item.equalsIgnoreCase("yes")) {
                            mPresenter.logOutUser();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    Fragment createTabFragment(int index) {

        List<DynamicHomeScreen> homeScreens = mDataManager.getDynamicHomeScreens();

        if (homeScreens != null && homeScreens.size() > 0) {
            if (homeScreens.get(index).realmGet$type().equalsIgnoreCase("dynamic")) {
                return createDynamicFragment(index);
            } else {
                return createModuleFragment(homeScreens.get(index).realmGet$key(), homeScreens.get(index).realmGet$label());
            }
        } else {
            return null;
        }
    }

    Fragment createDynamicFragment(int index) {
        // Passes the tab index and the saved header and section indices as arguments; navigateTo
        // is what sets the latter two to values other than 0.
        Fragment dynamicHomeScreenFragment = new DynamicHomeScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("header", savedHeaderIndex);
        bundle.putInt("section", savedSectionIndex);
        dynamicHomeScreenFragment.setArguments(bundle);
        return dynamicHomeScreenFragment;
    }

    Fragment createModuleFragment(String key, String label) {
        // Maps module keys, ignoring case: alerts to RemindersFragment, activities to
        // FormsFragment, calendar to CalendarActivity, and contacts to CustomerFragment; home and
        // every unknown key fall back to ShortcutFragment. The label goes in as the title
        // argument.
        Fragment fragment;
        if (key.equalsIgnoreCase("alerts")) {
            fragment = new RemindersFragment();
        } else if (key.equalsIgnoreCase("activities")) {
            fragment = new FormsFragment();
        } else if (key.equalsIgnoreCase("calendar")) {
            fragment = new CalendarActivity();
        } else if (key.equalsIgnoreCase("contacts")) {
            fragment = new CustomerFragment();
        } else if (key.equalsIgnoreCase("home")) {
            fragment = new ShortcutFragment();
        } else {
            fragment = new ShortcutFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", label);
        fragment.setArguments(bundle);

        return fragment;
    }

    Drawable getDynamicIcon(int index, String hex) {
        // Builds the drawer icon for the home screen at index in colour hex, or the HOME icon when
        // the index is out of range or the icon cannot be built. Example: with 7 screens, index 6
        // passes 6 <= 6 and gets its own icon, while index 7 falls back to HOME. The colour is
        // applied both through color() and through a SRC_IN filter using parseColorOrDefault.
        Drawable icon = null;

        List<DynamicHomeScreen> homeScreens = mDataManager.getDynamicHomeScreens();

        if (homeScreens != null && homeScreens.size() > 0 && index <= homeScreens.size() - 1) {
            try {
                IconicsDrawable iconicsIcon = new IconicsDrawable(this);
                iconicsIcon.icon(IconType.IconName.valueOf("ic_" + homeScreens.get(index).realmGet$icon()));
                iconicsIcon.color(Color.parseColor(hex));
                iconicsIcon.sizeDp(24);
                icon = iconicsIcon;
                icon.setColorFilter(modifyThemeColour.parseColorOrDefault(hex), PorterDuff.Mode.SRC_IN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (icon == null) {
            icon = IconDrawables.createIcon(this, MaterialDrawableBuilder.IconValue.HOME, hex);
        }

        return icon;
    }

    @Override
    public void showDetail(String id) {
        try {
            if (id.length() != 0) {
                id = id.substring(0, 1).toUpperCase() + id.substring(1);
                nameView.setText(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSummary(String summary) {
        designationView.setText(summary);
    }

    @Override
    public void showAttendanceMarked(GeoAttendanceMarked geoAttendanceMarked, String s) {
        try {
            if (attendanceItem != null) {
                currentIcon = IconDrawables.createIcon(DashBoardActivity.this, MaterialDrawableBuilder.IconValue.ACCOUNT_LOCATION, modifyThemeColour.getPrimaryColor());
                attendanceItem.setIcon(currentIcon);
                Timber.d("attendancemarked state  " + s);
                Intent intent = new Intent(this, GeoAttendanceActivity.class);
                startActivity(intent);
                hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Boolean isCallMonitoringEnabled() {
        // True only when the logged-in user's call monitoring flag is the text true, ignoring
        // case; a null flag, a missing nested object or any other failure gives false.
        try {
            if (mDataManager.getLoginUserLogged().getSms_call_recording().getIs_allow_call_monitoring() != null) {
                if (mDataManager.getLoginUserLogged().getSms_call_recording().getIs_allow_call_monitoring().equalsIgnoreCase("true")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
