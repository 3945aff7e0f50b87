/*
 * Abstract broadcast receiver that reacts to boot, screen-off and screen-on broadcasts by bringing
 * up the activity class held in mainClass as a lock screen. onReceive returns early during a call
 * and asks the two abstract checks, through canLoad, whether to act. On screen-off it marks
 * AppContext.state as BACKGROUND and starts the activity directly. On screen-on on Android 10+, if
 * the keyguard is up, that state is still BACKGROUND and the channel exists, it posts a
 * high-priority notification with a full-screen intent instead. Both launch paths set
 * AppContext.mode to LOCK_MODE first, and subclasses must assign mainClass before either path
 * runs.
 */
package lib.page.core.util

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics

import lib.page.core.R

import unnamed.AppContext
import unnamed.AppContextProvider
import unnamed.Logger
import unnamed.Analytics

abstract class BaseLockScreenReceiver<T>: BroadcastReceiver() {

    companion object {
        /**
         * Id used when posting the full-screen notification; it lives in the companion, so all
         * receiver instances share it.
         */
        var notificationId = 33
    }


    val lockScreenKey = "LOCK_SCREEN_KEY"
    val activityTypeKey = "KEY_START_ACTIVITY_TYPE"
    val notificationActivityType = 1
    /**
     * Sent as the activityTypeKey extra by startLockActivity and 0 unless a subclass changes it,
     * while the full-screen path always sends notificationActivityType (1), so the activity can
     * tell the two launch paths apart.
     */
    var activityType = 0

    abstract fun isTurnOff(): Boolean
    abstract fun isAlarmTime(): Boolean
    /**
     * Both checks run on every call and either one blocks loading, e.g. isTurnOff false with
     * isAlarmTime true gives false.
     */
    fun canLoad(): Boolean {
        val isTurnOff = isTurnOff()
        val isAlarm = isAlarmTime()

        Logger.log(
            "JHCHOI_RECV",
            "isTurnOff :: $isTurnOff || isAlarmTime :: $isAlarm"
        )

        return !isTurnOff && !isAlarm
    }


    lateinit var mainClass:Class<T>

    /**
     * Removes the notification posted under id 33; startFullScreenIntent calls this first so the
     * new notification replaces the old one.
     */
    fun cancelNotification(context: Context) {
        Log.d("JHCHOI", "CANCEL NOTIFICATION!!")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(33)
    }

