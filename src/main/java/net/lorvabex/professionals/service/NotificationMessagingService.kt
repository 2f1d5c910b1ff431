/*
 * Receives Firebase Cloud Messaging data messages and turns them into dashboard notifications,
 * in-app local broadcasts, or a ringing incoming-call notification. onMessageReceived copies the
 * payload into instance fields through parseNotificationPayload, and showCallNotification and
 * callScreenIntent then read those fields, so the parse must come first. Messages with a type are
 * logged to analytics. Selected types are posted as notification 0 while the app is in the
 * background, and admin messages are broadcast locally while it is in the foreground. Messages
 * with a call_status are handled afterwards: a background call rings as notification 0, and a
 * later dropped or missed status cancels it. The fields persist between messages for as long as
 * the service instance lives.
 */
package net.lorvabex.professionals.service

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.api.VisitCallApi
import api2.BaseApiClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.common.AnalyticsLogger
import app.common.AppUtils
import app.common.DateTimeUtil
import app.core.AppConfig
import app.core.AppConstants
import app.core.PreferenceStore
import java.io.IOException
import java.net.URL
import java.util.Locale
import kotlin.system.exitProcess
import net.lorvabex.professionals.R
import org.json.JSONException
import org.json.JSONObject
import receivers.DeclineCallReceiver

