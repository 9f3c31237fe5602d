/*
 * Activity that acts on extras in its launching intent and then finishes. A first block reads an
 * action name under AppConstants.paramKey and a value under param1Key. Matching
 * case-insensitively, it places a call, opens SMS, opens WhatsApp or starts navigation with that
 * value, and "none" or an unknown name does nothing. A second, independent block checks the
 * "disable_support" extra and, when it equals "disable_support", clears the pinned flag and
 * cancels the attendance notification.
 */
package competent.groove.feetport.fcm;

import android.os.Bundle;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.ContactIntents.MapIntents;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;

import javax.inject.Inject;
import timber.log.Timber;

public class NotificationIntent extends BaseActivity {

    @Inject StickyNotification stickyNotification;
    @Inject
    PrefsDataManager prefsDataManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().injectNotificationIntent(this);

        try{
            Timber.d("getIntent   "+getIntent().getStringExtra("disable_support"));
            String status = getIntent().getStringExtra(AppConstants.paramKey);
            String value = getIntent().getStringExtra(AppConstants.param1Key);
            Timber.d("reminders  id value "+value);
            // Matching ignores case, so a status of "sms" goes to sendSms. A missing paramKey
            // extra leaves status null and this call throws. The outer catch then also skips the
            // first finish(), but the disable_support block below still runs.
            if (!status.equalsIgnoreCase("none")) {
                if (status.equalsIgnoreCase("Call")) {
                    PhoneIntents.call(getApplicationContext(), value);
                } else if (status.equalsIgnoreCase("SMS")) {
                    PhoneIntents.sendSms(getApplicationContext(), value);
                } else if (status.equalsIgnoreCase("WhatsApp")) {
                    PhoneIntents.openWhatsApp(getApplicationContext(), value);
                } else if (status.equalsIgnoreCase("Navigate")) {
                    MapIntents.navigate(getApplicationContext(), value);
                }
            }
            try{
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            Timber.d("getIntent   "+getIntent().getStringExtra("disable_support"));
            // The null check comes first because the same extra is read again and compared.
            if (getIntent().getStringExtra("disable_support") != null) {
                if (getIntent().getStringExtra("disable_support").equalsIgnoreCase("disable_support")) {
                    // The pinned flag is cleared before the cancel call, so it stays cleared even
                    // if cancelling the notification throws.
                    prefsDataManager.setPinned(false);
                    try{
                        stickyNotification.cancelAttendanceNotification(getApplicationContext());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
