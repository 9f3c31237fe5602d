/*
 * Runs the permission onboarding flow as a sequence of slides, then hands off to the dashboard.
 * onCreate reads the organization name and call-permission flag from the intent, injects
 * dependencies, picks the dark background by brand, and appends slides in a fixed order: welcome,
 * storage, location once onboarding is done, phone-state, call-log and contacts when the flag is
 * "1", battery optimization for the default brand only, and terms last. The listeners are
 * registered before the slides exist and read the slide count when they fire. The terms slide's
 * finish button checks consent, and GPS after onboarding, before openDashboard records the sign-in
 * and replaces this activity.
 */
package competent.groove.feetport.ui.intro_permissions;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.location2.DeviceLocationUtil;
import competent.groove.feetport.ui.base.BaseSlideActivity;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import com.heinrichreimersoftware.materialintro.app.OnNavigationBlockedListener;

import javax.inject.Inject;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;
import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;
import timber.log.Timber;

/**
 * The slide count ranges from 3 (alternate brand, onboarding not done, flag not "1") to 8 (default
 * brand, onboarding done, flag "1"). In every case the terms slide is added last, and the
 * finish-button listeners depend on that when they look up the slide at getSlides().size() - 1.
 */
public class IntroActivity extends BaseSlideActivity {

    /**
     * Both injected fields are filled by activityComponent().inject(this) in onCreate and are null
     * until that call, so nothing that runs earlier may read them.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Replaced in onCreate by the param1Key extra; the location, phone-call and contact slide
     * descriptions embed this value, the location one twice.
     */
    String organizationName = "Fieldly Test Organization";
    /**
     * Holds the call_permissions extra read in onCreate and gates the phone-state, call-log and
     * contact slides.
     */
    String callPermissionsFlag = "0";
    /**
     * Set by brand in onCreate before any slide is built, and passed to backgroundDark on every
     * slide, so it must be assigned first.
     */
    int themeColorRes = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setButtonBackFunction(1);