class NotificationMessagingService : FirebaseMessagingService() {
    /**
     * These fields hold the last parsed payload and outlive a single message.
     * parseNotificationPayload resets title and body on each call but overwrites the others only
     * when their keys are present, so a visitId from an earlier call stays if a later message
     * omits visit_id.
     */
    private var title: String? = null
    private var body: String? = null
    private var preferredAction: String? = null
    private var doctorName: String? = null
    private var doctorProfilePhoto: String? = null
    private var doctorUserId: String? = null
    private var visitId: String? = null
    private var callId: String? = null
    private var doctorProfession: String? = null
    /**
     * questionId and bannerId stay 0 until a "question" or "banner" payload supplies them.
     */
    private var questionId = 0
    private var bannerId = 0
    private var buttonText: String? = null
    private var buttonTextColor: String? = null
    private var buttonBgColor: String? = null
    private var buttonActionKey: String? = null
    private var buttonActionValue: String? = null
    private var notificationId: String? = null
    private var analyticableType: String? = null
    /**
     * Handles the type-based part first and the call_status part second. Several branches return
     * early, so each message yields at most one kind of notification. A getString on a missing key
     * throws JSONException, which ends the handling at that point with only a stack trace.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Log.e("Q#_PNOT_SERVICE", "onMessageReceived" + remoteMessage.data)
        val jsonObject = JSONObject(data)
        try {
            Log.e("Q#_PNOT_SERVICE", "from service class -> $jsonObject")
            if (jsonObject.has("type")) {
                val user = PreferenceStore.getUser(baseContext)
                // The dashboard is named as declared in the manifest.
                val intent = Intent().setClassName(
                    applicationContext,
                    "net.lorvabex.professionals.ui.activities.DashboardActivity"
                )
                // NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP
                // clears activities above an existing dashboard instead of stacking another.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Parsed before the bundle is built, because the bundle and every later
                // notification read title and the other parsed fields.
                parseNotificationPayload(jsonObject)
                try {
                    val bundle = Bundle()
                    // Without a stored user, the event goes out with no userid, email or role.
                    if (user != null) {
                        bundle.putString("userid", "" + user.userId)
                        bundle.putString("email", user.email)
                        bundle.putString("role", user.userRole)
                    }
                    bundle.putString("title", title)
                    bundle.putString("type", jsonObject.getString("type"))
                    // getString throws if preferred_action, notification_id or analyticable_type
                    // is missing. The catch below then still logs fcm_received, with the exception
                    // message in place of the title.
                    bundle.putString("preferred_action", jsonObject.getString("preferred_action"))
                    bundle.putString("notification_id", jsonObject.getString("notification_id"))
                    bundle.putString("analyticable_type", jsonObject.getString("analyticable_type"))
                    AnalyticsLogger.logEvent(
                        applicationContext,
                        "fcm_received",
                        bundle
                    )
                } catch (e: Exception) {
                    val bundle = Bundle()
                    bundle.putString("title", e.localizedMessage)
                    AnalyticsLogger.logEvent(
                        applicationContext,
                        "fcm_received",
                        bundle
                    )
                }
                // A patient_call_received message stops the ringing service. In the background it
                // also clears notification 0, the incoming-call one, and ends. In the foreground
                // it falls through to the call_status handling.
                if (jsonObject.getString("type") == "patient_call_received") {
                    stopService(Intent(applicationContext, IncomingCallService::class.java))
                    if (!AppUtils.isAppInForeground(applicationContext)) {
                        val notificationManagerCompat = NotificationManagerCompat.from(
                            applicationContext
                        )
                        val channel =
                            notificationManagerCompat.getNotificationChannel(AppConstants.defaultChannelId)
                        // NotificationManagerCompat returns no channel below Android O, so on
                        // those versions notification 0 is not cancelled here.
                        if (channel != null)
                            notificationManagerCompat.cancel(0)
                        return
                    }
                }
                // Each of these four types produces a notification only while the app is in the
                // background, opening the dashboard on the screen code put in
                // dashboard_activity_initial_screen. In the foreground they post nothing and
                // continue to the call_status check.
                if (jsonObject.getString("type") == "doctor_online" && !AppUtils.isAppInForeground(
                        applicationContext
                    )
                ) {
                    // doctorUserId and doctorProfession come from the parse above and may still
                    // hold values from an earlier message if this payload lacks them.
                    intent.putExtra("did", doctorUserId)
                    intent.putExtra("doctor_profession", doctorProfession)
                    intent.putExtra("dashboard_activity_initial_screen", "T")
                    showCallNotification(intent)
                    return
                } else if (jsonObject.getString("type") == "missed_visit" && !AppUtils.isAppInForeground(
                        applicationContext
                    )
                ) {
                    intent.putExtra("dashboard_activity_initial_screen", "O")
                    showCallNotification(intent)
                    return
                } else if (jsonObject.getString("type") == "follow_up" && !AppUtils.isAppInForeground(
                        applicationContext
                    )
                ) {
                    intent.putExtra("fvid", visitId)
                    intent.putExtra("doctor_profession", doctorProfession)
                    intent.putExtra("dashboard_activity_initial_screen", "BC")
                    intent.putExtra("body", body)
                    showCallNotification(intent)
                    return
                } else if (jsonObject.getString("type") == "patient_enqueued" && !AppUtils.isAppInForeground(
                        applicationContext
                    )
                ) {
                    intent.putExtra("dashboard_activity_initial_screen", "X")
                    showCallNotification(intent)
                    return
                } else if (jsonObject.getString("type") == "admin_notification") {
                    if (!AppUtils.isAppInForeground(applicationContext)) {
                        intent.putExtra("title", title)
                        intent.putExtra("body", body)
                        // An empty preferred_action is sent as null, so the receiver sees empty
                        // and absent the same way.
                        intent.putExtra(
                            "preferred_action",
                            preferredAction?.ifEmpty { null })
                        intent.putExtra("notification_id", notificationId)
                        intent.putExtra("analyticable_type", analyticableType)
                        // Only the four known actions add extras, and an unknown action carries
                        // just the common fields. For example, "banner" with banner_id 12 adds
                        // ban_id 12.
                        if (preferredAction?.isNotEmpty() == true) {
                            when (preferredAction) {
                                "banner" -> intent.putExtra("ban_id", bannerId)
                                "button-action" -> {
                                    intent.putExtra("btn_txt", buttonText)
                                    intent.putExtra("btn_txt_col", buttonTextColor)
                                    intent.putExtra("btn_bg_col", buttonBgColor)
                                    intent.putExtra("btn_ac_key", buttonActionKey)
                                    intent.putExtra("btn_ac_val", buttonActionValue)
                                }
                                "none" -> {
                                    // no action
                                }
                                "question" -> intent.putExtra("question_id", questionId)
                            }
                        }
                        showCallNotification(intent)
                        return
                    }
                    // The foreground copy mirrors the notification extras plus the type. It goes
                    // out with the local action "b", reaching only receivers in this process
                    // registered for that action.
                    val intent2 = Intent("b")
                    intent2.putExtra("type", jsonObject.getString("type"))
                    intent2.putExtra("title", title)
                    intent2.putExtra("body", body)
                    intent2.putExtra(
                        "preferred_action",
                        preferredAction?.ifEmpty { null })
                    intent2.putExtra("notification_id", notificationId)
                    intent2.putExtra("analyticable_type", analyticableType)
                    if (preferredAction?.isNotEmpty() == true) {
                        when (preferredAction) {
                            "banner" -> intent2.putExtra("ban_id", bannerId)
                            "button-action" -> {
                                intent2.putExtra("btn_txt", buttonText)
                                intent2.putExtra("btn_txt_col", buttonTextColor)
                                intent2.putExtra("btn_bg_col", buttonBgColor)
                                intent2.putExtra("btn_ac_key", buttonActionKey)
                                intent2.putExtra("btn_ac_val", buttonActionValue)
                            }
                            "none" -> {
                                // no action
                            }
                            "question" -> intent2.putExtra("question_id", questionId)
                        }
                    }
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent2)
                }
            }
            // In the foreground dropped or missed calls are acted on and an initiated call opens
            // its screen. Any other status is ignored.
            if (AppUtils.isAppInForeground(applicationContext)) {
                if (jsonObject.has("call_status") && (jsonObject.getString("call_status") == "dropped" || jsonObject.getString(
                        "call_status"
                    ) == "missed")
                ) {
                    Log.e(
                        "Q#_PNOT_SERVICE",
                        "is in dropped state"
                    )
                    // isLoggingIn and isPaused are set only when a call rang in the background. If
                    // either is set, a dropped or missed status in the foreground clears that
                    // flag, stops the ringing service and ends the whole process with exit code 0.
                    if (AppConfig.getInstance().isLoggingIn) {
                        AppConfig.getInstance().isLoggingIn = false
                        stopService(Intent(applicationContext, IncomingCallService::class.java))
                        exitProcess(0)
                    }
                    // Checked separately, so a call that rang both while locked and in the
                    // background exits on the first check.
                    if (AppConfig.getInstance().isPaused) {
                        AppConfig.getInstance().isPaused = false
                        stopService(Intent(applicationContext, IncomingCallService::class.java))
                        exitProcess(0)
                    }
                } else if (jsonObject.has("call_status") && jsonObject.getString("call_status") == "initiated") {
                    // The earlier parse runs only for messages with a type, so the call fields are
                    // parsed here before callScreenIntent reads them.
                    parseNotificationPayload(jsonObject)
                    startActivity(callScreenIntent())
                }
                // Any message reaching this point while the app is in the foreground ends here, so
                // the ringing notification below is only built in the background.
                return
            }
            // Background messages without a call_status have nothing further to do.
            if (!jsonObject.has("call_status")) return
            // A dropped or missed status stops the ringing and removes notification 0. Every other
            // status, including initiated, is treated as a new call to ring.
            if (jsonObject.getString("call_status") == "dropped" || jsonObject.getString("call_status") == "missed") {
                stopService(Intent(applicationContext, IncomingCallService::class.java))
                val notificationManagerCompat = NotificationManagerCompat.from(
                    applicationContext
                )
                val channel = notificationManagerCompat.getNotificationChannel(AppConstants.defaultChannelId)
                if (channel != null)
                    notificationManagerCompat.cancel(0)
            } else {
                // A missing call_started_at throws JSONException and nothing rings. Otherwise a
                // call whose converted start time DateTimeUtil reports as expired is ignored.
                val expired =
                    DateTimeUtil.isExpired(DateTimeUtil.convertFromGmt6(jsonObject.getString("call_started_at")))
                if (!expired) {
                    Log.e(
                        "Q#_PNOT_SERVICE",
                        "call_started_at time did not surpass current time"
                    )
                    parseNotificationPayload(jsonObject)
                    // These flags record whether the phone was locked and whether the app was in
                    // the background when the call rang. The foreground branch above reads them on
                    // a later dropped or missed status.
                    AppConfig.getInstance().isLoggingIn =
                        (applicationContext?.getSystemService(KEYGUARD_SERVICE) as KeyguardManager?)?.isKeyguardLocked == true
                    AppConfig.getInstance().isPaused = !AppUtils.isAppInForeground(applicationContext)
                    val remoteViews = RemoteViews(
                        packageName,
                        R.layout.layout_incoming_call_notification
                    )
                    remoteViews.setTextViewText(R.id.txt_doctor_name, doctorName)
                    try {
                        // The photo is fetched on the messaging thread before the notification is
                        // posted. A failed fetch or bad URL only leaves the image empty.
                        remoteViews.setImageViewBitmap(
                            R.id.img_doctor,
                            URL(doctorProfilePhoto).openConnection().getInputStream().use {
                                BitmapFactory.decodeStream(it)
                            }
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // The decline button broadcasts the visit and call ids to DeclineCallReceiver.
                    // With request code 0 and FLAG_UPDATE_CURRENT, a later call reuses the same
                    // PendingIntent with its new extras.
                    val intent2 =
                        Intent(applicationContext, DeclineCallReceiver::class.java)
                            .putExtra("vid", visitId).putExtra("cid", callId)
                    remoteViews.setOnClickPendingIntent(
                        R.id.txt_decline, PendingIntent.getBroadcast(
                            applicationContext, 0, intent2,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                    )
                    // The call screen in the notification is posted as notification 0, the one the
                    // dropped and missed statuses cancel.
                    NotificationManagerCompat.from(applicationContext).notify(
                        0,
                        NotificationCompat.Builder(applicationContext, AppConstants.defaultChannelId)
                            .setSmallIcon(R.drawable.ic_logo)
                            .setCustomContentView(remoteViews)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory(NotificationCompat.CATEGORY_CALL)
                            .setContentIntent(
                                PendingIntent.getActivity(
                                    applicationContext, 0, callScreenIntent(),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                )
                            )
                            .setOngoing(true)
                            .build()
                    )
                    // The ringing service starts only after notification 0 is posted, and the
                    // server is told the call is ringing last.
                    startService(Intent(applicationContext, IncomingCallService::class.java))
                    initRingingApi()
                } else {
                    Log.e(
                        "Q#_PNOT_SERVICE",
                        "call_started_at time surpassed current time"
                    )
                    return
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A getter, so each access builds a new callback. Both outcomes are only logged, and nothing
     * retries.
     */
    private val ringingResultLogger: BaseApiClient.ApiCallback
        get() = object : BaseApiClient.ApiCallback {
            override fun onSuccess2(message: String, data: String) {
                Log.e(
                    "Q#_PNOT_SERVICE",
                    "ringing api from service class: SUCCESS!"
                )
            }

            override fun onFailure(message: String, error: String) {
                Log.e(
                    "Q#_PNOT_SERVICE", "ringing api from service class: FAILED!"
                )
            }
        }

