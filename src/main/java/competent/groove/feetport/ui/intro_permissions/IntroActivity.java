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

import j.o.a.k.d;

import javax.inject.Inject;

/**
 * Builds the intro slides in a fixed order inside onCreate: welcome, storage, optional location,
 * optional phone/call-log, optional contacts, battery (one brand only), then the terms/finish tab,
 * which must stay last.
 */
public class IntroActivity extends BaseSlideActivity {

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Defaults only. onCreate overwrites organizationName and callPermissionsFlag with intent
     * extras, and getStringExtra returns null when an extra is absent, so these defaults are not
     * kept in that case.
     */
    String organizationName = "Fieldly Test Organization";
    String callPermissionsFlag = "0";
    int themeColorRes = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w7(1);

        try {
            // Injection runs in the same try, after this line, so prefsDataManager is set only if
            // reading the extra does not throw.
            organizationName = getIntent().getStringExtra(AppConstants.param1Key);
            activityComponent().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        W6(new d() {
            @Override
            public void a(int position, int index) {
                // Every position before the final index (size minus one) only gets the snackbar.
                // Only the final one reaches the battery request.
                if (position < j7().size() - 1) {
                    showSnackbar("Please grant Permission");
                } else {
                    try {
                        // The cast throws ClassCastException unless that entry's fragment is a
                        // BatteryOptimizationFragment, and the empty catch then turns the call
                        // into a no-op.
                        BatteryOptimizationFragment permSlide = (BatteryOptimizationFragment)i7(position).e();
                        permSlide.requestIgnoreBatteryOptimization();
                    } catch (Exception ex) {}
                }
            }
        });
        X6(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Recomputed on every scroll callback from position i. The first flag is false
                // only at 0, the second only at the last index.
                v7(i != 0);
                x7(i != j7().size() - 1);

            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        try {
            // A missing extra leaves this null. The equalsIgnoreCase calls below then throw inside
            // their try blocks, so the phone, call-log and contacts slides are skipped.
            callPermissionsFlag = getIntent().getStringExtra("call_permissions");
        } catch (Exception ex){
            ex.printStackTrace();
        }

        // Chosen once, before any slide is built, so every slide and tab shares the same colour
        // resource.
        if (BrandConfig.isAlternateBrand()) {
            themeColorRes = R.color.colorTodayBlue;
        } else {
            themeColorRes = R.color.colorPrimary;
        }

        try {
// The two brand branches here and below differ only in the background resource passed to q (or i
// for tabs): white versus colorBGPermissions.
if (BrandConfig.isAlternateBrand()) {
       j.o.a.l.d.b assistant = new  j.o.a.l.d.b();
     assistant.q(R.color.white);
     assistant.r(themeColorRes);
     assistant.u(R.drawable.intro_access_welcome);
     assistant.x("Welcome!");

     assistant.t("We will take 15-30 seconds of your time to setup " + getString(R.string.app_name) +
            ". You can read through the permissions and why they are important for your app usage.");
     assistant.w( true);
     Y6(assistant.s());
 } else {
       j.o.a.l.d.b assistant = new  j.o.a.l.d.b();
     assistant.q(R.color.colorBGPermissions);
     assistant.r(themeColorRes);
     assistant.u(R.drawable.intro_access_welcome);
     assistant.x("Welcome!");
     assistant.t("We will take 15-30 seconds of your time to setup " + getString(R.string.app_name) +
            ". You can read through the permissions and why they are important for your app usage.");
     assistant.w( true);
     Y6(assistant.s());
 }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
if (BrandConfig.isAlternateBrand()) {
     j.o.a.l.d.b permAccessStorage = new  j.o.a.l.d.b();
     permAccessStorage.q(R.color.white);
     permAccessStorage.r(themeColorRes);
     permAccessStorage.v(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
     permAccessStorage.u(R.drawable.intro_access_storage);
     permAccessStorage.x("Access to Storage");
     permAccessStorage.t(getString(R.string.app_name) +
            " requires this permission to store files like photos, audio recordings, videos, PDFs etc. \n\nAllow this permission to move forward.");
     permAccessStorage.w( true);
     Y6(permAccessStorage.s());

} else {
       j.o.a.l.d.b permAccessStorage = new  j.o.a.l.d.b();
     permAccessStorage.q(R.color.colorBGPermissions);
     permAccessStorage.r(themeColorRes);
     permAccessStorage.v(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
     permAccessStorage.u(R.drawable.intro_access_storage);
     permAccessStorage.x("Access to Storage");
     permAccessStorage.t(getString(R.string.app_name) +
            " requires this permission to store files like photos, audio recordings, videos, PDFs etc. \n\nAllow this permission to move forward.");
     permAccessStorage.w( true);
     Y6(permAccessStorage.s());
}
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {


            // The location slide is added only after onboarding is done. The finish button applies
            // the same condition before it demands GPS.
            if (prefsDataManager.isOnboardingDone()) {

              if (BrandConfig.isAlternateBrand()) {

                
       j.o.a.l.d.b permAccessLocation = new  j.o.a.l.d.b();
     permAccessLocation.q(R.color.white);
     permAccessLocation.r(themeColorRes);
     permAccessLocation.v(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
     permAccessLocation.u(R.drawable.intro_access_location);
     permAccessLocation.x("Access to Location");
     permAccessLocation.t(organizationName + " has made it mandatory to tag your location. This permission is required for check-in at any task visit and for attendance. \n\n" +
            "Your location may be tagged in the background as per the mandate enabled by " + organizationName);
     permAccessLocation.w( true);
     Y6(permAccessLocation.s());
 
              } else {


                
       j.o.a.l.d.b permAccessLocation = new  j.o.a.l.d.b();
     permAccessLocation.q(R.color.colorBGPermissions);
     permAccessLocation.r(themeColorRes);
     permAccessLocation.v(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
     permAccessLocation.u(R.drawable.intro_access_location);
     permAccessLocation.x("Access to Location");
     permAccessLocation.t(organizationName + " has made it mandatory to tag your location. This permission is required for check-in at any task visit and for attendance. \n\n" +
            "Your location may be tagged in the background as per the mandate enabled by " + organizationName);
     permAccessLocation.w( true);
     Y6(permAccessLocation.s());
 
                
              }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {


            // Matches "1" case-insensitively, so "1" is the only value that adds these slides.
            // Unlike the earlier slides, these builders never call w(true).
            if (callPermissionsFlag.equalsIgnoreCase("1")) {

                if (BrandConfig.isAlternateBrand()) {

                
       j.o.a.l.d.b permAccessPhoneCall = new  j.o.a.l.d.b();
     permAccessPhoneCall.q(R.color.white);
     permAccessPhoneCall.r(themeColorRes);
     permAccessPhoneCall.v(new String[]{Manifest.permission.READ_PHONE_STATE});
     permAccessPhoneCall.u(R.drawable.intro_access_mak_calls);
     permAccessPhoneCall.x("Access to Make Phone Calls");
     permAccessPhoneCall.t(organizationName + " has made it easy to keep a track of phone calls made to your customers. " +
            getString(R.string.app_name) + " requires this permission to detect if a you are calling a customer.");
     Y6(permAccessPhoneCall.s());

                
       j.o.a.l.d.b permAccessCallLogs = new  j.o.a.l.d.b();
     permAccessCallLogs.q(R.color.white);
     permAccessCallLogs.r(themeColorRes);
     permAccessCallLogs.v(new String[]{Manifest.permission.READ_CALL_LOG});
     permAccessCallLogs.u(R.drawable.call_log_permission);
     permAccessCallLogs.x("Call Logging");
     permAccessCallLogs.t("By allowing this, " + getString(R.string.app_name) +
            " will be able to check your call logs for contacts & leads stored making a 1-click process for saving call feedback.");
     Y6(permAccessCallLogs.s());
 

                } else {


                
       j.o.a.l.d.b permAccessPhoneCall = new  j.o.a.l.d.b();
     permAccessPhoneCall.q(R.color.colorBGPermissions);
     permAccessPhoneCall.r(themeColorRes);
     permAccessPhoneCall.v(new String[]{Manifest.permission.READ_PHONE_STATE});
     permAccessPhoneCall.u(R.drawable.intro_access_mak_calls);
     permAccessPhoneCall.x("Access to Make Phone Calls");
     permAccessPhoneCall.t(organizationName + " has made it easy to keep a track of phone calls made to your customers. " +
            getString(R.string.app_name) + " requires this permission to detect if a you are calling a customer.");
     Y6(permAccessPhoneCall.s());

                
       j.o.a.l.d.b permAccessCallLogs = new  j.o.a.l.d.b();
     permAccessCallLogs.q(R.color.colorBGPermissions);
     permAccessCallLogs.r(themeColorRes);
     permAccessCallLogs.v(new String[]{Manifest.permission.READ_CALL_LOG});
     permAccessCallLogs.u(R.drawable.call_log_permission);
     permAccessCallLogs.x("Call Logging");
     permAccessCallLogs.t("By allowing this, " + getString(R.string.app_name) +
            " will be able to check your call logs for contacts & leads stored making a 1-click process for saving call feedback.");
     Y6(permAccessCallLogs.s());
 


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {


            // This uses the same flag as the block above, but in its own try, so an exception
            // while building the phone slides does not skip the contacts slide.
            if (callPermissionsFlag.equalsIgnoreCase("1")) {

                if (BrandConfig.isAlternateBrand()) {
                
       j.o.a.l.d.b permAccessContact = new  j.o.a.l.d.b();
     permAccessContact.q(R.color.white);
     permAccessContact.r(themeColorRes);
     permAccessContact.v(new String[]{Manifest.permission.READ_CONTACTS});
     permAccessContact.u(R.drawable.intro_access_contact);
     permAccessContact.x("Access to Contacts");
     permAccessContact.t(organizationName + " allows you to tag calls for your customers directly into the app. Also, you can set reminders to call them at any given time. \n\n" +
           "Access to contacts helps the application use this feature. ");
     Y6(permAccessContact.s());


                } else {

                
       j.o.a.l.d.b permAccessContact = new  j.o.a.l.d.b();
     permAccessContact.q(R.color.colorBGPermissions);
     permAccessContact.r(themeColorRes);
     permAccessContact.v(new String[]{Manifest.permission.READ_CONTACTS});
     permAccessContact.u(R.drawable.intro_access_contact);
     permAccessContact.x("Access to Contacts");
     permAccessContact.t(organizationName + " allows you to tag calls for your customers directly into the app. Also, you can set reminders to call them at any given time. \n\n" +
           "Access to contacts helps the application use this feature. ");
     Y6(permAccessContact.s());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Show the battery optimization screen

        if (! BrandConfig.isAlternateBrand() )
        {


                
       j.o.a.l.b.a tab = new  j.o.a.l.b.a();
     tab.i(R.color.colorBGPermissions);
     tab.j(themeColorRes);
     tab.n(new BatteryOptimizationFragment());
     Y6(tab.k());
 

        }


        // Both brands end with the terms/finish tab. The click handlers are identical apart from
        // the background colour.
        if (BrandConfig.isAlternateBrand()  ) {
            {
                
       j.o.a.l.b.a tab = new  j.o.a.l.b.a();
     tab.i(R.color.white);
     tab.j(themeColorRes);
     tab.m(R.string.tab_name_finish);
     tab.l(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
 // This assumes the terms tab was added last. Anything added after it makes this cast throw
 // outside any try.
 IntroTermsConditions term = (IntroTermsConditions) i7(j7().size() - 1).e();
         if (term.termsCheck.isChecked()) {
             if (prefsDataManager.isOnboardingDone()) {
                 // Before onboarding is done, the dashboard opens as soon as terms are accepted,
                 // with no GPS check.
                 if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, IntroActivity.this)) {
                     try {
                         int location_mode = LocationUtils2.getLocationMode(IntroActivity.this);
                         t.a.a.a("onclickdashboard location_mode  " + location_mode);
                         // The dashboard opens only when the location mode equals
                         // AppConstants.listSpanThree. Any other mode shows the snackbar and asks
                         // for location settings again.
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
                tab.n(new IntroTermsConditions());
                Y6(tab.k());

            }
        } else {
                

       j.o.a.l.b.a tab = new  j.o.a.l.b.a();
     tab.i(R.color.colorBGPermissions);
     tab.j(themeColorRes);
     tab.m(R.string.tab_name_finish);
     tab.l(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
 // This is the same assumption as the other brand: the terms fragment must be at the final index,
 // or this cast fails uncaught.
 IntroTermsConditions term = (IntroTermsConditions) i7(j7().size() - 1).e();
         if (term.termsCheck.isChecked()) {
             if (prefsDataManager.isOnboardingDone()) {
                 if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, IntroActivity.this)) {
                     try {
                         int location_mode = LocationUtils2.getLocationMode(IntroActivity.this);
                         t.a.a.a("onclickdashboard location_mode  " + location_mode);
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
                tab.n(new IntroTermsConditions());
                Y6(tab.k());

        }
    }

    /**
     * Marks first run before navigating. A failure to write the log file is swallowed so it never
     * blocks the dashboard.
     */
    private void openDashboard() {
        t.a.a.d("onclickdashboard");

        prefsDataManager.setFirstRun(true);
        try {
            String this_texting_successful = "User has Signed in Fieldly. " + DateUtils.getTimestampId();
            FileUtils.writeFileToExternalStorage(this_texting_successful, "FP011",
                    getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        startActivity(new Intent(IntroActivity.this, DashBoardActivity.class));
        // Finishing removes the intro from the back stack, so Back from the dashboard does not
        // return here.
        finish();

    }

}
