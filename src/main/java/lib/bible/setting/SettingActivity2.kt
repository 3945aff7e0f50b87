/*
 * Settings screen that copies a book item list from its launching intent, reads a banner setup
 * from Firebase Remote Config as JSON, and hands itself to eight settings sub-components during
 * onCreate. initView then wires the lock-screen popup, applies theme colours and shows the banner,
 * and it needs every lateinit view field assigned first. The "CLICK_ICON" intent extra changes
 * three things: it shows the popup with the latest favorite or reading counts, it skips the
 * interstitial ad on back, and it lets onStart request an app-open ad. Google sign-in results for
 * two request codes go to the other-settings component, and app-open ad events update a status
 * label.
 */
package lib.bible.setting

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.data.BookItem
import lib.page.core.ad.nativead.AdDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdController
import unnamed.AppInfoSettingSub
import unnamed.AppOpenAdEvent
import unnamed.AppSettings
import unnamed.BannerConfig
import unnamed.BibleRepository
import unnamed.Logger
import unnamed.SettingDeliveryItem
import unnamed.EditedItemsDao
import unnamed.ItemSettingsBinder
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.target.SimpleTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import unnamed.SettingItemsController
import unnamed.NotificationSettingsHolder
import unnamed.Numbers
import unnamed.OtherSettings
import unnamed.ReadingProgress
import unnamed.SettingItemViews
import unnamed.RecordCounter
import unnamed.ThemeManager
import unnamed.AppContext
import unnamed.AppContextProvider
import unnamed.AppSettings3
import unnamed.FontUtil

open class SettingActivity2 : LockScreenActivity2() {

    /**
     * Read-only view of mCurrentItemList. It is the same list object, so contents that parsingData
     * copies in later show up here too.
     */
    open val currentItemList: List<BookItem>
        get() = mCurrentItemList
    open var mCurrentItemList = mutableListOf<BookItem>()

    /**
     * Each sub-component receives this activity in initialize(). All of them must be assigned
     * before onCreate runs, or the lateinit access throws.
     */
    open lateinit var mHeader: RecordCounter
    open lateinit var mGeneralSub: ItemSettingsBinder
    open lateinit var mLockscreenSub: SettingItemsController
    open lateinit var mScreenSub: SettingItemViews
    open lateinit var mOtherSub: OtherSettings
    open lateinit var mAppInfoSub: AppInfoSettingSub
    open lateinit var mDeliverySub: SettingDeliveryItem
    open lateinit var mNotiSub: NotificationSettingsHolder

    /**
     * Set by setBanner from the remote JSON and read by getBanner and onClickShortcut. They keep
     * their old values when the config is missing or fails to parse.
     */
    private var bannerUrl = ""
    private var bannerText = ""
    private var bannerImg = ""

    /**
     * One-shot skip flag for onStart. When it is false, one start skips getOpenAD and sets it back
     * to true, so only that single start is skipped.
     */
    open var canOpenAdEvent = true

    private var isOpenAD = false

    private var isShowBanner: Boolean = false

    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? =
        null

    open lateinit var btn_lockscreen: Button
    open lateinit var popup_btn_lockscreen: Button
    open lateinit var popup_slide_main: LinearLayout
    open lateinit var button_close: Button
    open lateinit var btn_lockscreen_container: LinearLayout
    open lateinit var layout_shortcut: LinearLayout
    open lateinit var text_shortcut: TextView
    open lateinit var btn_shortcut: Button
    open lateinit var progressField: ProgressBar
    open lateinit var popup_dim: FrameLayout
    open lateinit var scroll: ScrollView
    open lateinit var bg: LinearLayout

    open lateinit var text_favorite: TextView
    open lateinit var book_favorite: TextView
    open lateinit var layout_favorite: LinearLayout
    open lateinit var today_layout: LinearLayout

    open lateinit var popup_today_count: TextView
    open lateinit var popup_yesterday_count: TextView

    open lateinit var open_ad_status: TextView

    private val TAG: String = "SettingActivity2"

    /**
     * Hides the dim layer and the spinner together. showLoading shows both again.
     */
    open fun hideLoading() {
        popup_dim.visibility = View.GONE
        progressField.visibility = View.GONE
    }

    open fun showLoading() {
        popup_dim.visibility = View.VISIBLE
        progressField.visibility = View.VISIBLE
    }

    /**
     * Sign-in request codes. onActivityResult handles only these two and passes the code on, so
     * onBackupEvent can tell backup from sync.
     */
    private val RC_SIGN_IN_BACKUP = 123
    private val RC_SIGN_IN_SYNC = 124


