/*
 * Drives the top action bar of the main reading screen: it themes the bar's views, keeps the date
 * line in step with the clock, labels the book, verse and Bible buttons, and turns button clicks
 * into dialogs, searches, shares and activity launches on the attached fragment. A caller must
 * assign every lateinit view and call attachFragment before initView, because initView and
 * refreshView read those views and the fragment straight away. refreshView reads a remote-config
 * entry into the icon fields and then uses ShareLinkHelper's stored counters to decide whether the
 * promotional icon and its text bubble are shown. Dialog listeners call back into the fragment's
 * primary content adapter and into BibleRepository, so the labels set here follow the lists loaded
 * there.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bumptech.glide.Glide as ImageLoader
import com.google.gson.Gson

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

import lib.bible.MainFragment
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.popup.DialogSelectBible
import lib.bible.pray.DialogSelectPray
import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySettingActivity

/**
 * Every member is open, so a subclass can replace any view binding or click handler.
 */
open class MainActionBar {

    /**
     * Set through attachFragment; almost every method reads it, and reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    open lateinit var fragment: MainFragment
    /**
     * Assigned by bindCurrentItem; openBookSearch, showVerseDialog and the default pray branch
     * read it.
     */
    open lateinit var currentItem: BookItem

    /**
     * Substring matched against installed package names by launchCalendarApp, in the same way
     * clockTag is used by launchClockApp.
     */
    private val calendarTag = "calendar"
    /**
     * Reassigned on every loadRemoteConfig call.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    private val clockTag = "clock"
    open lateinit var layoutDateTime: LinearLayout
    open lateinit var buttonSearch: ImageButton
    open lateinit var buttonFavorite: ImageButton
    open lateinit var buttonSetting: ImageButton
    open lateinit var buttonDelivery: ImageButton
    open lateinit var textClock: TextClock
    open lateinit var textDate: TextView
    open lateinit var layoutBook: LinearLayout
    open lateinit var textButtonBook: TextView
    open lateinit var downButtonBook: ImageView
    open lateinit var textButtonVerse: TextView
    open lateinit var downButtonVerse: ImageView
    open lateinit var buttonEditedList: LinearLayout
    open lateinit var iconEditedList: ImageView
    open lateinit var textButtonEditedList: TextView
    open lateinit var buttonTextBible: TextView
    open lateinit var downButtonBible: ImageView
    open lateinit var buttonSideBible: LinearLayout
    open lateinit var buttonTextSideBible: TextView
    open lateinit var downButtonSideBible: ImageView
    /**
     * iconImg, iconUrl and iconText are filled from the remote config; an empty iconUrl stops both
     * open-link handlers from opening anything.
     */
    open var iconImg = ""
    open var iconUrl = ""
    open var iconText = ""

    open var isShowIcon = false
    /**
     * wantDay and maxCount come from the remote config and are passed to ShareLinkHelper in
     * refreshView.
     */
    open var  wantDay:Int = 0
    open var maxCount:Int =0

    open lateinit var layoutCoupang: ConstraintLayout
    open lateinit var textCoupang: ConstraintLayout
    open lateinit var gotoCoupang: ImageView
    open lateinit var textIcon: TextView

