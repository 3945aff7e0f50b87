package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings as SystemSettings
import lib.bible.MainActivity2_
import lib.bible.SplashActivity
import lib.bible.editedlist.ContentPopupActivity_
import lib.bible.monitoring.LockScreenService
import lib.bible.pray.PraySearchResultPopupActivity_
import lib.bible.search.SearchActivity_
import lib.bible.setting.SettingActivity2_
import lib.bible.tutorial.BibleSelectActivity
import java.util.Locale

/**
 * The app's navigation between its screens, and the per-type configuration: the Bible list, the
 * reading book, the content database and the locale.
 */
object AppSettings3 {
    val instance: AppSettings3
        get() = this

    private var bibles: ShowTogetherIndex? = null

    /** The Bibles of the chosen type. */
    val showTogetherIndex: ShowTogetherIndex
        get() = bibles ?: BibleRemoteConfig().also { bibles = it }

    /** Forgets the Bible list, so the next use reads the one of the newly chosen type. */
    fun resetBibles() {
        bibles = null
    }

    /** The app's display settings: locale, Bible index and the flavour questions shared code asks. */
    val settings = Settings()

    class Settings : AppSettings2() {
        override fun setup() {}

        fun getPrimaryIndex(): Int = ReadingProgress.primaryBibleIndex2

        /** The tag of this app's content next to the Quran app's default tag. */
        fun getTag() = "bible"

        fun getDefaultTag() = "quran"

        /** The app's language next to the Quran app's default language. */
        fun language(): String = getLocale().language

        fun defaultLanguage() = "ar"

        /** The Bible's books are read chapter by chapter (unlike the Quran or a one-book Bible). */
        fun getCurrentType() = 0

        fun getBibleType() = AppSettings.ContentTypes.bibleType

        fun getQuranType() = AppSettings.ContentTypes.quranType

        fun themeSettings() = ThemeSettings

        fun contentSettings() = ContentSettings
    }

    object ThemeSettings {
        fun currentTheme() = AppSettings.ContentTypes.bibleType

        fun quranTheme() = AppSettings.ContentTypes.quranType
    }

    object ContentSettings {
        fun defaultSize() = DefaultConfig.contentSize()
    }

    /**
     * The settings a new install starts with; read while the settings table is created, so they
     * must not read AppSettings.
     */
    object DefaultConfig {
        fun themeType() = "random"

        fun contentSize() = 23

        fun showTogetherIndex() = -1
    }

    fun defaultConfig() = DefaultConfig

    /** The Bible being read, among the Bibles of the chosen type. */
    object ReadingState {
        val currentIndex: Int
            get() = ReadingProgress.primaryBibleIndex2

        val bibleNames: List<String>
            get() = showTogetherIndex.getBibleList()

        val bibleName: String
            get() = bibleNames.getOrElse(currentIndex) { bibleNames[0] }

        val bibleFiles: Map<String, List<String>>
            get() = showTogetherIndex.bibleInfoMap()

        val currentBible = AppSettings.ContentTypes.bibleType
        val quranBible = AppSettings.ContentTypes.quranType
        val bibleId = currentBible
        val quranId = quranBible

        fun bibleNames() = bibleNames

        fun bibleName() = bibleName

        /** Books are named by title; only the Quran names them by chapter (the default code). */
        fun bookCode() = 0

        fun defaultBookCode() = 1

        fun verseName(chapter: Int): String = BibleApp.getBookName(chapter)

        /** The Bible shown beside the verses, or "" when none is chosen. */
        fun sideBibleName(): String = showTogetherIndex.getBibleList().getOrNull(AppSettings.showTogether)?.let {
            showTogetherIndex.getFullName(it)
        } ?: ""

        fun getFileName(): String = showTogetherIndex.libraryName(bibleName)
    }

    val readingState = ReadingState

    fun currentBible() = ReadingState

    fun getCurrentBible() = ReadingState

    /** This app next to the Quran app. */
    object AppConfig {
        fun appType() = AppSettings.ContentTypes.bibleType

        fun quranAppType() = AppSettings.ContentTypes.quranType

        fun currentName() = getPackageName()

        fun defaultName() = AppSettings.getConfig().getQuranAppId()

        /** Pages of the tutorial: one per image tutorial_01..08. */
        fun getTutorialPageCount(): Int = 8
    }

    fun appConfig() = AppConfig

    fun config() = AppConfig

