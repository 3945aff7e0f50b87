/*
 * Builds and posts three kinds of custom notifications: an emotion prompt, a prayer text, and a
 * random Bible verse for review. Each is drawn with RemoteViews layouts on an Android notification
 * channel. Every make…Notification method first creates its channel, which also fills the matching
 * lateinit channel id, and then builds a small view and an expanded view. Taps on those views fire
 * PendingIntents into PrayActivity, the main activity, or the app's own review action and
 * broadcast. Layouts and builder settings branch on the SDK level. For review notifications,
 * pickRandomBook stores selectedBookId, which makeReviewPendingIntent later reads, so the pick
 * must happen before the views are built.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lib.bible.MainActivity2_
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.pray.PrayActivity
import kotlin.random.Random

object NotificationHelper {
    /**
     * Posting with an id that is already showing replaces that notification. The distinct values
     * 1050, 1051 and 1052 let the app, prayer and emotion notifications sit side by side, while
     * posting one kind again updates it in place.
     */
    private val APP_NOTIFICATION_ID = 1050
    private val PRAY_NOTIFICATION_ID = 1051 // 기도문 알림
    private val EMOTION_NOTIFICATION_ID = 1052 // 감정 알림

    /**
     * Each of these three ids is set only by its create…Channel method. Reading one before that
     * call throws UninitializedPropertyAccessException, which is why every make…Notification
     * method creates its channel before handing the id to a builder.
     */
    lateinit var channelId: String
    lateinit var prayChannelId: String
    lateinit var emotionChannelId: String
    /**
     * pickRandomBook writes this and makeReviewPendingIntent reads it, so a tap on a review opens
     * the verse picked most recently. When no book ids are available it keeps its previous value.
     */
    private var selectedBookId = 0
    private var randomIndex = 0
    /**
     * Exposes id 1050 so that other code can post or cancel a notification under the same id.
     */
    fun getAppNotificationId(): Int {
        return APP_NOTIFICATION_ID
    }

    /**
     * Forces the app's chosen locale onto the context's resources and onto the process default
     * locale before strings are read, so notification text follows the in-app language rather than
     * the system one. A null locale leaves everything unchanged. Any exception is printed and
     * swallowed, so the notification is still built with the current resources.
     */
    fun updateLocale(context: Context) {
        val locale = AppSettings3.settings.getLocale()
        if (locale != null) {
            try {
                val conf = Configuration()
                conf.setLocale(locale)
                // Changing the default locale affects the whole process, not only this context's
                // resource lookup.
                Locale.setDefault(locale)
                context.resources.updateConfiguration(conf, context.resources.displayMetrics)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Posts under id 1052 unless the NOTIFICATION_EMOTION preference is false. The default of true
     * means the notification shows when the preference was never saved. A null from the builder
     * posts nothing.
     */
    fun notifyEmotion() {
        val context = AppContextProvider.getAppContext()
        if (Numbers.getBoolean("NOTIFICATION_EMOTION", true)) {
            val notificationManager = NotificationManagerCompat.from(context)
            val emotion = makeEmotionNotification(context)
            if (emotion != null) {
                notificationManager.notify(EMOTION_NOTIFICATION_ID, emotion)
            }
        }
    }

    /**
     * Follows the same flow as notifyEmotion, using NOTIFICATION_PRAY and id 1051.
     * makePrayNotification returns null when no prayer content can be read, and then nothing is
     * posted.
     */
    fun notifyPray(){
        val context = AppContextProvider.getAppContext()
        if (Numbers.getBoolean("NOTIFICATION_PRAY", true)) {
            val notificationManager = NotificationManagerCompat.from(context)
            val pray = makePrayNotification(context)
            if(pray != null){
                notificationManager.notify(PRAY_NOTIFICATION_ID, pray)
            }
        }
    }

    /**
     * Removes only the notification with id 1052; the prayer and review notifications stay.
     */
    fun cancelEmotion() {
        val manager = NotificationManagerCompat.from(AppContextProvider.getAppContext())
        manager.cancel(EMOTION_NOTIFICATION_ID)
    }

    /**
     * Removes only the notification with id 1051; the emotion and review notifications stay.
     */
    fun cancelPray() {
        val manager = NotificationManagerCompat.from(AppContextProvider.getAppContext())
        manager.cancel(PRAY_NOTIFICATION_ID)
    }

    /**
     * Opens PrayActivity with open_type 3, category "500" and an emotion flag. Its request code 2
     * differs from the prayer intent's code 1. PendingIntents match on the intent's component and
     * action, not on its extras, so a shared code would let FLAG_UPDATE_CURRENT overwrite one set
     * of extras with the other.
     */
    private fun makeEmotionPendingIntent(context: Context): PendingIntent {
        val i = Intent(context, PrayActivity::class.java)
        i.putExtra("open_type", 3)
        i.putExtra("category_code", "500")
        i.putExtra("is_noti_emotion", true)
        // Apps targeting Android 12 (S) must state a PendingIntent's mutability or creation fails,
        // so FLAG_MUTABLE is added from S onward. Earlier versions accept FLAG_UPDATE_CURRENT
        // alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 2, i,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else PendingIntent.getActivity(
            context, 2, i,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Builds the collapsed emotion view. SDK 31 and above gets layout_notification2; SDK 30 and
     * below gets the _11 variant. Text is read after updateLocale so it comes out in the app
     * language. Any failure is printed and returns null.
     */
    private fun makeEmotionView(context: Context): RemoteViews? {
        return try {
            updateLocale(context)
            val contentView = if (Build.VERSION.SDK_INT > 30) {
                RemoteViews(context.packageName, R.layout.layout_notification2)
            } else RemoteViews(context.packageName, R.layout.layout_notification2_11)
            contentView.setTextViewText(R.id.title_field, context.getString(R.string.noti_emotion))
            contentView.setTextViewText(
                R.id.content_field,
                context.getString(R.string.noti_emotion_ment2)
            )
            contentView.setOnClickPendingIntent(R.id.root_layout, makeEmotionPendingIntent(context))
            contentView
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Expanded counterpart built from the open-notification layouts, with the same title, text and
     * tap target. A failure here returns null without printing anything.
     */
    private fun makeBigEmotionView(context: Context): RemoteViews? {
        return try {
            updateLocale(context)
            val contentView = if (Build.VERSION.SDK_INT > 30) {
                RemoteViews(context.packageName, R.layout.layout_open_notification2)
            } else RemoteViews(context.packageName, R.layout.layout_open_notification2_11)
            contentView.setTextViewText(R.id.title_field, context.getString(R.string.noti_emotion))
            contentView.setTextViewText(
                R.id.content_field,
                context.getString(R.string.noti_emotion_ment2)
            )
            contentView.setOnClickPendingIntent(R.id.root_layout, makeEmotionPendingIntent(context))
            contentView
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sets emotionChannelId to the package name plus ".EMOTION" and, from Android 8 on, registers
     * the channel only if it does not exist yet. An app cannot raise a channel's importance after
     * creation, so the user's later changes stick. The channel has high importance, shows no
     * launcher badge, and uses VISIBILITY_SECRET, which hides it on a secure lock screen. Below
     * Android 8 only the id is set, and the compat builder still accepts it.
     */
    fun createEmotionChannel(context: Context) {
        emotionChannelId = context.packageName + ".EMOTION"
        Logger.log("NOTI_CHANNEL", "CHANNEL :: $emotionChannelId")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(emotionChannelId) == null) {
                val notificationChannel = NotificationChannel(
                    emotionChannelId,
                    context.getString(R.string.noti_channel_app_running),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.setShowBadge(false)
                notificationChannel.lockscreenVisibility=Notification.VISIBILITY_SECRET
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * Creates the channel first so that emotionChannelId is set. It then builds an ongoing,
     * silent, colorized notification whose whole body is the custom views. SDK 24 through 30 take
     * the first branch; every other level, including 31 and above, takes the second.
     */
    fun makeEmotionNotification(context: Context): Notification? {
        var notification: Notification? = null
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < 18) notification = Notification()
        createEmotionChannel(context)
        if (sdkVersion < 31 && sdkVersion >= 24) {
            @Suppress("DEPRECATION")
            val builder = NotificationCompat.Builder(context, emotionChannelId)
                .setSmallIcon(R.drawable.bible_noti_icon_6)
                .setCustomContentView(makeEmotionView(context))
                .setCustomBigContentView(makeBigEmotionView(context))
                .setSilent(true)
                .setColorized(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setAutoCancel(false)
                .setOngoing(true)
                .setChannelId(emotionChannelId)
            // On SDK 24 through 29 the small icon becomes the launcher icon. On SDK 30 the branch
            // keeps bible_noti_icon_6.
            if (sdkVersion in 24..29) {
                builder.setSmallIcon(R.drawable.ic_launcher)
            }
            notification = builder.build()
        } else {
            val builder = NotificationCompat.Builder(context, emotionChannelId)
                .setSmallIcon(R.drawable.bible_noti_icon_6)
                .setColorized(true)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setCustomContentView(makeEmotionView(context))
                .setCustomBigContentView(makeBigEmotionView(context))
                .setChannelId(emotionChannelId)
            notification = builder.build()
        }
        return notification
    }

    //////////////////////////////
    /////////// 기도문 메시지
    //////////////////////////////
    private fun choosePrayTitleId(): Int {
        // Chooses the title from the hour and from whether UserDBHelper reports prayer "2"
        // (morning) or "3" (evening) as done. At 07 with "2" not done, the result is pray_morning.
        // At 07 with "2" done, the evening window does not match, so the result is a random pick
        // of spirit, repentance or thanks. At 01 with "3" not done, the result is pray_evening. At
        // 03 the result is always a random pick.
        var titleId = R.string.pray_morning
        val userDBHelper = UserDBHelper.getInstance()
        // 현재 시간에 따른 카테고리 코드 결정
        val dateFormat = SimpleDateFormat("HH")
        // "HH" formats the hour in the device time zone as 00 to 23, so toInt yields 0 through 23.
        val hour = dateFormat.format(Date()).toInt()

        if (hour in 5..11 && !userDBHelper.isPrayDone("2")) {
            //아침
            titleId = R.string.pray_morning
        } else if ((hour in 18..23 || hour in 0..1) && !userDBHelper.isPrayDone("3")) {
            //저녁
            titleId = R.string.pray_evening
        } else {
            val values = listOf(
                R.string.pray_spirit,
                R.string.pray_repentance,
                R.string.pray_thanks
            )
            titleId = values.random();
        }
        return titleId
    }

    /**
     * Builds the collapsed prayer view. A null content returns null before any text is set. The
     * chosen layout follows the same SDK split as the emotion views.
     */
    private fun makePrayContentView(context: Context, content: String?, titleId: Int): RemoteViews? {
        updateLocale(context)
        val contentView = if (Build.VERSION.SDK_INT > 30) {
            RemoteViews(context.packageName, R.layout.layout_notification1)
        } else RemoteViews(context.packageName, R.layout.layout_notification1_11)
        if (content == null) return null
        return try {
            // Maps the title back to the category code that PrayActivity opens with, so a tap
            // leads to the category the title names. For example, pray_repentance gives "22" and
            // pray_morning gives "2".
            val categoryCode = when (titleId) {
                R.string.pray_spirit -> "21"
                R.string.pray_repentance -> "22"
                R.string.pray_thanks -> "10"
                R.string.pray_morning -> "2"
                R.string.pray_evening -> "3"
                else -> "0"
            }
            contentView.setTextViewText(R.id.title_field, context.getString(titleId))
            contentView.setTextViewText(R.id.content_field, content)
            contentView.setImageViewResource(R.id.icon_field, R.drawable.noti_pray)
            contentView.setOnClickPendingIntent(
                R.id.root_layout,
                makePrayPendingIntent(context, categoryCode)
            )
            contentView
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Expanded prayer view with the same code mapping plus the bottom_field line. It asks
     * makePrayPendingIntent for the same intent and request code as the collapsed view, so both
     * taps share one PendingIntent with identical extras.
     */
    private fun makeBigPrayView(context: Context, content: String?, titleId: Int): RemoteViews? {
        val contentView = if (Build.VERSION.SDK_INT > 30) {
            RemoteViews(context.packageName, R.layout.layout_open_notification1)
        } else RemoteViews(context.packageName, R.layout.layout_open_notification1_11)
        if (content == null) return null
        return try {
            val categoryCode = when (titleId) {
                R.string.pray_spirit -> "21"
                R.string.pray_repentance -> "22"
                R.string.pray_thanks -> "10"
                R.string.pray_morning -> "2"
                R.string.pray_evening -> "3"
                else -> "0"
            }
            contentView.setTextViewText(R.id.title_field, context.getString(titleId))
            contentView.setTextViewText(R.id.content_field, content)
            contentView.setImageViewResource(R.id.icon_field, R.drawable.noti_pray)
            contentView.setTextViewText(
                R.id.bottom_field,
                context.getString(R.string.pray_bottom_ment)
            )
            contentView.setOnClickPendingIntent(
                R.id.root_layout,
                makePrayPendingIntent(context, categoryCode)
            )
            contentView
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same registration as the emotion channel, under the package name plus ".PRAY1".
     */
    fun createPrayChannel(context: Context) {
        prayChannelId = context.packageName + ".PRAY1"
        Logger.log("NOTI_CHANNEL", "CHANNEL :: $prayChannelId")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(prayChannelId) == null) {
                val notificationChannel = NotificationChannel(
                    prayChannelId,
                    context.getString(R.string.noti_channel_app_running),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.setShowBadge(false)
                notificationChannel.lockscreenVisibility=Notification.VISIBILITY_SECRET
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * Same shape as the emotion intent, but it carries the caller's category code and is_noti_pray
     * under request code 1.
     */
    private fun makePrayPendingIntent(context: Context, code: String): PendingIntent {
        val i = Intent(context, PrayActivity::class.java)
        i.putExtra("open_type", 3)
        i.putExtra("category_code", code)
        i.putExtra("is_noti_pray", true)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 1, i,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else PendingIntent.getActivity(
            context, 1, i,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun makePrayNotification(context: Context): Notification? {
        var notification: Notification? = null
        createPrayChannel(context)
        // The title is chosen once and passed to both views, so the collapsed and expanded views
        // show the same title and open the same category.
        val titleId = choosePrayTitleId()
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < 18) notification = Notification()

        var content: String
        // In a fresh service process nothing has opened the content database yet: open it here.
        val contentDB = ContentDatabase.getInstance() ?: ContentDatabase.getDefaultInstance()
        if (contentDB != null) {
            // With no database or no random content, no prayer notification is built. The
            // channel has already been created at this point.
            val contentItem = contentDB.getRandomNotification() ?: return null

            content = contentItem
        }
        else
            return null

        // Uses the same SDK split as the emotion notification: levels 24 through 30 here, and the
        // launcher icon on 24 through 29.
        if (sdkVersion < 31 && sdkVersion >= 24) {
            @Suppress("DEPRECATION")
            val builder = NotificationCompat.Builder(context, prayChannelId)
                .setSmallIcon(R.drawable.bible_noti_icon_6)
                .setCustomContentView(makePrayContentView(context, content, titleId))
                .setCustomBigContentView(makeBigPrayView(context, content, titleId))
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .setColorized(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setAutoCancel(false)
                .setOngoing(true)
                .setChannelId(prayChannelId)
            if (sdkVersion in 24..29) {
                builder.setSmallIcon(R.drawable.ic_launcher)
            }
            notification = builder.build()
        } else {
            val builder = NotificationCompat.Builder(context, prayChannelId)
                .setSmallIcon(R.drawable.bible_noti_icon_6)
                .setColorized(true)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setCustomContentView(makePrayContentView(context, content, titleId))
                .setCustomBigContentView(makeBigPrayView(context, content, titleId))
                .setChannelId(prayChannelId)
            notification = builder.build()
        }
        return notification
    }

    //////////////////////////////
    /////////// 리뷰 메시지
    //////////////////////////////
    @Synchronized
    fun pickRandomBook(): BookItem? {
        // Synchronized because it writes randomIndex and selectedBookId, which the review intent
        // reads. For example, with ids [4, 9, 17], nextInt(3) returns 0 to 2; a 1 selects id 9,
        // which is then loaded with the maxCount edit level. An empty id list returns null, and
        // the views show the empty state.
        var result: BookItem? = null
        val bookIds: List<Int> = BibleRepository.getBookIds()
        if (bookIds.size > 0) {
            randomIndex = Random.nextInt(bookIds.size)
            selectedBookId = bookIds[randomIndex]
            Logger.log("gggggmldis", "mId    $selectedBookId")
            result = BibleRepository.getBookItem(EditedItemsDao.Limits.maxCount, selectedBookId)
        }
        return result
    }

    /**
     * A null book hides the review block, shows the empty layout, and points the tap at the main
     * activity. Otherwise the reference is built as title, chapter and verse, such as "Title
     * 3:16". The Next button sends the internal broadcast, and the container opens the review.
     */
    private fun fillReviewViews(context: Context, book: BookItem?, baseView: RemoteViews): RemoteViews {
        if (book == null) {
            baseView.setViewVisibility(R.id.layout_review, View.GONE)
            baseView.setViewVisibility(R.id.layout_nothing_review, View.VISIBLE)
            baseView.setOnClickPendingIntent(R.id.container_noti_review, makeMainPendingIntent(context))
        } else {
            baseView.setViewVisibility(R.id.layout_review, View.VISIBLE)
            baseView.setViewVisibility(R.id.layout_nothing_review, View.GONE)
            baseView.setTextViewText(R.id.text_book_info, book.title + " " + book.chapter + ":" + book.verse)
            baseView.setTextViewText(R.id.text_content, book.contents)
            baseView.setOnClickPendingIntent(R.id.button_next, makeNextBroadcastIntent(context))
            baseView.setOnClickPendingIntent(R.id.container_noti_review, makeReviewPendingIntent(context))
        }
        return baseView
    }

    /**
     * Like fillReviewViews, but the content line also starts with a cross and the reference in
     * parentheses, such as "✝️ (Title 3:16) " followed by the verse text.
     */
    private fun fillDetailedReviewViews(context: Context, book: BookItem?, baseView: RemoteViews): RemoteViews {
        if (book == null) {
            baseView.setViewVisibility(R.id.layout_review, View.GONE)
            baseView.setViewVisibility(R.id.layout_nothing_review, View.VISIBLE)
            baseView.setOnClickPendingIntent(
                R.id.container_noti_review,
                makeMainPendingIntent(context)
            )
        } else {
            baseView.setViewVisibility(R.id.layout_review, View.VISIBLE)
            baseView.setViewVisibility(R.id.layout_nothing_review, View.GONE)
            baseView.setViewVisibility(R.id.layout_review, View.VISIBLE)
            baseView.setViewVisibility(R.id.layout_nothing_review, View.GONE)
            baseView.setTextViewText(
                R.id.text_book_info,
                book.title + " " + book.chapter + ":" + book.verse
            )
            val text = "✝️ (" + book.title + " " + book.chapter + ":" + book.verse + ") " + book.contents
            baseView.setTextViewText(R.id.text_content, text)
            baseView.setOnClickPendingIntent(R.id.button_next, makeNextBroadcastIntent(context))
            baseView.setOnClickPendingIntent(R.id.container_noti_review, makeReviewPendingIntent(context))
        }
        return baseView
    }

    /**
     * SDK 24 through 30 uses noti_review with the plain filling. Every other level uses
     * noti_review_new with the detailed filling.
     */
    private fun makeReviewView(context: Context, book: BookItem?): RemoteViews {
        val sdkVersion = Build.VERSION.SDK_INT
        return if (sdkVersion < 31 && sdkVersion >= 24) {
            val baseView = RemoteViews(context.packageName, R.layout.noti_review)
            fillReviewViews(context, book, baseView)
            baseView
        } else {
            val baseView = RemoteViews(context.packageName, R.layout.noti_review_new)
            fillDetailedReviewViews(context, book, baseView)
            baseView
        }
    }

    /**
     * Only the layout depends on the SDK; both branches use the plain filling.
     */
    private fun makeBigReviewView(context: Context, book: BookItem?): RemoteViews {
        val sdkVersion = Build.VERSION.SDK_INT
        return if (sdkVersion < 31 && sdkVersion >= 24) {
            val baseView = RemoteViews(context.packageName, R.layout.noti_review_big)
            fillReviewViews(context, book, baseView)
            baseView
        } else {
            val baseView = RemoteViews(context.packageName, R.layout.noti_review_big_new)
            fillReviewViews(context, book, baseView)
            baseView
        }
    }

    /**
     * Registers the ".NOTI_V1" channel that both review builders post on, with the same settings
     * as the other channels.
     */
    fun createNotiChannel(context: Context) {
        channelId = context.packageName + ".NOTI_V1"
        Logger.log("NOTI_CHANNEL", "CHANNEL :: $channelId")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    context.getString(R.string.noti_channel_app_running),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.setShowBadge(false)
                notificationChannel.lockscreenVisibility=Notification.VISIBILITY_SECRET
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the start from outside an activity. CLEAR_TOP brings an
     * existing main activity forward and removes the activities above it. Sharing request code 1
     * with other intents is harmless because the component differs.
     */
    private fun makeMainPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity2_::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context, 1, intent, PendingIntent.FLAG_MUTABLE
        )
    }

    private fun makeNextBroadcastIntent(context: Context): PendingIntent {
        // The broadcast carries only an action and no extras; it stays inside the app.
        return PendingIntent.getBroadcast(
            context, 1, Intent(AppContextProvider.ACTION_NEXT_REVIEW).setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun makeReviewPendingIntent(context: Context): PendingIntent {
        // The extras describe a one-item list holding selectedBookId, with idx 0 pointing at it.
        // This is why pickRandomBook has to run before the views are built.
        val mCurBookList =
            ArrayList<Int?>()
        mCurBookList.add(selectedBookId)
        Logger.log("gggggmldis", "getPIContentPopupActivity   mId    " + mCurBookList[0])
        val args = Bundle()
        args.putInt("idx", 0)
        args.putInt("edit_level", EditedItemsDao.Limits.maxCount)
        args.putSerializable("list", mCurBookList)
        args.putBoolean("is_move_main", true)
        args.putString("title", context.getString(R.string.favorite_text))
        args.putBoolean("push_noti", true)
        // Limited to this app: only its own activity filtering the action opens.
        val it = Intent(AppContextProvider.ACTION_SHOW_REVIEW).setPackage(context.packageName)
        it.putExtras(args)
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent for this action receives the new
        // extras. After a new pick, a tap on a notification that is already posted also carries
        // the new book id.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 1, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else PendingIntent.getActivity(
            context, 1, it,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Picks the book before the views, as the review intent requires. Unlike
     * makeReviewNotification, this one is not ongoing, uses the launcher icon, and sets high
     * priority outside SDK 24 through 30. The channel id comes from the builder constructor, and
     * posting it is left to the caller.
     */
    fun makeDefaultReviewNotification(): Notification? {
        var notification: Notification? = null
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < 18) notification = Notification()
        val context = AppContextProvider.getAppContext()
        val item: BookItem? = pickRandomBook()
        createNotiChannel(context)
        if (sdkVersion < 31 && sdkVersion >= 24) {
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setCustomContentView(makeReviewView(context, item))
                .setCustomBigContentView(makeBigReviewView(context, item))
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .setColorized(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setAutoCancel(false)
                .setOngoing(false)
            if (sdkVersion in 24..29) {
                builder.setSmallIcon(R.drawable.ic_launcher)
            }
            notification = builder.build()
        } else {
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setColorized(true)
                .setAutoCancel(false)
                .setOngoing(false)
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setCustomContentView(makeReviewView(context, item))
                .setCustomBigContentView(makeBigReviewView(context, item))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            notification = builder.build()
        }
        return notification
    }

    /** Posts the review notification again (id 1000, the lock-screen service's) with another verse. */
    fun notifyReview(context: Context) {
        // A null from the builder skips posting. Reusing the same id replaces the visible
        // notification, and setOnlyAlertOnce keeps the update from alerting again.
        val notification = makeReviewNotification(context) ?: return
        NotificationManagerCompat.from(context).notify(1000, notification)
    }

    /**
     * Builds the ongoing review notification. It applies the locale and channel first, then picks
     * a book before any view, because makeReviewView's tap intent reads selectedBookId. The SDK
     * branches match those of the emotion and prayer builders.
     */
    fun makeReviewNotification(context: Context): Notification? {
        var notification: Notification? = null
        updateLocale(context)
        createNotiChannel(context)
        val item: BookItem? = pickRandomBook()
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < 18) {
            notification = Notification()
        }
        if (sdkVersion < 31 && sdkVersion >= 24) {
            @Suppress("DEPRECATION")
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.bible_noti_icon_6)
                .setCustomContentView(makeReviewView(context, item))
                .setCustomBigContentView(makeBigReviewView(context, item))
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .setColorized(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setAutoCancel(false)
                .setOngoing(true)
                .setChannelId(channelId)
            if (sdkVersion in 24..29) {
                builder.setSmallIcon(R.drawable.ic_launcher)
            }
            notification = builder.build()
        } else {
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.bible_noti_icon_6)
                .setColorized(true)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSilent(true)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.noti_reivew_bg_gradient1))
                .setCustomContentView(makeReviewView(context, item))
                .setCustomBigContentView(makeBigReviewView(context, item))
                .setChannelId(channelId)
            notification = builder.build()
        }
        return notification
    }
}