    /**
     * Call this once, after the views and fragment are set. The steps run in order: the clock
     * listener, delivery visibility, theme, side Bible visibility, then refreshView, which reads
     * remote config and may load the icon image.
     */
    open fun initView() {

        textClock.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                Logger.debug("JHCHOI_TIME", "afterTextChanged")
                // Rebuilds the date line on every clock text change, so the date rolls over
                // together with the clock.
                textDate.text = formatDateLine(System.currentTimeMillis())
            }
        })
        hideDeliveryIfNoData()
        applyTheme()
        updateSideBibleVisibility()
        refreshView()
    }

    open fun attachFragment(fragment: MainFragment) {
        this.fragment = fragment
    }

    // Opens the first installed app whose package name contains the given text
    private fun launchPackageContaining(contains: String) {
        // With no context, the fragment is detached, so nothing is launched.
        val pm = fragment.context?.getPackageManager() ?: return

        val mainIntent = Intent(Intent.ACTION_MAIN)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The scan walks installed packages in the order the package manager returns them and
        // stops at the first one that has a launch intent. The match is case-sensitive.
        val packages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES)
        for (pack in packages) {
            if (pack.packageName.contains(contains, ignoreCase = false)) {
                val clockIntent = pm.getLaunchIntentForPackage(pack.packageName)
                if (clockIntent != null) {
                    // If the context went away between the checks, the method returns without
                    // launching.
                    fragment.context?.startActivity(clockIntent) ?: return
                    break
                }
            }
        }
    }

    open fun showBibleDialog() {
        val dialog = DialogSelectBible()
        dialog.withFragment(fragment)
        dialog.withSelectListener(object : DialogSelectBible.BibleSelectListener {
            override fun onBibleSelected(position: Int) {
                // Loads every book of the Bible picked at this position and replaces the primary
                // adapter's book list.
                val bibleName = AppSettings3.instance.currentBible().bibleNames()[position]
                val items = BibleSourceFactory.getDataSource(bibleName).getAllBooks()
                fragment.getPrimaryContentSub().getAdapter().setBookList(items)
            }
        })
        dialog.withConfirmListener(object : DialogSelectBible.ConfirmListener {
            override fun onConfirm() {
                // On confirm, the first edited list (index 0) is shown, and the label reads 1 of
                // the list count.
                val list = BibleRepository.getBookList()
                val items = BibleRepository.getBookItems(0)
                fragment.getPrimaryContentSub().getAdapter().setEditedList(items)
                textButtonEditedList.text = String.format(fragment.getString(R.string.view_list), 1, list.size)
            }
        })
        dialog.show()
    }

    open fun showJumpDialog(v: View) {
        val dialog = BookSelectDialog()
        dialog.withItem(fragment.getPrimaryContentSub().getCurrentItem())
        dialog.withListener(object : BookSelectDialog.BookSelectListener {
            override fun onBookSelected(book: String, chapter: Int, verse: Int) {
                // Only after this check is the fragment moved to the chosen book, chapter and
                // verse.
                if (book == null) { return }
                fragment.jumpContent(book, chapter, verse)
            }
        })
        dialog.show()
    }

    open fun toggleFavorite() {
        // addFavorite reports whether the item is now a favorite, and that result sets both the
        // button state and which toast appears.
        val selected = BibleRepository.addFavorite(fragment.getPrimaryContentSub().getCurrentItem())
        setFavoriteSelected(selected)
        if (selected) {
            ToastUtil.show(R.string.favorite_saved, 0)
        } else {
            ToastUtil.show(R.string.favorite_deleted, 0)
        }
    }

    open fun showPrayDialog() {
        Logger.debug("GHLEE", "버튼 눌림")
        val dialog = DialogSelectPray()
        // The dismiss callback runs after the dialog closes, so the fragment is checked again here
        // before any activity is started.
        dialog.addDismissListener { type ->
            if (this::fragment.isInitialized) {
                Logger.debug("GHLEE", "it -> $type")
                when (type.type) {
                    PrayActivity.getSetting() -> {
                        this@MainActionBar.fragment.startActivity(Intent(this@MainActionBar.fragment.activity, PraySettingActivity::class.java))
                    }

                    PrayActivity.getTypeQuiz() -> {
                        Analytics.logEvent("delivery_quiz_action_click")
                        this@MainActionBar.fragment.quizCalback?.onQuizClick()
                    }

                    PrayActivity.getTypeSummary() -> {
                        // A category code of "154" opens PrayActivity with only the category code;
                        // any other summary code goes to the fragment's chapter callback with
                        // false.
                        if (type.categoryCode.equals("154")) {
                            val activity = Intent(this@MainActionBar.fragment.activity, PrayActivity::class.java)
                            // PrayActivity is only opened when the data source holds at least one
                            // book.
                            if (BibleApp.dataSource.getAllBooks().getOrNull(0) != null) {
                                activity.putExtra("category_code", type.categoryCode)
                                this@MainActionBar.fragment.startActivity(activity)
                            }
                        } else {
                            Analytics.logEvent("delivery_Chapter_summary_action_click")
                            this@MainActionBar.fragment.quizCalback?.onChapterClick(false)
                        }
                    }

                    else -> {
                        // For the remaining types, both book extras carry the current item's book
                        // id, so currentItem must be bound before this branch runs.
                        val activity = Intent(this@MainActionBar.fragment.activity, PrayActivity::class.java)
                        if (BibleApp.dataSource.getAllBooks().getOrNull(0) != null) {
                            activity.putExtra("category_code", type.categoryCode)
                            // 151 and 153 show the current book, as the reading screen's info and content buttons do.
                            activity.putExtra("book_id", currentItem.book.getBookId())
                            activity.putExtra("content_book_id", currentItem.book.getBookId())
                            this@MainActionBar.fragment.startActivity(activity)
                        }
                    }
                }
            }
        }
        // The dialog is shown only when a fragment is attached and its activity still exists.
        if (this::fragment.isInitialized) {
            fragment.activity?.supportFragmentManager?.let { dialog.show(it, "DialogPray") }
        }
    }

    /**
     * Passes the current title and the current Bible name to the search screen.
     */
    open fun openBookSearch(v: View) {
        val bundle = Bundle()
        bundle.putString("book", currentItem.getTitle())
        bundle.putString("bible", AppSettings3.instance.currentBible().bibleName())
        AppSettings3.instance.openSearch(bundle)
    }

    open fun openEditedList(v: View) {
        val bundle = Bundle()
        // The current item list is put in the bundle, and the CLICK_ICON flag is false here.
        bundle.putSerializable("current_item_list", fragment.getPrimaryContentSub().getCurrentItemList() as Serializable?)
        bundle.putBoolean("CLICK_ICON", false)

        // The hosting activity is finished before the new screen opens with the bundle.
        fragment.activity?.finish()
        AppSettings3.openWithBundle(bundle)
    }

    open fun shareApp() {
        // The share text is built from the google_url_1 string and offered through the system
        // chooser.
        val myIntent = Intent(Intent.ACTION_SEND)
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        myIntent.setAction(Intent.ACTION_SEND)
        myIntent.type = "text/plain"
        myIntent.putExtra(Intent.EXTRA_TEXT , ShareLinkHelper.buildShareText(fragment.requireContext(), fragment.getString(R.string.google_url_1)))
        fragment.startActivity(Intent.createChooser(myIntent, fragment.resources.getString(R.string.des_select_app_for_share)))
    }

    open fun openIconUrl(view: View) {
        // The helper is reset on every tap, even when no URL is set.
        ShareLinkHelper.reset()
        if (iconUrl != ""){ AppSettings3.instance.openLink(iconUrl) }
    }

    open fun showFavoriteDialog(v: View) {
        // With no current item, a toast is shown and no dialog opens.
        val book = fragment.getPrimaryContentSub().getCurrentItem()
        if (book != null) {
            val dialog = EditedListDialog()
            dialog.withBook(book)
            dialog.withListener(object : EditedListDialog.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    val list = BibleRepository.getBookList()
                    val items = BibleRepository.getBookItems(position)

                    // An empty list at the chosen position leaves both the adapter and the label
                    // as they were. For position 2 in a list of 5, the label gets 3 and 5.
                    if (items.size > 0) {
                        fragment.getPrimaryContentSub().getAdapter().setEditedList(items)
                        textButtonEditedList.text = String.format(fragment.getString(R.string.view_list), position + 1, list.size)
                    }
                }
            })
            dialog.show()
        } else {
            ToastUtil.show(R.string.err_no_favorite_items, 0)
        }
    }

    /**
     * Unlike openIconUrl, the helper is reset only when a URL is present.
     */
    open fun openIconUrlIfSet() {
        if (!iconUrl.equals("")) {
            ShareLinkHelper.reset()
            AppSettings3.instance.openLink(iconUrl)
        }
    }

    open fun openSettings(view: View) {
        DialogHelper.showSubjectSelectDialog(fragment)
    }

    open fun launchClockApp() { launchPackageContaining(clockTag) }

    open fun launchCalendarApp() { launchPackageContaining(calendarTag) }

    /**
     * Applies ThemeManager's icons and colors to every bar view. Each tint is cleared before the
     * primary color is set.
     */
    fun applyTheme() {
        ThemeManager.applyActionBarBackground(layoutDateTime)
        buttonSearch.setImageResource(ThemeManager.searchIconDrawable)
        buttonFavorite.setImageResource(ThemeManager.favoriteButtonIcon)
        buttonSetting.setImageResource(ThemeManager.settingButtonDrawable)
        buttonDelivery.setImageResource(ThemeManager.deliveryIconDrawable)

        textClock.setTextColor(ThemeManager.getTextClockColors())
        FontUtil.setFont(textClock, "font/Barlow-Medium.ttf")
        textDate.setTextColor(ThemeManager.getTextDateColors())
        textButtonBook.setTextColor(ThemeManager.getDownButtonTextColors())
        textButtonVerse.setTextColor(ThemeManager.getDownButtonTextColors())
        textButtonEditedList.setTextColor(ThemeManager.getDownButtonTextColors())
        buttonTextBible.setTextColor(ThemeManager.getDownButtonTextColors())
        buttonTextSideBible.setTextColor(ThemeManager.getDownButtonTextColors())
        downButtonBook.clearColorFilter()
        downButtonVerse.clearColorFilter()
        iconEditedList.clearColorFilter()
        downButtonBible.clearColorFilter()
        downButtonSideBible.clearColorFilter()
        downButtonBook.setColorFilter(ThemeManager.primaryColor)
        downButtonVerse.setColorFilter(ThemeManager.primaryColor)
        iconEditedList.setColorFilter(ThemeManager.primaryColor)
        downButtonBible.setColorFilter(ThemeManager.primaryColor)
        downButtonSideBible.setColorFilter(ThemeManager.primaryColor)

        // The icon layout and its text bubble are raised above their siblings so the bar's other
        // views do not cover them.
        layoutCoupang.bringToFront()
        textCoupang.bringToFront()
    }

    open fun showVerseDialog(v: View) {
        val dlg = VersePickerDialog(fragment.requireContext())
        dlg.setListener(object : VersePickerDialog.OnVerseSelectedListener {
            override fun onVerseSelected(book: Book?, chapter: Int, verse: Int) {
                // If the picker returns no book, the jump stays in the current item's title.
                fragment.jumpContent(book?.title ?: currentItem.getTitle(), chapter, verse)
            }
        })
        dlg.show()
    }

    /**
     * The delivery button is hidden only when ContentDatabase has no instance; this method never
     * makes it visible again.
     */
    fun hideDeliveryIfNoData() {
        if (ContentDatabase.getInstance() == null) {
            buttonDelivery.visibility = View.GONE
        }
    }

    open fun setFavoriteSelected(selected: Boolean) {
        buttonFavorite.isSelected = selected
    }

    /**
     * Favorite state is looked up for the primary content's current item, using the edited-items
     * maximum count.
     */
    open fun updateFavoriteState(bookItem: BookItem) {
        val favorite = BibleRepository.isFavorite(EditedItemsDao.Limits.maxCount, fragment.getPrimaryContentSub().getCurrentItem())
        setFavoriteSelected(favorite)
    }

    /**
     * Fills the icon fields from a remote-config JSON entry. Any exception, including a null icon
     * string hitting the !! assertions, ends in the catch block, which hides the icon and marks it
     * shown.
     */
    private fun loadRemoteConfig(){
       try {
           remoteConfig = FirebaseRemoteConfig.getInstance()
           remoteConfig!!.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())

           // fetchAndActivate returns a Task without waiting, so the getString below reads
           // whatever values are active at that moment.
           remoteConfig!!.fetchAndActivate()

           // The config key is the last segment of the app's package name plus "_icon"; for
           // example "a.b.reader" gives "reader_icon".
           val packetName = AppContextProvider.getAppContext().packageName.split(".")
           val configName = packetName[packetName.size-1] + "_icon"
           val appConfig: String = remoteConfig!!.getString(configName)
           var name = ""
           Logger.debug("gmldus","bannerConfigure    $appConfig")
           // The loop copies the config string one character at a time, so name ends up equal to
           // appConfig.
           for (i in appConfig.indices) {
               name += appConfig[i]
           }
           Logger.debug("gmldus","configName   ::   [$configName]   내용 ::  $name")

           val adConfig = Gson().fromJson<AdConfig>(name, AdConfig::class.java)
           if (adConfig != null) {
               Logger.debug("gmldus","adConfig.is_show_icon   ${adConfig.showIcon}" +
                       "\nadConfig.icon_img   ${adConfig.iconImg}" +
                       "\nadConfig.icon_url   ${adConfig.iconUrl}" +
                       "\nadConfig.icon_txt     ${adConfig.iconText}" +
                       "\nadConfig.txt_want_day     ${adConfig.wantDay}" +
                       "\nadConfig.txt_max_count    ${adConfig.maxCount}")
               isShowIcon = adConfig.showIcon
               iconImg =  adConfig.iconImg!!
               iconUrl =  adConfig.iconUrl!!
               iconText =  adConfig.iconText!!
               wantDay =  adConfig.wantDay
               maxCount =  adConfig.maxCount
               // When the icon is turned off, the helper is marked as shown, the same as in the
               // null and error paths.
               if (!isShowIcon) { ShareLinkHelper.markShown() }
           } else {
               isShowIcon = false
               ShareLinkHelper.markShown()
           }
       }
       catch (e:Exception){
           Log.d("MainActionbar", "FirebaseRemoteConfig  error   :::   $e")
           isShowIcon = false
           ShareLinkHelper.markShown()
       }
    }

    /**
     * loadRemoteConfig must run first, because every branch below depends on isShowIcon, wantDay
     * and maxCount.
     */
    open fun refreshView() {
        loadRemoteConfig()
        // Visit counts below 2 reset the helper before the checks below.
        if (ShareLinkHelper.getVisitCount() < 2) { ShareLinkHelper.reset() }
        Logger.debug("gmldus","isShowicon   $isShowIcon")
        if (!isShowIcon) {
            layoutCoupang.visibility = View.GONE
            textCoupang.visibility = View.GONE
        } else {
            ImageLoader.with(fragment).load(iconImg)
                    .placeholder(R.drawable.defult_img)
                    .error(R.drawable.defult_img)
                    .fallback(R.drawable.defult_img)
                    .into(gotoCoupang)
            textIcon.setText(iconText)

            // The show count is first set to wantDay when it is zero, and set again whenever it
            // differs. After these two lines it always equals wantDay.
            if (ShareLinkHelper.getShowCount() == 0) { ShareLinkHelper.setShowCount(wantDay) }
            Logger.info("gmldus", "txtMaxCount    $maxCount")
            ShareLinkHelper.setWantDay(wantDay)
            ShareLinkHelper.setMaxCount(maxCount)

            if (ShareLinkHelper.getShowCount() != wantDay) { ShareLinkHelper.setShowCount(wantDay) }
            // Dates are compared as yyyyMMdd integers, which sort in the same order as the days.
            // On a later day than the stored last date, the visit count is raised back to
            // maxCount.
            if (ShareLinkHelper.getVisitCount() < maxCount) {
                val dateFormat = SimpleDateFormat("yyyyMMdd")
                val dateToday = Date()
                val today: Int = dateFormat.format(dateToday).toInt()
                if (today > ShareLinkHelper.getLastDate().toInt()) {
                    ShareLinkHelper.setVisitCount(maxCount)
                }
            }
            // A visit count below 2 hides both the icon and the bubble. Otherwise the icon is
            // shown, and the bubble shows only when the helper allows it.
            if ((ShareLinkHelper.getVisitCount() < 2)) {
                layoutCoupang.visibility = View.GONE
                textCoupang.visibility = View.GONE
            } else {
                layoutCoupang.visibility = View.VISIBLE
                if (ShareLinkHelper.isAllowed()) {
                    textCoupang.visibility = View.VISIBLE
                    // The bubble hides itself after 7000 ms.
                    Handler().postDelayed({ textCoupang.visibility = View.GONE }, 7000)
                } else {
                    textCoupang.visibility = View.GONE
                }
            }
        }
    }

    // Date followed by the weekday, with the weekday's first letter in upper case
    private fun formatDateLine(currentTimeMillis: Long): String {
        // Both strings come from the fragment's context, so the fragment must be attached. The
        // result is the date and the weekday joined by one space.
        val formattedDate = DateUtils.formatDateTime(fragment.context, currentTimeMillis, DateUtils.FORMAT_SHOW_DATE)
        val week = DateUtils.formatDateTime(fragment.context, currentTimeMillis, DateUtils.FORMAT_SHOW_WEEKDAY)
        val weekday = week.substring(0, 1)
        val formatter = Regex(weekday)
        val modifiedDate = formatter.replace(week, weekday.uppercase())
        return String.format("%s %s", formattedDate, modifiedDate)
    }

    /**
     * Shows selectedVerseListCode + 1 out of the list size; for an empty list the label stays as
     * it is.
     */
    open fun updateListText(selectedVerseListCode: Int) {
        val list = BibleRepository.getBookList()
        if (list.size > 0) {
            textButtonEditedList.text = String.format(fragment.getString(R.string.view_list), selectedVerseListCode + 1, list.size)
        }
    }

    /**
     * Stores the item and relabels the bar based on the reading mode: the first mode shows the
     * book and verse buttons, and any other mode shows the edited-list button with the favorite
     * text.
     */
    open fun bindCurrentItem(item: BookItem) {
        currentItem = item

        val title = currentItem.getTitle()
        val chapter = currentItem.getChapter()
        val verse = currentItem.getVerse()
        if (ReadingProgress.getCurrentType() == EditedItemsDao.Mode.firstMode) {
            // When the current book code equals the default, the book button shows verseName of
            // the chapter and the verse button shows only the verse. Otherwise they show the title
            // and chapter:verse, such as 3 and 16 giving "3:16".
            if (AppSettings3.instance.currentBible().bookCode() == AppSettings3.instance.currentBible().defaultBookCode()) {
                Logger.debug("gmllldus", "it  id   " + currentItem.getChapter())
                textButtonBook.text = AppSettings3.instance.currentBible().verseName(currentItem.getChapter())
                textButtonVerse.text = verse.toString()
            } else {
                textButtonBook.text = title
                textButtonVerse.text = chapter.toString() + ":" + verse
            }
            try {
                // Titles of 20 or more characters keep their first 19 and gain "..", so a
                // 25-character title becomes 21 characters.
                if (textButtonBook.text.length >= 20) { textButtonBook.text = textButtonBook.text.subSequence(0, 19).toString() + ".." }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            buttonTextBible.text = AppSettings3.instance.currentBible().bibleName()
            layoutBook.visibility = View.VISIBLE
            buttonEditedList.visibility = View.GONE
        } else {
            buttonTextBible.setText(R.string.favorite_text)
            layoutBook.visibility = View.GONE
            buttonEditedList.visibility = View.VISIBLE
        }
    }

    open fun updateSideBibleText() {
        // A showTogether value of -1 or below leaves the side Bible label unchanged;
        // updateSideBibleVisibility uses the same threshold to hide the button.
        if (AppSettings.showTogether > -1) {
            buttonTextSideBible.text = AppSettings3.instance.currentBible().sideBibleName()
        }
    }

    open fun updateSideBibleVisibility() {
        if (AppSettings.showTogether > -1) {
            buttonSideBible.visibility = View.VISIBLE
        } else {
            buttonSideBible.visibility = View.GONE
        }
    }
}