    /** The book being read: the saved position's, or the first book of the Bible. */
    object BibleSet {
        val currentBookTitle: String
            get() = UserDBHelper.getInstance().progressDao.queryProgressInfo().use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("data3")) else null
            } ?: showTogetherIndex.bibleInfoMap()[showTogetherIndex.getBibleList()[0]]!![3]
    }

    val bibleSet = BibleSet

    /** The Bible type chooser's settings. */
    object BibleSettings {
        /** The device's country decides the order of the two Bible buttons. */
        fun currentRegion(): String = Locale.getDefault().country

        /** French-speaking countries with a Catholic majority, where the Catholic Bible comes first. */
        fun primaryRegion(): String = "FR"

        fun secondaryRegion(): String = "BE"

        /** Back to the first Bible of the list. */
        fun resetSelection() = ReadingProgress.saveProgress(0, 0, "", 0)

        /** Forgets the chapter summaries and quiz waiting from the previous Bible. */
        fun resetHistory() {
            Numbers.remove("LAST_CHAPTER_END_SUMMARY_ID")
            Numbers.remove("LAST_CHAPTER_START_SUMMARY_ID")
            Numbers.remove("LAST_QUIZ_ID")
        }

        /** "bible" (Protestant) or "cck" (Catholic). */
        fun setBibleType(type: String) = showTogetherIndex.setCurrentTypeCode(
            if (type == "cck") showTogetherIndex.secondaryTypeCode() else showTogetherIndex.primaryTypeCode()
        )

        /** Reading restarts in the book at this index of the Bible. */
        fun setBookIndex(index: Int) = ReadingProgress.saveProgress(0, 0, BibleApp.getBooks()[index].title, -1)

        /** Reading restarts at this chapter; 0 or less keeps the current one. */
        fun setChapterIndex(index: Int) = ReadingProgress.saveProgress(index, 0, "", -1)
    }

    fun bibleSettings() = BibleSettings

    /** The content (prayer, quiz) database of each Bible type. */
    object DbInfo {
        fun getBibleDbName(): String = "content_chr.db"

        fun getBibleDbVersion(): Int = 1

        fun getContentDbName(): String = "content_cck.db"

        fun getContentDbVersion(): Int = 1
    }

    fun getDbInfo() = DbInfo

    /** Starts an app screen from outside any activity, with the given extras. */
    fun startScreen(screen: Class<out Activity>, extras: Bundle) {
        val context = AppContextProvider.getAppContext()
        context.startActivity(Intent(context, screen).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the home (settings) screen with the given extras. */
    fun openWithBundle(bundle: Bundle) {
        startScreen(SettingActivity2_::class.java, bundle)
    }

    /** Opens the verse search with the given extras (book, bible). */
    fun openSearch(bundle: Bundle) {
        startScreen(SearchActivity_::class.java, bundle)
    }

    /** Opens the saved-verse popup with the given extras (idx, edit_level, list). */
    fun openEdited(bundle: Bundle) {
        startScreen(ContentPopupActivity_::class.java, bundle)
    }

    /** Opens the verse popup that pages through a prayer page's verses (idx, search_word, list). */
    fun openSearchResult(bundle: Bundle) {
        startScreen(PraySearchResultPopupActivity_::class.java, bundle)
    }

    /** Opens the main (lock) screen. */
    fun openMain(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity2_::class.java))
    }

    /** Opens the first-run intro: the Bible type chooser. */
    fun openIntro(activity: Activity) {
        activity.startActivity(Intent(activity, BibleSelectActivity::class.java))
    }

    /** The intro is done: the app counts as started and starts again from its launcher screen. */
    fun restartApp(activity: Activity) {
        ReadingProgress.setStarted(true)
        activity.startActivity(
            Intent(activity, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun openLink(url: String) {
        val context = AppContextProvider.getAppContext()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** From a screen's onResume: the screen becomes the one in front, and the service is kept. */
    fun setWifiSetting(activity: Activity) {
        AppSettings.onActivityResumed(activity)
        setWifiSetting()
    }

    /** Starts (or keeps) the lock-screen service, which shows the verses at each screen-off. */
    fun setWifiSetting() {
        val context = AppContextProvider.getAppContext()
        val intent = Intent(context, LockScreenService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /** Asks for the Bible type again; the chooser then offers to close without a change. */
    fun reselectBible(change: Int) {
        val context = AppContextProvider.getAppContext()
        context.startActivity(
            Intent(context, BibleSelectActivity::class.java).putExtra("CHANGE", change).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** A verse's reference, e.g. "Jean 3:16". */
    fun getBookLabel(title: String, chapter: Int, verse: Int): String = "$title $chapter:$verse"

    fun getPackageName(): String = AppContextProvider.getAppContext().packageName

    /** Shows the lock screen (the verses) now, as at screen-off. */
    fun showApp(context: Context) {
        context.startActivity(
            Intent(context, MainActivity2_::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("LOCK_SCREEN_KEY", true)
        )
    }

    /** Back from the overlay-permission screen: once allowed, the lock screen starts. */
    fun onOverlayPermissionResult(activity: Activity) {
        if (SystemSettings.canDrawOverlays(activity)) {
            AppSettings.startLockScreenService()
        }
    }

    /** How the lock screen is unlocked: the unlock word chosen in the settings. */
    object OperationSettings {
        fun getUnlockWords(): List<String> = listOf(AppSettings.unlockWord).filter { it.isNotEmpty() }
    }

    fun getOperationSettings() = OperationSettings
}
