/*
 * Builds and posts a customer notification from the payload that
 * NotificationStore.latestCustomer() returns, whenever WorkManager runs this worker. doWork calls
 * showCustomerNotification, which reads the customer's name, title, territory, up to three fields
 * and up to three platform contact times from that JSON. It fills a custom RemoteViews layout with
 * them and posts the result under the ID 123, with a tap intent into DashBoardActivity.
 * getDrawableWithColor3 supplies the tinted icon for each field row, and the caller turns it into
 * a bitmap because RemoteViews carries bitmaps rather than drawables. On Android O and later, the
 * notification channel is registered just before every post.
 */
package com.zennomex.todoapp.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.work.Worker
import androidx.work.WorkerParameters
import competent.groove.feetport.FPApplication
import competent.groove.feetport.ui.dashboard.DashBoardActivity
import com.mikepenz.iconics.IconicsDrawable
import competent.groove.feetport.R
import competent.groove.feetport.injection.component.AppComponent
import timber.log.Timber
import com.zennomex.todoapp.notification.NotificationStore
import org.json.JSONObject
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.IconType

/**
 * Worker that turns the latest payload in NotificationStore into a custom-layout customer
 * notification with a tap action into DashBoardActivity.
 */
class NotifyWorks(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    private val appGraph: AppComponent = FPApplication.get(context).component
    /**
     * Reports success whenever showCustomerNotification returns, including the case where the
     * store holds no payload and nothing is posted.
     */
    override fun doWork(): Result {
        inputData.getLong("appName_notific", 123)
        showCustomerNotification(123)
        Log.e("", ")))))000000000000000")

        return Result.success()
    }


    /**
     * All of the work sits inside the let block on the stored payload, so a null from
     * latestCustomer() ends the call silently and posts no notification.
     */
    private fun showCustomerNotification(NOTIFICATION_ID: Int) {
        val isNight: Boolean
        // Any mode other than UI_MODE_NIGHT_NO counts as night, including UI_MODE_NIGHT_UNDEFINED.
        isNight =
            if (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                false
            } else {
                true
            }
        val jsonObject: JSONObject?
        val remoteViews: RemoteViews
        // Every value starts empty, and optString falls back to "", so a key missing from the
        // payload leaves its row hidden further down instead of producing a null.
        var area = "";
        var customerName = ""
        var title: String = ""
        var field1Str = ""
        var field1Col = ""
        var field2Str = ""
        var field2Col = ""
        var field3Str = ""
        var field3Col = ""
        var uLastContactedStr1 = ""
        var uLastContactedStr2 = ""
        var uLastContactedStr3 = ""
        var canonical_name = ""
        var source = ""
        var id = ""
        // Tint for the field icons only. It stays white in night mode and becomes the dark literal
        // in day mode, so Color.parseColor always receives one of these two hex strings.
        var textColor = "#FFFFFF"
        jsonObject = NotificationStore.latestCustomer()

        jsonObject?.let {

            remoteViews =
                RemoteViews(applicationContext.packageName, R.layout.notification_customer_view)
            customerName = jsonObject.optString("customer_name", "")
            title = jsonObject.optString("title", "")
            area = jsonObject.optString("territory", "")
            Timber.d("data ^territoryterritory==>"+area)

            // Only the first three entries of fields are read and anything past index 2 is
            // ignored. A missing or empty array leaves all three field rows hidden.
            val jsFields = jsonObject.optJSONArray("fields")
            if (jsFields != null) {
                if (jsFields.length() > 0) {
                    field1Str = jsFields.optJSONObject(0).optString("value", "")
                    field1Col = jsFields.optJSONObject(0).optString("icon", "")
                }
                if (jsFields.length() > 1) {
                    field2Str = jsFields.optJSONObject(1).optString("value", "")
                    field2Col = jsFields.optJSONObject(1).optString("icon", "")
                }
                if (jsFields.length() > 2) {
                    field3Str = jsFields.optJSONObject(2).optString("value", "")
                    field3Col = jsFields.optJSONObject(2).optString("icon", "")
                }
            }

            // whatsapp goes to the second slot, telegram to the third, anything else to the first
            val jsonPlatforms = jsonObject.optJSONArray("platforms")
            // Each of the first three entries is routed by its type, so two entries of the same
            // kind overwrite each other. For example, with platforms [{type: "sms",
            // last_contacted_at: A}, {type: "email", last_contacted_at: B}], slot 1 ends with B
            // and slots 2 and 3 stay empty.
            if (jsonPlatforms != null) {
                val length = jsonPlatforms.length()
                if (length > 0) {
                    val typeStr = jsonPlatforms.optJSONObject(0).optString("type", "")
                    if (typeStr == "whatsapp") {
                        uLastContactedStr2 =
                            jsonPlatforms.optJSONObject(0).optString("last_contacted_at", "")
                    } else if (typeStr == "telegram") {
                        uLastContactedStr3 =
                            jsonPlatforms.optJSONObject(0).optString("last_contacted_at", "")
                    } else {
                        uLastContactedStr1 =
                            jsonPlatforms.optJSONObject(0).optString("last_contacted_at", "")
                    }
                }
                if (jsonPlatforms.length() > 1) {
                    val typeStr = jsonPlatforms.optJSONObject(1).optString("type", "")

                    if (typeStr == "whatsapp") {
                        uLastContactedStr2 =
                            jsonPlatforms.optJSONObject(1).optString("last_contacted_at", "")
                    } else if (typeStr == "telegram") {
                        uLastContactedStr3 =
                            jsonPlatforms.optJSONObject(1).optString("last_contacted_at", "")
                    } else {
                        uLastContactedStr1 =
                            jsonPlatforms.optJSONObject(1).optString("last_contacted_at", "")
                    }
                }
                if (jsonPlatforms.length() > 2) {
                    val typeStr = jsonPlatforms.optJSONObject(2).optString("type", "")

                    if (typeStr == "whatsapp") {
                        uLastContactedStr2 =
                            jsonPlatforms.optJSONObject(2).optString("last_contacted_at", "")
                    } else if (typeStr == "telegram") {
                        uLastContactedStr3 =
                            jsonPlatforms.optJSONObject(2).optString("last_contacted_at", "")
                    } else {
                        uLastContactedStr1 =
                            jsonPlatforms.optJSONObject(2).optString("last_contacted_at", "")
                    }
                }
            }

            remoteViews.setTextViewText(R.id.txtCustomerName, customerName)
            // An empty title leaves whatever text the layout already defines for uTitleBar.
            if (title.length > 0) {
                remoteViews.setTextViewText(R.id.uTitleBar, title)
            }

            // In night mode every text view is forced to white. The day branch changes only the
            // icon tint and leaves the text colours to the layout.
            if (isNight) {
                remoteViews.setTextColor(R.id.uLastConnected, Color.WHITE)
                remoteViews.setTextColor(R.id.uTitleBar, Color.WHITE)
                remoteViews.setTextColor(R.id.txtCustomerName, Color.WHITE)
                remoteViews.setTextColor(R.id.txtCustomerFirstLetter, Color.WHITE)
                remoteViews.setTextColor(R.id.txtField1, Color.WHITE)
                remoteViews.setTextColor(R.id.txtField2, Color.WHITE)
                remoteViews.setTextColor(R.id.txtField3, Color.WHITE)
                remoteViews.setTextColor(R.id.txtLastConnected1, Color.WHITE)
                remoteViews.setTextColor(R.id.txtLastConnected2, Color.WHITE)
                remoteViews.setTextColor(R.id.txtLastConnected3, Color.WHITE)

            } else {
                textColor = "#182044"
            }

            // The avatar letter is the uppercased first character, so "delta store" shows "D".
            // With no name, the letter view is removed from the layout entirely.
            if (customerName.length > 0) {
                remoteViews.setViewVisibility(R.id.txtCustomerFirstLetter, View.VISIBLE)
                val firstLetter: String =
                    customerName.get(0).toString().uppercase()
                remoteViews.setTextViewText(R.id.txtCustomerFirstLetter, firstLetter)
            } else {
                remoteViews.setViewVisibility(R.id.txtCustomerFirstLetter, View.GONE)

            }
            // A field row is shown only when its value is non-empty; an icon name the icon font
            // lacks leaves the row without an icon.
            if (field1Str.length > 0) {
                remoteViews.setViewVisibility(R.id.lnrField1, View.VISIBLE)
                remoteViews.setTextViewText(R.id.txtField1, field1Str)
                // The icon is rasterised at this point because the notification layout can only be
                // handed a bitmap, not the drawable itself.
                remoteViews.setImageViewBitmap(
                    R.id.imgField1,
                    getDrawableWithColor3(
                        field1Col,
                        Color.parseColor(textColor),
                        applicationContext
                    ).toBitmap()
                )
            } else {
                remoteViews.setViewVisibility(R.id.lnrField1, View.GONE)
            }
            // Same show-or-hide rule as the first field row, applied to the second entry of
            // fields.
            if (field2Str.length > 0) {
                remoteViews.setViewVisibility(R.id.lnrField2, View.VISIBLE)
                remoteViews.setTextViewText(R.id.txtField2, field2Str)
                remoteViews.setImageViewBitmap(
                    R.id.imgField2,
                    getDrawableWithColor3(
                        field2Col,
                        Color.parseColor(textColor),
                        applicationContext
                    ).toBitmap()
                )
            } else {
                remoteViews.setViewVisibility(R.id.lnrField2, View.GONE)
            }
            // Same rule again for the third entry of fields.
            if (field3Str.length > 0) {
                remoteViews.setViewVisibility(R.id.lnrField3, View.VISIBLE)
                remoteViews.setTextViewText(R.id.txtField3, field3Str)
                remoteViews.setImageViewBitmap(
                    R.id.imgField3,
                    getDrawableWithColor3(
                        field3Col,
                        Color.parseColor(textColor),
                        applicationContext
                    ).toBitmap()
                )
            } else {
                remoteViews.setViewVisibility(R.id.lnrField3, View.GONE)
            }
            // Same-day test: if the timestamp reformatted as dd MMM, yy equals
            // DateUtils.currentDate(), the row shows only the time (h:mm a), and otherwise it
            // shows the date. The match can only succeed when currentDate() yields text in that
            // same form.
            if (uLastContactedStr1.length > 0) {
                remoteViews.setViewVisibility(R.id.lnrLastConnected1, View.VISIBLE)
                if (DateUtils.currentDate() == DateUtils.reformatUtcDate(
                        uLastContactedStr1,
                        "dd MMM, yy"
                    )
                ) {
                    remoteViews.setTextViewText(
                        R.id.txtLastConnected1, DateUtils.reformatUtcDate(
                            uLastContactedStr1,
                            "h:mm a"
                        )
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.txtLastConnected1, DateUtils.reformatUtcDate(
                            uLastContactedStr1,
                            "dd MMM, yy"
                        )
                    )
                }
            } else {
                remoteViews.setViewVisibility(R.id.lnrLastConnected1, View.GONE)
            }
            // Same today-or-date rule as the first slot, here for the whatsapp contact time.
            if (uLastContactedStr2.length > 0) {
                remoteViews.setViewVisibility(
                    R.id.lnrLastConnected2,
                    View.VISIBLE
                )
                if (DateUtils.currentDate() == DateUtils.reformatUtcDate(
                        uLastContactedStr2,
                        "dd MMM, yy"
                    )
                ) {
                    remoteViews.setTextViewText(
                        R.id.txtLastConnected2, DateUtils.reformatUtcDate(
                            uLastContactedStr2,
                            "h:mm a"
                        )
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.txtLastConnected2, DateUtils.reformatUtcDate(
                            uLastContactedStr2,
                            "dd MMM, yy"
                        )
                    )
                }
            } else {
                remoteViews.setViewVisibility(
                    R.id.lnrLastConnected2,
                    View.GONE
                )
            }
            // Same today-or-date rule, here for the telegram contact time.
            if (uLastContactedStr3.length > 0) {
                remoteViews.setViewVisibility(
                    R.id.lnrLastConnected3,
                    View.VISIBLE
                )
                if (DateUtils.currentDate() == DateUtils.reformatUtcDate(
                        uLastContactedStr3,
                        "dd MMM, yy"
                    )
                ) {
                    remoteViews.setTextViewText(
                        R.id.txtLastConnected3, DateUtils.reformatUtcDate(
                            uLastContactedStr3,
                            "h:mm a"
                        )
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.txtLastConnected3, DateUtils.reformatUtcDate(
                            uLastContactedStr3,
                            "dd MMM, yy"
                        )
                    )
                }

            } else {
                remoteViews.setViewVisibility(
                    R.id.lnrLastConnected3,
                    View.GONE
                )
            }


            // These identifiers travel to DashBoardActivity as extras so the tapped notification can
            // open the matching customer.
            canonical_name = jsonObject.optString("canonical_name", "")
            source = jsonObject.optString("source", "")
            id = jsonObject.optString("id", "")
            val notificationManager: NotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val intent: Intent
            // The worker starts the activity from an application context, which requires NEW_TASK.
            // CLEAR_TASK drops any existing task, so DashBoardActivity opens fresh with the extras
            // below.
            intent = Intent(applicationContext, DashBoardActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The fixed type cloud_call, together with the identifiers read above, is everything
            // DashBoardActivity receives when the notification is tapped.
            intent.putExtra("type", "cloud_call")
            intent.putExtra("customer_name", customerName)
            intent.putExtra("canonical_name", canonical_name)
            intent.putExtra("territory", area)
            intent.putExtra("source", source)
            intent.putExtra("id", id)


            val pendingIntent: PendingIntent
            // Request code 0 with FLAG_UPDATE_CURRENT makes every post reuse one PendingIntent,
            // whose extras are replaced by the latest customer's. From Android 12 (S), a
            // mutability flag must be given explicitly, so FLAG_MUTABLE is added only on that
            // branch.
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // The builder and the channel created below share this ID, and on O and later a
            // notification whose channel does not exist is not shown.
            val CHANNEL_ID = "urva"
            // One RemoteViews serves the collapsed, expanded and heads-up forms, so all three show
            // identical content.
            val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification)
                .setColor(applicationContext.resources.getColor(R.color.white))
                .setAutoCancel(true)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setCustomHeadsUpContentView(remoteViews)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            // Priority and setDefaults decide sound, vibration and heads-up behaviour only before
            // Android O. From O onward, the channel's IMPORTANCE_HIGH and its settings take over.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId(CHANNEL_ID)
                val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val audioAttributes: AudioAttributes
                audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                // This runs on every post. Once a channel exists, the system keeps its original
                // importance, sound, lights and vibration, so edits made here only take effect on
                // a fresh install or under a new channel ID.
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "appName",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.enableVibration(true)
                // The first value is the delay before vibrating, after which on and off durations
                // alternate in milliseconds: wait 100, vibrate 200, pause 300, vibrate 400, and so
                // on.
                channel.vibrationPattern = longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
                channel.setSound(notificationSound, audioAttributes)
                notificationManager.createNotificationChannel(channel)
            }
            // A fixed ID means each post replaces the previous notification from this worker
            // instead of stacking beside it.
            notificationManager.notify(123, notificationBuilder.build())
        }
    }


    /**
     * Builds a 20 dp IconicsDrawable tinted with colour c, logging the requested name and colour
     * at debug level first. showCustomerNotification calls it once for each visible field row.
     */
    fun getDrawableWithColor3(
        name: String,
        c: Int,
        context: Context
    ): Drawable {
        Timber.d("sdf: getDrawableWithColor(name, color: Int) -> name: " + name + " , color: " + c.toString())
        // Icon names map to enum constants by prefix, so "phone" looks up ic_phone; a name with no
        // matching constant, including an empty one, leaves the drawable without an icon.
        return IconicsDrawable(context)
            .apply {
                // values() is scanned on every call, and the first constant whose name equals the
                // prefixed string is the icon applied.
                IconType.IconName.values().firstOrNull { it.name == "ic_$name" }?.let { icon(it) }
            }
            .sizeDp(20)
            .color(c)
    }

    companion object
}
