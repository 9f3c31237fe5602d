/*
 * Receives Firebase Cloud Messaging events. Each incoming message goes either to the Freshchat
 * SDK, when Freshchat recognises it as its own, or to the injected NotificationPurpose handler.
 * Any notification payload body is then shown as a short toast. New tokens are logged and passed
 * to Freshchat. The mNotify field is filled in onCreate, so that injection must finish before any
 * message is handled.
 */
package competent.groove.feetport.fcm;

import android.os.Build;
import android.widget.Toast;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.injection.component.DaggerServiceComponent;

import javax.inject.Inject;
import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Set by injection in onCreate and used for every message that Freshchat does not claim.
     */
    @Inject
    NotificationPurpose mNotify;

    private void sendTokenToFreshchat(String fcmToken){
        try{
            // Freshchat gets the token only below API level 26 (VERSION_CODES.O). On newer devices
            // onNewToken only logs it.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                Freshchat.getInstance(this).setPushRegistrationToken(fcmToken);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The service component is built on the application-wide component, so getApplication()
        // must be an FPApplication or the cast throws.
        DaggerServiceComponent.Builder builder = DaggerServiceComponent.builder();
        builder.appComponent(((FPApplication) getApplication()).getComponent());

        builder.build().injectMyFirebaseMessagingService(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Timber.d("RemoteMessage  "+ remoteMessage);
        String from = "From: " + remoteMessage.getFrom();
        Timber.d("RemoteMessage data ******   "+ (remoteMessage.getData()));

        try{
            if (Freshchat.isFreshchatNotification(remoteMessage)) {
                Freshchat.getInstance(this).handleFcmMessage(remoteMessage);
            } else {
                // The data fields are only logged. mNotify is called whether or not the data map
                // is empty.
                if (remoteMessage.getData().size() > 0) {
                    String msgData = "Message data payload: "+ remoteMessage.getData();

                    Timber.d("RemoteMessage collapse key  "+ remoteMessage.getCollapseKey());
                    Timber.d("RemoteMessage collapse data   "+ remoteMessage.getData());
                    Timber.d("RemoteMessage collapse getMessageType   "+ remoteMessage.getMessageType());
                    Timber.d("RemoteMessage collapse getMessageId   "+ remoteMessage.getMessageId());
                    Timber.d("RemoteMessage collapse getSentTime   "+ remoteMessage.getSentTime());
                    Timber.d("RemoteMessage collapse getFrom   "+ remoteMessage.getFrom());
                }
                mNotify.onMessageReceived(remoteMessage);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Show the notification payload, if any, as a toast.
        try {
            Timber.d("RemoteMessage message ******   "+ remoteMessage.getNotification());
            int duration = Toast.LENGTH_SHORT;
            // With no notification payload, getNotification() is null and this call throws. The
            // empty catch then means no toast is shown, though the message handling above has
            // already run.
            Toast toast = Toast.makeText(this, remoteMessage.getNotification().getBody(), duration);
            toast.show();
        } catch (Exception e){
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try{
            Timber.d("FCMToken  onNewToken "+ token);
            sendTokenToFreshchat(token);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