        try {
            // Injection follows this read inside the same try, and both run before the onboarding
            // check that guards the location slide. If injection fails, prefsDataManager stays
            // null, the NullPointerException in that check is caught, and the location slide is
            // left out.
            organizationName = getIntent().getStringExtra(AppConstants.param1Key);
            activityComponent().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fires when the user tries to move past a slide that may not be left yet. Before the last
        // position it only shows a prompt. At the last position it casts that slide's fragment to
        // BatteryOptimizationFragment and asks to ignore battery optimization, and any exception
        // from the cast or the call is swallowed.
        addOnNavigationBlockedListener(new OnNavigationBlockedListener() {
            @Override
            public void onNavigationBlocked(int position, int index) {
                if (position < getSlides().size() - 1) {
                    showSnackbar("Please grant Permission");
                } else {
                    try {
                        BatteryOptimizationFragment permSlide = (BatteryOptimizationFragment)getSlide(position).getFragment();
                        permSlide.requestIgnoreBatteryOptimization();
                    } catch (Exception ex) {}
                }
            }
        });
        // Back is hidden on the first page and Next on the last page. For example, with 5 slides,
        // index 0 hides Back and index 4 hides Next. Visibility is recomputed on every scroll
        // callback from the page index it reports.
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                setButtonBackVisible(i != 0);
                setButtonNextVisible(i != getSlides().size() - 1);

            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        try {
            // getStringExtra returns null when the extra is absent. The equalsIgnoreCase checks
            // below then throw a NullPointerException inside their own try blocks, so no phone,
            // call-log or contact slide is added.
            callPermissionsFlag = getIntent().getStringExtra("call_permissions");
        } catch (Exception ex){
            ex.printStackTrace();
        }

        if (BrandConfig.isAlternateBrand()) {
            themeColorRes = R.color.colorTodayBlue;
        } else {
            themeColorRes = R.color.colorPrimary;
        }

        try {
// The two brand branches here and below differ only in the background resource passed to background() (also
// for tabs): white versus colorBGPermissions.
if (BrandConfig.isAlternateBrand()) {
       // This slide has no permissions() call, so it asks for nothing and only introduces the
       // flow.
       SimpleSlide.Builder assistant = new  SimpleSlide.Builder();
     assistant.background(R.color.white);
     assistant.backgroundDark(themeColorRes);
     assistant.image(R.drawable.intro_access_welcome);
     assistant.title("Welcome!");

     assistant.description("We will take 15-30 seconds of your time to setup " + getString(R.string.app_name) +
            ". You can read through the permissions and why they are important for your app usage.");
     assistant.scrollable( true);
     addSlide(assistant.build());
 } else {
       SimpleSlide.Builder assistant = new  SimpleSlide.Builder();
     assistant.background(R.color.colorBGPermissions);
     assistant.backgroundDark(themeColorRes);
     assistant.image(R.drawable.intro_access_welcome);
     assistant.title("Welcome!");
     assistant.description("We will take 15-30 seconds of your time to setup " + getString(R.string.app_name) +
            ". You can read through the permissions and why they are important for your app usage.");
     assistant.scrollable( true);
     addSlide(assistant.build());
 }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
if (BrandConfig.isAlternateBrand()) {
     // Because permissions are set, this slide requests write and read external storage together,
     // and the library keeps forward navigation blocked until they are granted. An attempt to move
     // on while blocked reaches the listener registered above.
     SimpleSlide.Builder permAccessStorage = new  SimpleSlide.Builder();
     permAccessStorage.background(R.color.white);
     permAccessStorage.backgroundDark(themeColorRes);
     permAccessStorage.permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
     permAccessStorage.image(R.drawable.intro_access_storage);
     permAccessStorage.title("Access to Storage");
     permAccessStorage.description(getString(R.string.app_name) +
            " requires this permission to store files like photos, audio recordings, videos, PDFs etc. \n\nAllow this permission to move forward.");
     permAccessStorage.scrollable( true);
     addSlide(permAccessStorage.build());

} else {
       SimpleSlide.Builder permAccessStorage = new  SimpleSlide.Builder();
     permAccessStorage.background(R.color.colorBGPermissions);
     permAccessStorage.backgroundDark(themeColorRes);
     permAccessStorage.permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
     permAccessStorage.image(R.drawable.intro_access_storage);
     permAccessStorage.title("Access to Storage");
     permAccessStorage.description(getString(R.string.app_name) +
            " requires this permission to store files like photos, audio recordings, videos, PDFs etc. \n\nAllow this permission to move forward.");
     permAccessStorage.scrollable( true);
     addSlide(permAccessStorage.build());
}
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {


            // The location slide is added only once onboarding is done. This matches the finish
            // button, which checks GPS only in that same case.
            if (prefsDataManager.isOnboardingDone()) {

              if (BrandConfig.isAlternateBrand()) {

                
       SimpleSlide.Builder permAccessLocation = new  SimpleSlide.Builder();
     permAccessLocation.background(R.color.white);
     permAccessLocation.backgroundDark(themeColorRes);
     // Fine and coarse location are requested together on one slide.
     permAccessLocation.permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
     permAccessLocation.image(R.drawable.intro_access_location);
     permAccessLocation.title("Access to Location");
     permAccessLocation.description(organizationName + " has made it mandatory to tag your location. This permission is required for check-in at any task visit and for attendance. \n\n" +
            "Your location may be tagged in the background as per the mandate enabled by " + organizationName);
     permAccessLocation.scrollable( true);
     addSlide(permAccessLocation.build());
 
              } else {


                
       SimpleSlide.Builder permAccessLocation = new  SimpleSlide.Builder();
     permAccessLocation.background(R.color.colorBGPermissions);
     permAccessLocation.backgroundDark(themeColorRes);
     permAccessLocation.permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
     permAccessLocation.image(R.drawable.intro_access_location);
     permAccessLocation.title("Access to Location");
     permAccessLocation.description(organizationName + " has made it mandatory to tag your location. This permission is required for check-in at any task visit and for attendance. \n\n" +
            "Your location may be tagged in the background as per the mandate enabled by " + organizationName);
     permAccessLocation.scrollable( true);
     addSlide(permAccessLocation.build());
 
                
              }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {


            // Matches "1" case-insensitively, so "1" is the only value that adds these slides.
            // Unlike the earlier slides, these builders never call scrollable(true).
            if (callPermissionsFlag.equalsIgnoreCase("1")) {

                if (BrandConfig.isAlternateBrand()) {

                
       // The phone-state and call-log slides are built inside one try, so an exception while
       // building the first also drops the second.
       SimpleSlide.Builder permAccessPhoneCall = new  SimpleSlide.Builder();
     permAccessPhoneCall.background(R.color.white);
     permAccessPhoneCall.backgroundDark(themeColorRes);
     permAccessPhoneCall.permissions(new String[]{Manifest.permission.READ_PHONE_STATE});
     permAccessPhoneCall.image(R.drawable.intro_access_mak_calls);
     permAccessPhoneCall.title("Access to Make Phone Calls");
     permAccessPhoneCall.description(organizationName + " has made it easy to keep a track of phone calls made to your customers. " +
            getString(R.string.app_name) + " requires this permission to detect if a you are calling a customer.");
     addSlide(permAccessPhoneCall.build());

                
       SimpleSlide.Builder permAccessCallLogs = new  SimpleSlide.Builder();
     permAccessCallLogs.background(R.color.white);
     permAccessCallLogs.backgroundDark(themeColorRes);
     permAccessCallLogs.permissions(new String[]{Manifest.permission.READ_CALL_LOG});
     permAccessCallLogs.image(R.drawable.call_log_permission);
     permAccessCallLogs.title("Call Logging");
     permAccessCallLogs.description("By allowing this, " + getString(R.string.app_name) +
            " will be able to check your call logs for contacts & leads stored making a 1-click process for saving call feedback.");
     addSlide(permAccessCallLogs.build());
 

                } else {


                
       SimpleSlide.Builder permAccessPhoneCall = new  SimpleSlide.Builder();
     permAccessPhoneCall.background(R.color.colorBGPermissions);
     permAccessPhoneCall.backgroundDark(themeColorRes);
     permAccessPhoneCall.permissions(new String[]{Manifest.permission.READ_PHONE_STATE});
     permAccessPhoneCall.image(R.drawable.intro_access_mak_calls);
     permAccessPhoneCall.title("Access to Make Phone Calls");
     permAccessPhoneCall.description(organizationName + " has made it easy to keep a track of phone calls made to your customers. " +
            getString(R.string.app_name) + " requires this permission to detect if a you are calling a customer.");
     addSlide(permAccessPhoneCall.build());

                
       SimpleSlide.Builder permAccessCallLogs = new  SimpleSlide.Builder();
     permAccessCallLogs.background(R.color.colorBGPermissions);
     permAccessCallLogs.backgroundDark(themeColorRes);
     permAccessCallLogs.permissions(new String[]{Manifest.permission.READ_CALL_LOG});
     permAccessCallLogs.image(R.drawable.call_log_permission);
     permAccessCallLogs.title("Call Logging");
     permAccessCallLogs.description("By allowing this, " + getString(R.string.app_name) +
            " will be able to check your call logs for contacts & leads stored making a 1-click process for saving call feedback.");
     addSlide(permAccessCallLogs.build());
 


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {


            // The contact slide is in its own try, so a failure while building the call slides
            // does not prevent it from being added.
            if (callPermissionsFlag.equalsIgnoreCase("1")) {

                if (BrandConfig.isAlternateBrand()) {
                
       SimpleSlide.Builder permAccessContact = new  SimpleSlide.Builder();
     permAccessContact.background(R.color.white);
     permAccessContact.backgroundDark(themeColorRes);
     permAccessContact.permissions(new String[]{Manifest.permission.READ_CONTACTS});
     permAccessContact.image(R.drawable.intro_access_contact);
     permAccessContact.title("Access to Contacts");
     permAccessContact.description(organizationName + " allows you to tag calls for your customers directly into the app. Also, you can set reminders to call them at any given time. \n\n" +
           "Access to contacts helps the application use this feature. ");
     addSlide(permAccessContact.build());


                } else {

                
       SimpleSlide.Builder permAccessContact = new  SimpleSlide.Builder();
     permAccessContact.background(R.color.colorBGPermissions);
     permAccessContact.backgroundDark(themeColorRes);
     permAccessContact.permissions(new String[]{Manifest.permission.READ_CONTACTS});
     permAccessContact.image(R.drawable.intro_access_contact);
     permAccessContact.title("Access to Contacts");
     permAccessContact.description(organizationName + " allows you to tag calls for your customers directly into the app. Also, you can set reminders to call them at any given time. \n\n" +
           "Access to contacts helps the application use this feature. ");
     addSlide(permAccessContact.build());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Show the battery optimization screen

        if (! BrandConfig.isAlternateBrand() )
        {


                
       // The battery slide is a fragment slide added only for the default brand. It sits after the
       // permission slides and before terms, and it sets no CTA label.
       FragmentSlide.Builder tab = new  FragmentSlide.Builder();
     tab.background(R.color.colorBGPermissions);
     tab.backgroundDark(themeColorRes);
     tab.fragment(new BatteryOptimizationFragment());
     addSlide(tab.build());
 

        }


        // Exactly one of these branches adds the terms slide, and it is always the last one added,
        // so getSlides().size() - 1 in the click listeners resolves to it.
        if (BrandConfig.isAlternateBrand()  ) {
            {
                
       FragmentSlide.Builder tab = new  FragmentSlide.Builder();
     tab.background(R.color.white);
     tab.backgroundDark(themeColorRes);
     tab.buttonCtaLabel(R.string.tab_name_finish);
     // Finish-button flow: the consent checkbox must be ticked first. After onboarding, GPS must
     // also be enabled for tagging and the location mode must equal AppConstants.listSpanThree
     // before the dashboard opens; otherwise the listener prompts and requests location settings.
     // Before onboarding, the dashboard opens directly.
     tab.buttonCtaClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
 // Reads the checkbox state straight from the last slide's fragment, which is the
 // IntroTermsConditions added below.
 IntroTermsConditions term = (IntroTermsConditions) getSlide(getSlides().size() - 1).getFragment();
         if (term.checkBox.isChecked()) {
             if (prefsDataManager.isOnboardingDone()) {
                 if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, IntroActivity.this)) {
                     try {
                         // If reading the mode throws, the exception is printed and nothing else
                         // happens, so the user stays on the terms slide.
                         int location_mode = LocationUtils2.getLocationMode(IntroActivity.this);
                         Timber.i("onclickdashboard location_mode  " + location_mode);
                         if (location_mode == AppConstants.listSpanThree) {
                             openDashboard();
                         } else {
                             showSnackbar("Please enable  GPS.");

                             new DeviceLocationUtil(IntroActivity.this).requestLocationSettings(
                                     101);
                         }


                     } catch (Exception ex) {
                         ex.printStackTrace();
                     }


                 } else {

                     showSnackbar("Please enable  GPS.");

                     new DeviceLocationUtil(IntroActivity.this).requestLocationSettings(
                             101);
                 }
             } else {
                 // Not onboarded yet: no location slide was shown, so no GPS check is made.
                 openDashboard();
             }
         } else {
             showSnackbar("Please accept terms and conditions first");
         }
     }
    });
                tab.fragment(new IntroTermsConditions());
                addSlide(tab.build());

            }
        } else {
                

       FragmentSlide.Builder tab = new  FragmentSlide.Builder();
     tab.background(R.color.colorBGPermissions);
     tab.backgroundDark(themeColorRes);
     tab.buttonCtaLabel(R.string.tab_name_finish);
     // Same flow as the alternate-brand listener above; only the slide background differs.
     tab.buttonCtaClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
 IntroTermsConditions term = (IntroTermsConditions) getSlide(getSlides().size() - 1).getFragment();
         if (term.checkBox.isChecked()) {
             if (prefsDataManager.isOnboardingDone()) {
                 if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, IntroActivity.this)) {
                     try {
                         int location_mode = LocationUtils2.getLocationMode(IntroActivity.this);
                         Timber.i("onclickdashboard location_mode  " + location_mode);
                         if (location_mode == AppConstants.listSpanThree) {
                             openDashboard();
                         } else {
                             showSnackbar("Please enable  GPS.");

                             new DeviceLocationUtil(IntroActivity.this).requestLocationSettings(
                                     101);
                         }


                     } catch (Exception ex) {
                         ex.printStackTrace();
                     }


                 } else {

                     showSnackbar("Please enable  GPS.");

                     new DeviceLocationUtil(IntroActivity.this).requestLocationSettings(
                             101);
                 }
             } else {
                 openDashboard();
             }
         } else {
             showSnackbar("Please accept terms and conditions first");
         }
     }
    });
                tab.fragment(new IntroTermsConditions());
                addSlide(tab.build());

        }
    }

    /**
     * Marks first run, appends a sign-in line with a timestamp id to the FP011 file on external
     * storage, then starts the dashboard. finish() removes this activity so that Back from the
     * dashboard does not return to the intro.
     */
    private void openDashboard() {
        Timber.d("onclickdashboard");

        prefsDataManager.setFirstRun(true);
        // If writing the log fails, the exception is printed and ignored, so navigation to the
        // dashboard still happens.
        try {
            String this_texting_successful = "User has Signed in Fieldly. " + DateUtils.getTimestampId();
            FileUtils.writeFileToExternalStorage(this_texting_successful, "FP011",
                    getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        startActivity(new Intent(IntroActivity.this, DashBoardActivity.class));
        finish();

    }

}
