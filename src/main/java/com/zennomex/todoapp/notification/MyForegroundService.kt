/*
 * Runs a service that puts itself in the foreground as soon as it is created, using a notification
 * built from the latest customer record in NotificationStore. buildCustomerNotification reads that
 * JSON object and fills a custom RemoteViews layout with the name, up to three labelled fields and
 * up to three last-contact times. It wraps the layout in a high-priority notification whose tap
 * opens DashBoardActivity with the customer's identity as extras. getDrawableWithColor2 turns each
 * field's icon name into a tinted bitmap for the layout. When no customer is stored, a minimal
 * notification on a separate low-importance channel is used instead, so startForeground still has
 * something to show.
 */
package com.zennomex.todoapp.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import timber.log.Timber
import competent.groove.feetport.ui.dashboard.DashBoardActivity
import com.mikepenz.iconics.IconicsDrawable
import competent.groove.feetport.R
import java.util.Locale
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.IconType
import org.json.JSONObject

/**
 * Its only work happens in onCreate, so each time the system creates the service, the notification
 * is rebuilt from the store's current contents.
 */
class MyForegroundService : Service() {

    companion object {
    }

    /**
     * Reads NotificationStore.latestCustomer() once per call. The context argument supplies the
     * NotificationManager and the PendingIntent, while layout, resources and package name come
     * from applicationContext.
     */
    private fun buildCustomerNotification(context: Context): Notification {

        val currentNightMode = applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Anything other than UI_MODE_NIGHT_NO counts as night, so an undefined night mode also
        // gets the white palette.
        val isNightMode = currentNightMode != Configuration.UI_MODE_NIGHT_NO

        val customerObject: JSONObject? = NotificationStore.latestCustomer()
        if (customerObject != null) {
            val contentView =
                RemoteViews(applicationContext.packageName, R.layout.notification_customer_view)

            // Every value starts empty, and an empty string later means hide the matching row, so
            // a missing key and a blank value end up looking the same.
            var customerName = ""
            var title = ""
            var territory = ""

            var field1 = ""
            var field1Icon = ""

            var field2 = ""
            var field2Icon = ""

            var field3 = ""
            var field3Icon = ""

            // Contact times go into slots by platform: slot 2 for type whatsapp, slot 3 for
            // telegram, and slot 1 for any other type, including a missing one.
            var lastConnected1 = ""
            var lastConnected2 = ""
            var lastConnected3 = ""

            customerName = customerObject.optString("customer_name", "")
            title = customerObject.optString("title", "")
            territory = customerObject.optString("territory", "")
            // Only the first three entries are read, and each supplies a value and an icon name.
            // With a two-element array, field3 stays empty and its row is hidden below.
            var fields = customerObject.optJSONArray("fields")
            if (fields != null) {
                if (fields.length() > 0) {
                    field1 = fields.optJSONObject(0).optString("value", "")
                    field1Icon = fields.optJSONObject(0).optString("icon", "")
                }
                if (fields.length() > 1) {
                    field2 = fields.optJSONObject(1).optString("value", "")
                    field2Icon = fields.optJSONObject(1).optString("icon", "")
                }
                if (fields.length() > 2) {
                    field3 = fields.optJSONObject(2).optString("value", "")
                    field3Icon = fields.optJSONObject(2).optString("icon", "")
                }
            }

            // Up to three platform entries are mapped into the slots by type. If two entries share
            // a slot, the later one wins, so entries of type sms then email leave only the email
            // time in lastConnected1.
            var platforms = customerObject.optJSONArray("platforms")
            if (platforms != null) {
                if (platforms.length() > 0) {
                    if (platforms.optJSONObject(0).optString("type", "") == "whatsapp") {
                        lastConnected2 = platforms.optJSONObject(0).optString("last_contacted_at", "")
                    } else if (platforms.optJSONObject(0).optString("type", "") == "telegram") {
                        lastConnected3 = platforms.optJSONObject(0).optString("last_contacted_at", "")
                    } else {
                        lastConnected1 = platforms.optJSONObject(0).optString("last_contacted_at", "")
                    }
                }
                if (platforms.length() > 1) {
                    if (platforms.optJSONObject(1).optString("type", "") == "whatsapp") {
                        lastConnected2 = platforms.optJSONObject(1).optString("last_contacted_at", "")
                    } else if (platforms.optJSONObject(1).optString("type", "") == "telegram") {
                        lastConnected3 = platforms.optJSONObject(1).optString("last_contacted_at", "")
                    } else {
                        lastConnected1 = platforms.optJSONObject(1).optString("last_contacted_at", "")
                    }
                }
                if (platforms.length() > 2) {
                    if (platforms.optJSONObject(2).optString("type", "") == "whatsapp") {
                        lastConnected2 = platforms.optJSONObject(2).optString("last_contacted_at", "")
                    } else if (platforms.optJSONObject(2).optString("type", "") == "telegram") {
                        lastConnected3 = platforms.optJSONObject(2).optString("last_contacted_at", "")
                    } else {
                        lastConnected1 = platforms.optJSONObject(2).optString("last_contacted_at", "")
                    }
                }
            }

            contentView.setTextViewText(R.id.txtCustomerName, customerName)
            // An empty title leaves uTitleBar with whatever text the layout already gives it.
            if (title.count() > 0) {
                contentView.setTextViewText(R.id.uTitleBar, title)
            }

            // The if-expression does two jobs. In night mode it sets every text view white as a
            // side effect. Either way it yields the hex string later parsed to tint the field
            // icons: white at night and #182044 by day. By day no text color is set here.
            val colorThemeTemp =
                if (isNightMode) {

                    contentView.setTextColor(R.id.uLastConnected, Color.WHITE)
                    contentView.setTextColor(R.id.uTitleBar, Color.WHITE)
                    contentView.setTextColor(R.id.txtCustomerName, Color.WHITE)
                    contentView.setTextColor(R.id.txtCustomerFirstLetter, Color.WHITE)
                    contentView.setTextColor(R.id.txtField1, Color.WHITE)
                    contentView.setTextColor(R.id.txtField2, Color.WHITE)
                    contentView.setTextColor(R.id.txtField3, Color.WHITE)
                    contentView.setTextColor(R.id.txtLastConnected1, Color.WHITE)
                    contentView.setTextColor(R.id.txtLastConnected2, Color.WHITE)
                    contentView.setTextColor(R.id.txtLastConnected3, Color.WHITE)

                    "#FFFFFF"
                } else "#182044"

            if (customerName.count() > 0) {
                contentView.setViewVisibility(R.id.txtCustomerFirstLetter, View.VISIBLE)
                // The avatar shows the first character upper-cased with Locale.ROOT, so the result
                // doesn't depend on the device language; alice gives A.
                val firstLetter: String = customerName[0].toString().uppercase(Locale.ROOT)
                contentView.setTextViewText(R.id.txtCustomerFirstLetter, firstLetter)
            } else {
                contentView.setViewVisibility(R.id.txtCustomerFirstLetter, View.GONE)
            }

            // Each field row is shown only when its value is non-empty. Its icon is sent as a
            // bitmap because RemoteViews can carry a bitmap but not an arbitrary Drawable.
            if (field1.count() > 0) {
                contentView.setViewVisibility(R.id.lnrField1, View.VISIBLE)
                contentView.setTextViewText(R.id.txtField1, field1)
                val bmp: Drawable =
                    getDrawableWithColor2(field1Icon, Color.parseColor(colorThemeTemp), applicationContext)
                contentView.setImageViewBitmap(R.id.imgField1, bmp.toBitmap())
            } else {
                contentView.setViewVisibility(R.id.lnrField1, View.GONE)
            }

            if (field2.count() > 0) {
                contentView.setViewVisibility(R.id.lnrField2, View.VISIBLE)
                contentView.setTextViewText(R.id.txtField2, field2)
                val bmp: Drawable =
                    getDrawableWithColor2(field2Icon, Color.parseColor(colorThemeTemp), applicationContext)
                contentView.setImageViewBitmap(R.id.imgField2, bmp.toBitmap())
            } else {
                contentView.setViewVisibility(R.id.lnrField2, View.GONE)
            }

            if (field3.count() > 0) {
                contentView.setViewVisibility(R.id.lnrField3, View.VISIBLE)
                contentView.setTextViewText(R.id.txtField3, field3)
                val bmp: Drawable =
                    getDrawableWithColor2(field3Icon, Color.parseColor(colorThemeTemp), applicationContext)
                contentView.setImageViewBitmap(R.id.imgField3, bmp.toBitmap())
            } else {
                contentView.setViewVisibility(R.id.lnrField3, View.GONE)
            }

            // A contact time is shown as the time of day (h:mm a) when its date, formatted as dd
            // MMM, yy, equals DateUtils.currentDate(), and as that formatted date otherwise. The
            // same rule is repeated for slots 2 and 3.
            if (lastConnected1.count() > 0) {
                if (DateUtils.currentDate() == DateUtils.reformatUtcDate(lastConnected1, "dd MMM, yy")) {
                    contentView.setTextViewText(R.id.txtLastConnected1, DateUtils.reformatUtcDate(lastConnected1, "h:mm a"))
                } else {
                    contentView.setTextViewText(R.id.txtLastConnected1, DateUtils.reformatUtcDate(lastConnected1, "dd MMM, yy"))
                }
                contentView.setViewVisibility(R.id.lnrLastConnected1, View.VISIBLE)
            } else {
                contentView.setViewVisibility(R.id.lnrLastConnected1, View.GONE)
            }

            if (lastConnected2.count() > 0) {
                contentView.setViewVisibility(R.id.lnrLastConnected2, View.VISIBLE)
                if (DateUtils.currentDate() == DateUtils.reformatUtcDate(lastConnected2, "dd MMM, yy")) {
                    contentView.setTextViewText(R.id.txtLastConnected2, DateUtils.reformatUtcDate(lastConnected2, "h:mm a"))
                } else {
                    contentView.setTextViewText(R.id.txtLastConnected2, DateUtils.reformatUtcDate(lastConnected2, "dd MMM, yy"))
                }
            } else {
                contentView.setViewVisibility(R.id.lnrLastConnected2, View.GONE)
            }

            if (lastConnected3.count() > 0) {
                contentView.setViewVisibility(R.id.lnrLastConnected3, View.VISIBLE)
                if (DateUtils.currentDate() == DateUtils.reformatUtcDate(lastConnected3, "dd MMM, yy")) {
                    contentView.setTextViewText(R.id.txtLastConnected3, DateUtils.reformatUtcDate(lastConnected3, "h:mm a"))
                } else {
                    contentView.setTextViewText(R.id.txtLastConnected3, DateUtils.reformatUtcDate(lastConnected3, "dd MMM, yy"))
                }
            } else {
                contentView.setViewVisibility(R.id.lnrLastConnected3, View.GONE)
            }

            val channelId = "urva"

            // These identity values only travel as extras on the tap intent; the layout doesn't
            // show them.
            var canonicalName = customerObject.optString("canonical_name", "")
            var source = customerObject.optString("source", "")
            var id = customerObject.optString("id", "")

            val notificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(context, DashBoardActivity::class.java)
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK makes a
            // tap replace any existing task with a fresh DashBoardActivity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            // Extras carry the customer identity into DashBoardActivity on tap, tagged with type
            // cloud_call.
            intent.putExtra("type", "cloud_call")
            intent.putExtra("customer_name", customerName)
            intent.putExtra("canonical_name", canonicalName)
            intent.putExtra("source", source)
            intent.putExtra("id", id)
            intent.putExtra("territory", territory)

            // From Android S a PendingIntent must declare mutability. Request code 0 means each
            // build targets the same PendingIntent slot. FLAG_UPDATE_CURRENT replaces the extras
            // of the existing one.
            val pendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }

            // The same RemoteViews serves as collapsed, expanded and heads-up content, so all
            // three states show one identical layout.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId)
                    // notification icon resource
                    .setSmallIcon(2131231369)
                    .setColor(applicationContext.resources.getColor(R.color.white))
                    .setCustomBigContentView(contentView)
                    .setCustomContentView(contentView)
                    .setCustomHeadsUpContentView(contentView)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
            // Priority only matters on devices before O. From O on, the channel's IMPORTANCE_HIGH
            // decides whether the notification can appear as heads-up.
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channelId)
                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                // Creating the channel on every build is allowed. But once a channel with this id
                // exists, the system keeps the sound, lights, vibration and importance it was
                // first created with, so editing them here won't change existing installs until
                // the channel id changes.
                val channel =
                    NotificationChannel(channelId, "appName", NotificationManager.IMPORTANCE_HIGH)
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.enableVibration(true)
                // The pattern alternates off and on durations in milliseconds, starting with a 100
                // ms wait before the first vibration.
                channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                channel.setSound(sound, audioAttributes)
                notificationManager.createNotificationChannel(channel)
            }
            // Reached only when a customer object was found.
            return builder.build()
        }
        // With no stored customer, a plain notification is returned: startForeground needs its
        // small icon and, on O and later, an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel("urva_service", "appName", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(context, "urva_service").setSmallIcon(2131231369).build()
    }


    /**
     * Looks up an IconType.IconName constant named ic_ plus the given name; for example, phone
     * matches ic_phone. If none matches, icon() is skipped and the result is a 20 dp drawable with
     * the color but no icon set.
     */
    fun getDrawableWithColor2(name: String, color: Int, context: Context): Drawable {
        Timber.e("sdf: getDrawableWithColor(name, color: Int) -> name: $name , color: $color")
        val drawable = IconicsDrawable(context)
            .apply {
                IconType.IconName.values().firstOrNull { it.name == "ic_$name" }?.let { icon(it) }
            }
            .sizeDp(20) // icon size
            .color(color)
        return drawable
    }

    override fun onCreate() {
        super.onCreate()
        // startForeground must run soon after the service is started with startForegroundService,
        // so it is called here in onCreate with the fixed id 123. The notification, including its
        // JSON parsing, is built on the main thread.
        startForeground(123, buildCustomerNotification(this))
    }

    /**
     * Returning null means clients can't bind; the service is only ever started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

}