    fun isScreenLocked(context: Context): Boolean {
        val mKM =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isKeyguardUp = mKM.isKeyguardLocked
        return isKeyguardUp
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(context: Context): Boolean {
        val muteSound: Uri =
            Uri.parse(("android.resource://" + context.packageName) + "/" + R.raw.mute_noti )
        val audioAttr = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationManagerCompat.from(context)
            .getNotificationChannel(AppContext.channelId)
        if(channel == null) {
            // The new channel is high importance but silent apart from the mute_noti raw sound,
            // with no vibration, lights or badge, and is shown in full on the lock screen.
            val mChannel = NotificationChannel(
                AppContext.channelId,
                context.getString(R.string.noti_channel_app_running),
                NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.enableVibration(false)
            mChannel.vibrationPattern = longArrayOf(0)
            mChannel.enableLights(false)
            mChannel.setShowBadge(false)
            mChannel.setSound(muteSound, audioAttr)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(mChannel)
        }
        return notificationManager.getNotificationChannel(AppContext.channelId) != null


    }

    /**
     * Ringing and off-hook both count as in a call; any exception, including a missing service
     * hitting the !! operator, yields false, so the receiver carries on.
     */
    fun isInCall(context: Context): Boolean {
        return try {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            telephony!!.callState != TelephonyManager.CALL_STATE_IDLE
        } catch (e: Exception) {
           false
        }
    }

    abstract fun onBootCompleted(context: Context?)

    fun startLockActivity(context: Context) {
        try {
            // Mode is set before the launch so it is already LOCK_MODE when the activity starts.
            AppContext.mode = AppContext.Mode.LOCK_MODE
            val intent = Intent(
                context,
                mainClass
            )
            // NEW_TASK is required because a receiver context is not an activity; CLEAR_TOP reuses
            // an instance already in the task by clearing what sits above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(lockScreenKey, true)
            intent.putExtra(activityTypeKey, activityType)
            intent.putExtra("delivery_reset", true)
            context.startActivity(intent)
            Analytics.logEvent("main_from_service")
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("ScreenOnOffReceiver onReceive() action : " + intent.action)
        // The call check comes before every action, boot included.
        if (isInCall(context)) {
            Logger.log("return cause during Call or Not agree use LockScreen")
            return
        }
        val action = intent.action

        val canLoad = canLoad()


        Logger.log(
            "JHCHOI_RECV",
            "canLoad :: $canLoad"
        )

        when {
            // Boot is handled whatever canLoad returns.
            TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, action) -> {
                onBootCompleted(context)
            }
            canLoad && TextUtils.equals(Intent.ACTION_SCREEN_OFF, action) -> {
                // The screen-on branch below requires this BACKGROUND state before it posts the
                // full-screen notification.
                AppContext.state = AppContext.State.BACKGROUND
                startLockActivity(context)
            }
            canLoad && TextUtils.equals(Intent.ACTION_SCREEN_ON, action) -> {
                Logger.log(
                    "JHCHOI_RECV",
                    "STATUS :: ${AppContext.state}"
                )
                // Conditions are evaluated left to right and stop at the first false one, so the
                // channel is created only when every earlier condition holds.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) &&
                    isScreenLocked(context) &&
                    AppContext.state === AppContext.State.BACKGROUND &&
                    createNotificationChannel(context)
                ) {
                    startFullScreenIntent(context)
                }
            }
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    fun startFullScreenIntent(context: Context) {
        cancelNotification(context)
        Logger.log(
            "JHCHOI_RECV",
            "startFullScreenIntent"
        )
        AppContext.mode = AppContext.Mode.LOCK_MODE
        // Built from the application context supplied by AppContextProvider rather than the
        // receiver's context.
        val full_screen_intent = Intent(
            AppContextProvider.getAppContext(),
            mainClass
        )



        full_screen_intent.action = "fullscreen_activity"
        full_screen_intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        full_screen_intent.putExtra(
            lockScreenKey,
            true
        )
        full_screen_intent.putExtra(
            activityTypeKey,
            notificationActivityType
        )
        // The same PendingIntent serves as both the tap action and the full-screen intent, both
        // carrying notificationActivityType.
        val pending_full_screen_intent = PendingIntent.getActivity(
            context,
            0, full_screen_intent, PendingIntent.FLAG_MUTABLE
        )
        Logger.log(
            "SOUND :: android.resource://" + context.packageName + "/" + R.raw.mute_noti
        )
        // Same silent sound URI as the channel, set on the builder as well.
        val muteSound: Uri =
            Uri.parse(("android.resource://" + context.packageName) + "/" + R.raw.mute_noti)


        val res = context.resources
        val largeIcon = BitmapFactory.decodeResource(res, R.drawable.ic_launcher)
        val builder = NotificationCompat.Builder(context, AppContext.channelId)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentText(context.getString(R.string.dialog_full_screen_intent))
            .setContentTitle(context.getString(R.string.app_name))
            .setColor(Color.WHITE)
            .setAutoCancel(true)
            .setChannelId(AppContext.channelId)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLocalOnly(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pending_full_screen_intent)
            .setFullScreenIntent(pending_full_screen_intent, true)
            .setSound(muteSound)
        val notification = builder.build()


        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Post only when the channel exists on API 26+
        if (!(  (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) &&
                    (notificationManager.getNotificationChannel(AppContext.channelId) == null))) {
            // A successful post is counted as main_from_noti; when the channel is missing nothing
            // is posted or logged.
            notificationManager.notify(notificationId, notification)
            Analytics.logEvent("main_from_noti")
        }
    }

}