    /**
     * The new token replaces the stored one under the "F"/"k" preference entry, which is removed
     * first and then written.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PreferenceStore.removePreference(applicationContext, "F", "k")
        PreferenceStore.putValue(
            applicationContext,
            token,
            "F",
            "k"
        )
        Log.e("Q#_PNOT_SERVICE", "FCM TOKEN refreshed")
    }

    /** The dashboard opened on the incoming call's screen ("AX") with the parsed call. */
    private fun callScreenIntent(): Intent = Intent().setClassName(
        applicationContext,
        "net.lorvabex.professionals.ui.activities.DashboardActivity"
    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .putExtra("dashboard_activity_initial_screen", "AX")
        .putExtra("fvid", visitId).putExtra("cid", callId)
        .putExtra("dn", doctorName).putExtra("dp", doctorProfilePhoto)

    /**
     * When getInstance returns null, the ringing report is skipped. Otherwise the instance gets
     * the current context before markCallRinging sends visitId and callId.
     */
    private fun initRingingApi() {
        if (VisitCallApi.getInstance(applicationContext) != null) {
            val visitCallApi = VisitCallApi.getInstance(applicationContext)
            visitCallApi!!.updateContext(applicationContext)
            visitCallApi.markCallRinging(visitId, callId, ringingResultLogger)
        }
    }

    /**
     * Posts a dashboard notification as id 0, the same id the incoming call uses, so it replaces
     * any call notification still showing. Title and body come from the last parse.
     */
    private fun showCallNotification(intent: Intent) {
        val currentApiVersion = Build.VERSION.SDK_INT
        // Importance starts at NONE and is raised to HIGH from Android N. Since the channel is
        // only built from Android O on, the channel always gets HIGH, as on SDK 26.
        var importance = NotificationManager.IMPORTANCE_NONE
        if (currentApiVersion >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH
        }
        // FLAG_CANCEL_CURRENT with request code 0 drops the previous pending intent, so a tap
        // delivers this intent's extras rather than an earlier message's.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, AppConstants.defaultChannelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.doctime_logo
                    )
                )
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        val notification = mBuilder.build()
        notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE
        val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
        // Creating a channel whose id already exists does not change its importance or vibration,
        // so these settings take effect only the first time.
        if (currentApiVersion >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                AppConstants.defaultChannelId,
                AppConstants.defaultChannelName,
                importance
            )
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // The pattern alternates wait and vibrate times in milliseconds: wait 100, vibrate
            // 200, pause 300, vibrate 400, and so on to the final 400.
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManagerCompat.createNotificationChannel(notificationChannel)
        }
        notificationManagerCompat.notify(0, notification)
    }

    /**
     * Copies the payload into the instance fields, and a failing read stops it where it fails. For
     * example, a "banner" payload without banner_id keeps this message's title, body and action
     * but leaves its doctor_name, visit_id and call_id unread.
     */
    private fun parseNotificationPayload(jsonObject: JSONObject) {
        try {
            // title and body are set every time, defaulting to "New Notification" and an empty
            // string.
            title =
                if (jsonObject.has("title")) jsonObject.getString("title") else "New Notification"
            body = if (jsonObject.has("body")) jsonObject.getString("body") else ""
            if (jsonObject.has("notification_id"))
                notificationId = jsonObject.getString("notification_id")
            if (jsonObject.has("analyticable_type"))
                analyticableType = jsonObject.getString("analyticable_type")
            if (jsonObject.has("preferred_action")) {
                preferredAction = jsonObject.getString("preferred_action")
                when (jsonObject.getString("preferred_action")) {
                    "banner" -> bannerId = jsonObject.getInt("banner_id")
                    "button-action" -> {
                        // The button arrives as a JSON string that is parsed again. Its colours
                        // are lowercased with the default locale, and a missing one of its five
                        // keys ends the parse.
                        val buttonObj = JSONObject(jsonObject.getString("button"))
                        buttonText = buttonObj.getString("text")
                        buttonTextColor = buttonObj.getString("text_color").lowercase(Locale.getDefault())
                        buttonBgColor = buttonObj.getString("bg_color").lowercase(Locale.getDefault())
                        buttonActionKey = buttonObj.getString("action_key")
                        buttonActionValue = buttonObj.getString("action_value")
                    }
                    "none" -> {
                        // no action
                    }
                    "question" -> questionId = jsonObject.getInt("question_id")
                }
            }
            if (jsonObject.has("patient_name")) jsonObject.getString("patient_name")
            if (jsonObject.has("doctor_name")) doctorName = jsonObject.getString("doctor_name")
            if (jsonObject.has("doctor_profile_photo")) doctorProfilePhoto =
                jsonObject.getString("doctor_profile_photo")
            if (jsonObject.has("doctor_user_id")) doctorUserId =
                jsonObject.getString("doctor_user_id")
            if (jsonObject.has("visit_id")) visitId = jsonObject.getString("visit_id")
            if (jsonObject.has("call_id")) callId = jsonObject.getString("call_id")
            if (jsonObject.has("call_started_at")) jsonObject.getString("call_started_at")
            if (jsonObject.has("doctor_profession")) doctorProfession =
                jsonObject.getString("doctor_profession")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