    /**
     * getResult throws ApiException when sign-in failed. In that case the status code is only
     * logged and onBackupEvent is not called. Each profile field goes through toString(), so a
     * null name shows as the text "null" in the log.
     */
    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        codeRequest: Int,
    ) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            val personName: String = account.displayName.toString()
            val personGivenName: String = account.getGivenName().toString()
            val personFamilyName: String = account.getFamilyName().toString()
            val personEmail: String = account.email.toString()
            val personId: String = account.id.toString()
            val personPhoto: Uri? = account.photoUrl

            val tokenId = account.idToken

            Logger.debug(TAG, "handleSignInResult:personName $personName")
            Logger.debug(TAG, "handleSignInResult:personGivenName $personGivenName")
            Logger.debug(TAG, "handleSignInResult:personEmail $personEmail")
            Logger.debug(TAG, "handleSignInResult:personId $personId")
            Logger.debug(TAG, "handleSignInResult:personFamilyName $personFamilyName")
            Logger.debug(TAG, "handleSignInResult:personPhoto $personPhoto")
            // Only whether a token exists is logged, never its value.
            Logger.debug(TAG, "handleSignInResult:token " + (if (tokenId != null) "<hidden>" else "null"))
            Logger.info(TAG, "Granted scopes - " + account.grantedScopes)

            mOtherSub.onBackupEvent(codeRequest)
        } catch (e: ApiException) {
            Log.e(TAG, "signInResult:failed code=" + e!!.statusCode + e.message)
        }
    }

    /**
     * Uses popup_btn_lockscreen and popup_today_count, which getPopup assigns. That is why
     * initView calls getPopup before this.
     */
    private fun applyTheme() {
        bg.setBackgroundColor(ThemeManager.appBarColor)
        btn_lockscreen_container.setBackgroundColor(ThemeManager.appBarColor)
        popup_btn_lockscreen.setBackgroundResource(ThemeManager.startLockscreenButtonDrawable)
        button_close.setBackgroundResource(ThemeManager.dialogButtonDrawable)
        FontUtil.setFont(popup_today_count, "font/Barlow-Bold.ttf")
    }

    /**
     * Fills the item list and reads the banner config before the sub-components get the activity,
     * so currentItemList is already populated when they attach.
     */
    private fun initialize() {
        parsingData()
        setBanner()

        mHeader.bindActivity(this)
        mGeneralSub.attachActivity(this)
        mLockscreenSub.setActivity(this)
        mScreenSub.setActivity(this)
        mOtherSub.attach(this)
        mAppInfoSub.setActivity(this)
        mDeliverySub.setActivity(this)
        mNotiSub.attachActivity(this)
    }

    /**
     * An absent or empty "current_item_list" extra leaves the list as it was, which starts out
     * empty. Otherwise its elements replace the current contents.
     */
    private fun parsingData() {
        val strListBooItem = getIntent().getSerializableExtra("current_item_list")
        val listBookItem = strListBooItem as MutableList<BookItem>?
        if (listBookItem != null && listBookItem.size > 0) {
            mCurrentItemList.clear()
            mCurrentItemList.addAll(listBookItem)
        }
    }

    /**
     * fetchAndActivate is started but not awaited. getString therefore reads the values already
     * active at that moment, and the new fetch only affects later reads. Any exception, including
     * a JSON parse error, leaves the banner hidden.
     */
    private fun setBanner() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder().build()
            mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig!!.fetchAndActivate()
            // The remote config key is the last segment of the package name plus "_banner"
            val packageName = AppContextProvider.getAppContext().packageName.split(".")
            // For example, a package "a.b.c" gives the key "c_banner".
            val name = packageName[packageName.size - 1] + "_banner"
            var bannerConfigure = mFirebaseRemoteConfig!!.getString(name)
            Logger.debug("banner_debug", "bannerConfigure    " + bannerConfigure.length)
            // When Gson returns null for the value, the else branch hides the banner.
            val infoBanner = Gson().fromJson(bannerConfigure, BannerConfig::class.java)
            if (infoBanner != null) {
                Logger.debug("banner_debug", "adConfig != null    adConfig.is_show_banner   " + infoBanner.isShowBanner + "   bannerText    " + bannerText + "    bannerUrl    " + bannerUrl)
                isShowBanner = infoBanner.isShowBanner
                bannerText = infoBanner.text
                bannerUrl = infoBanner.url
                bannerImg = infoBanner.image
            } else {
                Logger.debug("banner_debug", "adConfig = null")
                isShowBanner = false
            }
        } catch (e: Exception) {
            Logger.debug("banner_debug", "e   :::   " + e)
            isShowBanner = false
        }
    }

    /**
     * Visibility follows isShowBanner. With an image URL, Glide loads the image as the layout
     * background (bg_banner shows until it arrives), and the text and button are hidden. Without
     * one, bg_banner is the background and the configured text and button are shown.
     */
    open fun getBanner() {
        if (isShowBanner) {
            layout_shortcut.visibility = View.VISIBLE
        } else {
            layout_shortcut.visibility = View.GONE
        }

        if (bannerImg != "") {
            ImageLoader.with(this).load(bannerImg).placeholder(R.drawable.bg_banner).into(object : ImageTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable?>?) {
                    layout_shortcut.background = resource
                }
            })
            text_shortcut.text = ""
            btn_shortcut.visibility = View.GONE
        } else {
            layout_shortcut.background = getApplicationContext().getDrawable(R.drawable.bg_banner)
            text_shortcut.text = bannerText
            btn_shortcut.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the link only when the remote config supplied a URL.
     */
    open fun onClickShortcut() {
        if (bannerUrl != "") {
            AppSettings3.openLink(bannerUrl)
        }
    }

    /**
     * Looks up the popup's child views inside popup_slide_main, so it must run before applyTheme
     * touches them. The button label follows the lock-screen type: quran, book, or the generic
     * text for any other type.
     */
    open fun getPopup() {
        popup_btn_lockscreen = popup_slide_main.findViewById(R.id.btn_lockscreen)
        popup_today_count = popup_slide_main.findViewById(R.id.today_count)
        popup_yesterday_count = popup_slide_main.findViewById(R.id.yesterday_count)

        val s = AppSettings.lockScreenConfig()

        if (s.currentType() == s.quranType()) {
            popup_btn_lockscreen.text = getResources().getString(R.string.start_lock_screen_quran)
        } else if (s.currentType() == s.bookType()) {
            popup_btn_lockscreen.text = getResources().getString(R.string.start_lock_screen_book)
        } else {
            popup_btn_lockscreen.text = getResources().getString(R.string.start_lock_screen)
        }

        today_layout = popup_slide_main.findViewById(R.id.today_layout)
        layout_favorite = popup_slide_main.findViewById(R.id.layout_favorite)
        text_favorite = popup_slide_main.findViewById(R.id.text_favorite)
        book_favorite = popup_slide_main.findViewById(R.id.book_favorite)


        // Both lock-screen buttons finish this screen first and then start the lock screen.
        popup_btn_lockscreen.setOnClickListener {
            finish()
            AppSettings.startLockScreen(this@SettingActivity2)
        }

        btn_lockscreen.setOnClickListener {
            finish()
            AppSettings.startLockScreen(this@SettingActivity2)
        }

        // Tapping the dim layer closes the popup and the dim together.
        popup_dim.setOnClickListener {
            popup_slide_main.visibility = View.GONE
            popup_dim.visibility = View.GONE
        }

        // Consumes clicks so they do not reach the dim layer behind the popup
        popup_slide_main.setOnClickListener {
        }

        // The popup only appears when the screen was opened with CLICK_ICON. In that case the
        // close button is hidden.
        if (getIntent().getBooleanExtra("CLICK_ICON", false)) {
            btn_lockscreen_container.visibility = View.VISIBLE
            button_close.visibility = View.GONE
            popup_btn_lockscreen.visibility = View.VISIBLE
            popup_slide_main.visibility = View.VISIBLE
            popup_dim.visibility = View.VISIBLE


            // Each cursor row overwrites the four values, so only the last row is displayed. With
            // no rows, the content stays empty. The cursor is force-unwrapped.
            val cursor = BibleRepository.getFavoriteCursor()
            var bookContentStr: String
            var chapterInt: Int = 0
            var verseInt: Int = 0
            var bookNameStr: String
            bookContentStr = ""
            bookNameStr = ""
            while (cursor!!.moveToNext()) {
                bookNameStr = cursor.getString(cursor.getColumnIndex(EditedItemsDao.Columns.bookTitleColumn))
                chapterInt = cursor.getInt(cursor.getColumnIndex(EditedItemsDao.Columns.chapterColumn))
                verseInt = cursor.getInt(cursor.getColumnIndex(EditedItemsDao.Columns.verseColumn))
                bookContentStr = cursor.getString(cursor.getColumnIndex(EditedItemsDao.Columns.contentColumn))
            }
            cursor.close()
            // No favorite content (no rows, or an empty last row) shows the reading counts instead
            // of a favorite.
            if (bookContentStr.equals("") === true) {
                today_layout.visibility = View.VISIBLE
                layout_favorite.visibility = View.GONE
                // The today figure is the sum of two stored counts. For example, 5 from
                // ReadingProgress plus 12 from AppSettings shows "17".
                popup_today_count.text = (ReadingProgress.todayCount.toInt() + AppSettings.verseCount).toString()
                popup_yesterday_count.text = ReadingProgress.todayCountSummary
            } else {
                today_layout.visibility = View.GONE
                layout_favorite.visibility = View.VISIBLE
                text_favorite.text = bookContentStr
                // For example, book "X", chapter 3, verse 16 shows "X   3 : 16".
                book_favorite.text = bookNameStr + "   " + chapterInt + " : " + verseInt
            }
        }
    }


    /**
     * Order matters: getPopup assigns the views that applyTheme styles, and getBanner uses the
     * banner values read in onCreate.
     */
    open fun initView() {
        getPopup()
        applyTheme()
        getBanner()
    }

    /**
     * Without CLICK_ICON, an interstitial ad is shown first. Both onDismiss and onFail report the
     * close and finish, so the screen closes whether or not the ad appeared. With CLICK_ICON, it
     * closes at once.
     */
    override fun onBackPressed() {
        if (!getIntent().getBooleanExtra("CLICK_ICON", false)) {
            showInterstitialAdInstant(object : AdDialog.Listener {
                override fun onDismiss() {
                    Logger.debug("DEV_NT_AD", "onDismiss")
                    AppSettings.onSettingClosed(this@SettingActivity2)
                    this@SettingActivity2.finish()
                }

                override fun onFail() {
                    Logger.debug("DEV_NT_AD", "onFail")
                    AppSettings.onSettingClosed(this@SettingActivity2)
                    this@SettingActivity2.finish()
                }
            }, "close_setting", R.raw.basic_start, R.raw.basic_repeat, "")
        } else {
            AppSettings.onSettingClosed(this@SettingActivity2)
            finish()
        }
    }

    open fun resetUi() {
        // Refreshes the header counts and scrolls back to the top.
        mHeader.refreshCounts()
        scroll.fullScroll(ScrollView.FOCUS_UP)
    }

    /**
     * Goes through onBackPressed, so the close button gets the same ad handling as the back key.
     */
    open fun onClickButtonClose() {
        onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is themed before the sub-components attach.
        ThemeManager.applyAppBarStatusBar(this)

        initialize()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the two sign-in codes are handled. Every other result is left to the superclass.
        if (requestCode == RC_SIGN_IN_BACKUP || requestCode == RC_SIGN_IN_SYNC) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task, requestCode)
        }
    }

    override fun onResume() {
        super.onResume()

        (application as AppContext).setCurrentActivity(this@SettingActivity2)

        // The status label is visible only when the stored flag under openAdStatusKey is true. A
        // missing flag counts as false.
        if (Numbers.getBoolean(AdController.openAdStatusKey(), false) === false) {
            open_ad_status.visibility = View.GONE
        } else {
            open_ad_status.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()

        // Only CLICK_ICON launches request an app-open ad. When alwaysOpen is true, every start
        // requests one. Otherwise, a start with canOpenAdEvent false skips the request and re-arms
        // the flag, so the next start requests again.
        if (getIntent().getBooleanExtra("CLICK_ICON", false)) {
            if (alwaysOpen) {
                getOpenAD()
            } else {
                if (canOpenAdEvent) {
                    getOpenAD()
                } else {
                    canOpenAdEvent = true
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. State 2 is reported to adController whether or
     * not the label is visible. The label maps states -1, 0, 1 and 2 to IDLE, FAIL, LOADED and
     * SHOW, and any other state clears it. For example, state 1 with label "L" shows "L" and
     * "LOADED" on two lines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onAppOpenEvent(event: AppOpenAdEvent) {
        if (event.state() == 2) {
            adController?.onAdShown()
        }
        if (open_ad_status != null && open_ad_status.visibility == View.VISIBLE) {
            val message: String?
            when (event.state()) {
                -1 -> {
                    message = event.label() + "\nIDLE"
                }
                0 -> {
                    message = event.label() + "\nFAIL"
                }
                1 -> {
                    message = event.label()+ "\nLOADED"
                }
                2 -> {
                    message = event.label() + "\nSHOW"
                }
                else -> {
                    message = ""
                }
            }
            open_ad_status.text = message
        }
    }
}
