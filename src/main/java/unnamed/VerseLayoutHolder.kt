/*
 * Shows up to five verse rows inside one container and keeps the list of items it last displayed.
 * Call attach first, to set the fragment and create the item list, then bindViews, to look up the
 * row views, before calling display. display refills the rows, updates the stored chapter and quiz
 * progress, posts quiz and chapter events when items are not in random order, and sets text
 * direction from the locale. A long click on the container shares a link built from the held
 * items.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.data.BookItem

abstract class VerseLayoutHolder {
    // ===============================
    // 📱 Views : 말씀 컨테이너 및 내부 읽기 레이아웃
    // -------------------------------
    lateinit var mContainer: LinearLayout

    /**
     * Five fixed row slots: row N shows the item at list index N-1, so a longer list shows only
     * its first five items.
     */
    lateinit var layout_content1: LinearLayout
    lateinit var text_main_content1: TextView

    lateinit var layout_content2: LinearLayout
    lateinit var text_main_content2: TextView

    lateinit var layout_content3: LinearLayout
    lateinit var text_main_content3: TextView

    lateinit var layout_content4: LinearLayout
    lateinit var text_main_content4: TextView

    lateinit var layout_content5: LinearLayout
    lateinit var text_main_content5: TextView

    // ===============================
    // 🖼️ Fragment & Manager : 전역 리소스
    // -------------------------------
    lateinit var mFragment: MainFragment
    /**
     * Lateinit and read by display and getManager; it must be assigned before display runs, or the
     * access throws.
     */
    lateinit var mBibleDataManager: BibleDataSource

    /**
     * Created empty by attach; display replaces its contents, and the long-click share reads it.
     */
    lateinit var mCurrentItemList: MutableList<BookItem>

    fun getManager() = mBibleDataManager

    /**
     * Null when nothing is held, for example right after attach or after displaying an empty list.
     */
    fun getFirstItem(): BookItem? {
        return if (mCurrentItemList.size > 0) mCurrentItemList.get(0) else null
    }

    /**
     * Returns the live list, not a copy, so a later display changes what callers hold.
     */
    fun getItems() = mCurrentItemList
    /**
     * Stores the list, then hides every row so rows from a longer earlier list do not stay
     * visible; going from 4 items to 2 leaves rows 3 and 4 hidden.
     */
    open fun display(list: List<BookItem>) {
        mCurrentItemList.clear()
        mCurrentItemList.addAll(list)
        hideAllLayouts()

        if (list.size > 0) {
            for ((index, bookItem) in list.withIndex()) {
                // Style is applied before the text is bound for each row.
                applyTextStyle(index)
                bindItem(bookItem, index)
            }
        }

        // Each of the three blocks below looks only at the first item and is skipped when random
        // display order is on.
        run {
            if (!AppSettings.isRandomDisplayOrder) {
                list.getOrNull(0)?.also {
                    Logger.log("GHLEE", "장시작 : chapter -> ${it.chapter} verse -> ${it.verse} ")
                    // Passes when the database instance is null or reports true; only an explicit
                    // false skips the update.
                    if (ContentDatabase.Companion.getInstance()?.hasCategory152() != false) {
                        if (mBibleDataManager.existsChapter(it.chapter, it.verse, it.bookTitle)) {
                            BibleApp.Companion.dataSource.updateLastChapterEnd(it.chapter, it.bookTitle)
                        }
                    }
                }
            }
        }

        run {
            if (!AppSettings.isRandomDisplayOrder) {
                list.getOrNull(0)?.also {
                    if (ContentDatabase.Companion.getInstance()?.hasQuizTable() != false) {
                        // The result drives both the stored quiz update and the posted event.
                        val has = mBibleDataManager.existsChapter(it.chapter, it.verse, it.bookTitle)
                        when {
                            has -> {
                                BibleApp.Companion.dataSource.updateLastQuizId(it.chapter, it.bookTitle)
                            }
                        }
                        // Posted whether or not the chapter ends on this page: it shows or hides the
                        // quiz banner.
                        EventBus.getDefault().post(
                            QuizFlagEvent(has)
                        )

                    }
                }
            }
        }

        // Repeats the chapter check, then copies the last stored chapter item's chapter and book
        // into the chapter start.
        run {
            if (!AppSettings.isRandomDisplayOrder) {
                list.getOrNull(0)?.also {
                    Logger.log("GHLEE", "장끝남 : chapter -> ${it.chapter} verse -> ${it.verse} ")
                    if (ContentDatabase.Companion.getInstance()?.hasCategory152() != false) {
                        if (mBibleDataManager.existsChapter(it.chapter, it.verse, it.bookTitle)) {

                            val old = BibleApp.Companion.dataSource.findLastChapterItem()

                            // Inside this block, it refers to the stored item old, not to the
                            // first shown item.
                            old?.also {
                                BibleApp.Companion.dataSource.updateLastChapterStart(
                                    it.chapter,
                                    it.bookTitle
                                )
                            }
                            Logger.log("GHLEE", "bus 가요")
                        }

                        // Here it is the first shown item again; verse 1 posts the chapter event
                        // whether or not existsChapter returned true.
                        if (it.verse == 1) {
                            EventBus.getDefault().post(
                                ChapterFlagEvent(true)
                            )
                        }
                    }
                }
            }
        }

        // Passes the full list size, counting items past the fifth that have no row.
        mFragment.setVisibleGap1Verse(list.size)

        // Recomputed on each display, so a locale change after bindViews takes effect here; only
        // the Arabic and Hebrew codes give right-to-left.
        language = AppSettings3.settings.getLocale().language
        if (language == "ar" || language == "he") {
            text_main_content1.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content2.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content3.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content4.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content5.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            text_main_content1.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content2.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content3.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content4.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content5.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    /**
     * A row's text is the verse label followed directly by the contents; an index outside 0 to 4
     * changes nothing.
     */
    fun bindItem(bookItem: BookItem, index: Int) {
        val sb = StringBuffer()
        when (index) {
            0 -> {
                layout_content1.visibility = View.VISIBLE
                sb.append(buildVerseLabel(bookItem))
                sb.append(bookItem.contents)
                text_main_content1.text = sb.toString()
            }

            1 -> {
                layout_content2.visibility = View.VISIBLE

                sb.append(buildVerseLabel(bookItem))
                sb.append(bookItem.contents)
                text_main_content2.text = sb.toString()
            }

            2 -> {
                layout_content3.visibility = View.VISIBLE

                sb.append(buildVerseLabel(bookItem))
                sb.append(bookItem.contents)
                text_main_content3.text = sb.toString()
            }

            3 -> {
                layout_content4.visibility = View.VISIBLE

                sb.append(buildVerseLabel(bookItem))
                sb.append(bookItem.contents)
                text_main_content4.text = sb.toString()
            }

            4 -> {
                layout_content5.visibility = View.VISIBLE

                sb.append(buildVerseLabel(bookItem))
                sb.append(bookItem.contents)
                text_main_content5.text = sb.toString()
            }
        }
    }

    /**
     * Assigns the lateinit row views, so it must run before display or hideAllLayouts; it also
     * hides every row and sets text direction from the current locale.
     */
    fun bindViews(container: LinearLayout) {
        language = AppSettings3.settings.getLocale().language
        Logger.log("gmlddus", "type  " + language)

        mContainer = container

        layout_content1 = container.findViewById(R.id.layout_content1)
        text_main_content1 = container.findViewById(R.id.text_main_content1)

        layout_content2 = container.findViewById(R.id.layout_content2)
        text_main_content2 = container.findViewById(R.id.text_main_content2)

        layout_content3 = container.findViewById(R.id.layout_content3)
        text_main_content3 = container.findViewById(R.id.text_main_content3)

        layout_content4 = container.findViewById(R.id.layout_content4)
        text_main_content4 = container.findViewById(R.id.text_main_content4)

        layout_content5 = container.findViewById(R.id.layout_content5)
        text_main_content5 = container.findViewById(R.id.text_main_content5)
        hideAllLayouts()

        if (language == "ar" || language == "he") {
            text_main_content1.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content2.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content3.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content4.textDirection = View.TEXT_DIRECTION_RTL
            text_main_content5.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            text_main_content1.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content2.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content3.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content4.textDirection = View.TEXT_DIRECTION_LTR
            text_main_content5.textDirection = View.TEXT_DIRECTION_LTR
        }
        // The handler returns false, so the long click is not reported as consumed.
        container.setOnLongClickListener {
            onContainerLongClick(it) // 🔹 별도 메서드로 분리
        }
    }

    /**
     * Replaces the item list with a new empty one on each call; the views are left untouched.
     */
    open fun attach(fragment: MainFragment) {
        this.mFragment = fragment
        this.mCurrentItemList = mutableListOf()
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the container.
     */
    fun hideAllLayouts() {
        layout_content1.visibility = View.GONE
        layout_content2.visibility = View.GONE
        layout_content3.visibility = View.GONE
        layout_content4.visibility = View.GONE
        layout_content5.visibility = View.GONE
    }

    /**
     * Reads the size and bold settings on each call, so a changed setting shows on the next
     * display.
     */
    fun applyTextStyle(visibleIndex: Int) {
        val contentSize = AppSettings.contentSize
        val isBold = AppSettings.contentBold

        // 지역 변수로 선언 → TextView 하나만 사용
        val currentTextView = when (visibleIndex) {
            0 -> text_main_content1
            1 -> text_main_content2
            2 -> text_main_content3
            3 -> text_main_content4
            4 -> text_main_content5
            else -> return // 5개 초과 방지
        }

        currentTextView?.apply {
            setTextColor(ThemeManager.mainTextColor)
            // This TextView overload takes the size in scaled pixels (sp).
            setTextSize(contentSize.toFloat())
            if (isBold) {
                FontUtil.setFont(this, "sans-serif-medium", FontUtil.Style.BOLD)
            } else {
                FontUtil.setFont(this, "sans-serif-medium")
            }
        }
    }

    /**
     * In secondMode the label is full, for example book "Genesis", chapter 1, verse 1 gives
     * "Genesis 1:1 ". Otherwise it is "1:1 " only when verseCount is above 1, and empty when
     * verseCount is 1 or less.
     */
    fun buildVerseLabel(
        item: BookItem,
    ): String {
        val sb = StringBuffer()
        if (ReadingProgress.getCurrentType() == EditedItemsDao.Mode.secondMode) {
            sb.append(item.bookTitle)
            sb.append(" ")
            sb.append(item.chapter)
            sb.append(":")
            sb.append(item.verse)
            sb.append(" ")
        } else if (AppSettings.verseCount > 1) {
            sb.append("${item.chapter}:${item.verse} ")
        }
        return sb.toString()
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onPositionChanged(fIndex: Int) {}
    fun release() {}

    /**
     * Set from the locale in bindViews and display, and compared with the right-to-left codes.
     */
    private var language: String = ""

    /**
     * Builds a link from every held item, including any past the fifth row, plus a string
     * resource, and passes it to ShareLinkHelper with the container and Gravity.TOP.
     */
    private fun onContainerLongClick(view: View?): Boolean {
        ShareLinkHelper.share(
            mContainer,
            mFragment.requireContext(),
            ShareLinkHelper.buildLink(
                mFragment.requireContext(),
                mCurrentItemList,
                mFragment.requireContext().getString(R.string.bitly_url_1)
            ),
            Gravity.TOP
        )
        return false
    }
}
