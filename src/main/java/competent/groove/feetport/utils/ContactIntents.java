package competent.groove.feetport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import timber.log.Timber;

/**
 * Intents that reach a contact or a place from a value shown in the app: dial, SMS, WhatsApp,
 * share, email, maps and calendar. A context that is not an Activity starts them in a new task.
 */
public class ContactIntents {

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Timber.d("ContactIntents " + intent.getAction() + " " + intent.getData());
        context.startActivity(intent);
    }

    public static class PhoneIntents {

        /** Opens the dialer with the number filled in. */
        public static void call(Context context, String phoneNumber) {
            start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())));
        }

        public static void makeCall(Context context, String phoneNumber) {
            call(context, phoneNumber);
        }

        public static void sendSms(Context context, String phoneNumber) {
            sendSms(context, phoneNumber, "");
        }

        public static void sms(Context context, String phoneNumber) {
            sendSms(context, phoneNumber, "");
        }

        /** Opens the messaging app addressed to phoneNumber (may be empty) with body filled in. */
        public static void sendSms(Context context, String phoneNumber, String body) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber.trim()));
            intent.putExtra("sms_body", body);
            start(context, intent);
        }

        /** Opens a WhatsApp chat with the number, digits only. */
        public static void openWhatsApp(Context context, String phoneNumber) {
            String digits = phoneNumber.replaceAll("[^0-9]", "");
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits)));
        }

        public static void whatsApp(Context context, String phoneNumber) {
            openWhatsApp(context, phoneNumber);
        }

        /** Offers text to any app that shares plain text. */
        public static void shareText(Context context, String subject, String text) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            start(context, Intent.createChooser(intent, "share with..."));
        }
    }

    public static class EmailIntents {

        public static void sendEmail(Context context, String emailAddress) {
            sendEmail(context, emailAddress, "", "");
        }

        /** Opens a mail app addressed to emailAddress (may be empty) with subject and body. */
        public static void sendEmail(Context context, String emailAddress, String subject, String body) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress.trim()));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            start(context, intent);
        }
    }

    public static class MapIntents {

        /** Starts turn-by-turn navigation to the address. */
        public static void navigate(Context context, String address) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address))));
        }

        /** Shows the address (or "lat,long") on a map. */
        public static void openMap(Context context, String address) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
        }

        public static void openAddress(Context context, String address) {
            openMap(context, address);
        }
    }

    public static class CalendarIntents {

        /** Opens the calendar app on a new event titled with the value. */
        public static void openCalendar(Context context, String title) {
            Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.Events.TITLE, title);
            start(context, intent);
        }
    }
}
