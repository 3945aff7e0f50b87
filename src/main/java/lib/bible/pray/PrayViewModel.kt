/*
 * Runs a prayer and quiz screen. The current pray row and quiz row are held in LiveData, and
 * one-shot outcomes go out as PrayEvent values on a SharedFlow. Pray rows come from two sources.
 * One is a queued category map, which initPrayGroup hands to loadPray to drain front to back. The
 * other is single ContentDatabase lookups by category, unit, book or id, most of them gated on a
 * UserDBHelper record. Quizzes run as loadQuiz, then repeated requestNextQuiz calls until the list
 * runs out, then finishQuiz. Completion calls donePray or donePrayEmotion, which record the
 * current row and emit PrayDelivered or PrayIdle.
 */
package lib.bible.pray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale
import unnamed.DailyPray
import unnamed.Analytics
import unnamed.Logger
import unnamed.DailyPrayList
import unnamed.BibleApp
import unnamed.ContentDatabase
import unnamed.ReadingProgress
import unnamed.UserDBHelper

class PrayViewModel : ViewModel() {
    /**
     * Index of the next quiz to show. requestNextQuiz post-increments it, so after item 0 is shown
     * it holds 1; storeQuiz relies on that offset.
     */
    var quizIndex: Int = 0
    /**
     * Null until a loadQuiz call finds rows; each row maps column names such as "id" and
     * "category_code" to values.
     */
    var quizList: List<Hashtable<String, String?>>? = null
    /**
     * Set only by loadQuiz(itemId) when a group is found; while true, storeQuiz saves the current
     * quiz id and finishQuiz clears it.
     */
    var quizFromAuto: Boolean = false
    /**
     * Holds the same map object as the DailyPrayList passed to initPrayGroup, so loadPray's
     * removals also change that container. The first key is the category being drained.
     */
    var prayMap: LinkedHashMap<Int, ArrayList<DailyPray>>? = null
    /**
     * Numeric category code of the last pray shown by loadPray, or 0 when the code is missing or
     * not numeric.
     */
    var lastCategoryCode = 0
    /**
     * Added to by callers and passed to ReadingProgress.refreshBible in finishQuiz; both loadQuiz
     * overloads and both jumpPrayContent overloads reset it to 0.
     */
    var verseCount = 0
    var nextTotalCount = 0
    var prevTotalCount = 0
    /**
     * Only initBtnCount resets this; the next and previous totals are not reset anywhere in this
     * class.
     */
    var nextOrPrevCount = 0
    sealed class PrayEvent {
        class PrayDelivered(val categoryCode: String?, val type: String?): PrayEvent()
        class DailyPrayShown(val dateStr: String): PrayEvent()
        class PrayIdle: PrayEvent()
        /**
         * finishWithAd is true only when sent from finishQuiz; the loadPray and finishWidthAd
         * paths send false.
         */
        class PrayFinished(val finishWithAd: Boolean, val categoryCode: String?, val type: String?): PrayEvent()
        /**
         * progressCount is quizIndex after the increment, so it is 1-based: showing the third of
         * five quizzes sends (5, 3).
         */
        class QuizProgress(val totalCount: Int, val progressCount: Int): PrayEvent()
    }

    private val _prayContent = MutableLiveData<Hashtable<String, String?>>()
    private val _prayQuiz = MutableLiveData<Hashtable<String, String?>>()

    val prayContent: LiveData<Hashtable<String, String?>>
        get() = _prayContent

    val prayQuiz: LiveData<Hashtable<String, String?>>
        get() = _prayQuiz

    var _datestr = MutableLiveData<String>()
    val datestr: LiveData<String>
        get() = _datestr

    var _quizstep = MutableLiveData<Int>()
    val quizstep: LiveData<Int>
        get() = _quizstep

    var _emotionstep = MutableLiveData<Int>()
    val emotionstep: LiveData<Int>
        get() = _emotionstep

    var _userSelectEmotion = MutableLiveData<String>()
    val userSelectEmotion: LiveData<String>
        get() = _userSelectEmotion

    /**
     * No replay is configured, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _flowEvent = MutableSharedFlow<PrayEvent>()
    val flowEvent: SharedFlow<PrayEvent> = _flowEvent.asSharedFlow()

    fun plusNextCount() {
        nextTotalCount += 1
    }

    fun plusPrevCount() {
        prevTotalCount += 1
    }

    fun plusBtnCount() {
        nextOrPrevCount += 1
    }

    fun plusVerseCount(count: Int) {
        verseCount += count
    }

    fun initBtnCount() {
        nextOrPrevCount = 0
    }

    fun setDateStr(date: String) {
        _datestr.value = date
    }

    fun setEmotionStep(step: Int) {
        _emotionstep.value = step
    }

    fun setQuizStep(step: Int) {
        _quizstep.value = step
    }

    fun setuserSelectEmotion(unitCode: String) {
        _userSelectEmotion.value = unitCode
    }

    fun getAllEmotion(): ArrayList<Hashtable<String, String?>> {
        val contentDatabase = ContentDatabase.getInstance()
        // Falls back to an empty list when no database instance is available.
        return contentDatabase?.getUnits() ?: ArrayList()
    }

    fun initPrayGroup(prayContainer: DailyPrayList) {
        prayMap = prayContainer.prayMap
        // Shows the first queued pray right away, without a delivered event.
        loadPray()
    }

    fun initWithCategoryCode(categoryCode: String) {
        val currentPray = UserDBHelper.getInstance().getCurrentPray(categoryCode)
        if (currentPray != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            // Today's month and day, e.g. "03-07", is used only when the record's fixDate is 1.
            val date = if (currentPray.fixDate == 1) sdf.format(Date()) else ""
            Logger.log("JDOE", "current $currentPray")
            Logger.log("JDOE", "categoryCode $categoryCode")
            // Content is chosen from the record's current position. If no record or no content
            // exists, prayContent keeps its old value.
            val contentMap = ContentDatabase.getInstance()?.getNextContent(categoryCode, date, currentPray.current)
            Logger.log("JDOE", "contentMap $contentMap")
            if (!contentMap.isNullOrEmpty()) {
                setprayContent(contentMap)
            }
        }
    }
    fun initWithEmotionCategoryCode() {
        // Only advances the emotion step; no content is loaded here.
        setEmotionStep(1)
    }
    fun initWithCategoryCodeOnlyEmotion(categoryCode: String, unitCode: String) {
        val currentPray = UserDBHelper.getInstance().getCurrentPray(categoryCode)
        if (currentPray != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            val date = if (currentPray.fixDate == 1) sdf.format(Date()) else ""
            Logger.log("JDOE", "current $currentPray")
            Logger.log("JDOE", "categoryCode $categoryCode")
            // The lookup is limited to unitCode and starts from the record's current position.
            val contentMap = ContentDatabase.getInstance()?.getNextContentInUnit(categoryCode, currentPray.current, unitCode)
            Logger.log("JDOE", "contentMap $contentMap")
            // Unlike initWithCategoryCode, an empty result still replaces the content here; only
            // null leaves it unchanged.
            if (contentMap != null) {
                setprayContent(Hashtable(contentMap))
            }
        }
    }

    // Shows the next queued pray of the first category; empty categories are dropped until none is left.
    fun loadPray(fromDone: Boolean = false) {
        Logger.debug("111111")
        val pray = prayMap

        // With no queue at all, the screen finishes at once.
        if (pray == null) {
            finishWidthAd()
        } else {
            if (pray.keys.isNotEmpty()) {
                val key = pray.keys.first()

                val categoryDailyPrayList = pray[key]
                if (categoryDailyPrayList != null) {
                    if (!categoryDailyPrayList.isNullOrEmpty()) {
                        // prayContent still holds the previous item here, so that item is reported
                        // as delivered before it is replaced.
                        if (fromDone) {
                            val categoryCode = prayContent.value?.get("category_code")
                            if (categoryCode != null) {
                                var type: String? = null
                                ContentDatabase.getInstance()?.getCategory(categoryCode)?.get("type")?.let {
                                    type = it
                                }

                                sendEvent(
                                        PrayEvent.PrayDelivered(
                                                categoryCode = categoryCode,
                                                type = type
                                        )
                                )
                            }

                        }
                        Logger.debug("22222")
                        val item = categoryDailyPrayList.first()
                        // Consumes the queue from the front, so every call shows a different entry
                        // until the list is empty.
                        categoryDailyPrayList.remove(item)

                        _prayContent.value = item.contentMap

                        val categoryCode = item.contentMap["category_code"]


                        Logger.info("DailyPray :: $categoryCode")
                        Analytics.logEvent("delivery_${categoryCode}_by_auto")
                        sendEvent(PrayEvent.DailyPrayShown(item.date))

                        // A code of "12" becomes 12; null or "abc" becomes 0.
                        lastCategoryCode = categoryCode?.toIntOrNull() ?: 0
                    } else {
                        Logger.debug("333333")
                        // Drops the exhausted category and retries with the same fromDone flag.
                        // For example, {3: [], 5: [a]} drops 3 and then shows a; if no keys
                        // remain, it finishes instead.
                        pray.remove(key)

                        // The category type is looked up here but not used.
                        prayContent.value?.get("category_code")?.let { code ->
                            ContentDatabase.getInstance()?.getCategory(code)?.get("type")?.let {
                            }
                        }


                        if (pray.keys.isNotEmpty()) {
                            loadPray(fromDone)
                        } else {
                            finishWidthAd()
                        }
                    }
                }
            } else {
                // An empty map ends the screen, falling back to type "1" when the last content has
                // no category type.
                Logger.debug("44444")
                var type: String? = null
                prayContent.value?.get("category_code")?.let { code ->
                    ContentDatabase.getInstance()?.getCategory(code)?.get("type")?.let {
                        type = it
                    }
                }
                Logger.log("JDOE", "empty data - > ")
                sendEvent(PrayEvent.PrayFinished(
                        false,
                        prayContent.value?.get("category_code"),
                        type ?: "1"
                ))
            }
        }
    }

    fun setprayContent(content: Hashtable<String, String?>) {
        _prayContent.value = content
    }
    fun requestNextQuiz() {
        Logger.debug("Pray requestNextQuiz $quizList")
        setQuizStep(1)
        // The index is bumped even when it is past the end. With three quizzes, calls one to three
        // show items 0 to 2, and the fourth call gets null and finishes.
        val item = if (quizList != null) quizList!!.getOrNull(quizIndex++) else null
        if (item != null) {
            sendEvent(PrayEvent.QuizProgress(quizList?.size ?: 0, quizIndex))

            _prayQuiz.value = item
        }

        if (item == null) {
            finishQuiz()
        }
    }

    fun finishQuiz(showPrayLoading: Boolean = true) {
        // Pushes the accumulated verse count before the finish event is emitted.
        ReadingProgress.refreshBible(verseCount)
        if (quizFromAuto) {
            BibleApp.dataSource.saveLastQuizId(null)
        }

        // The type is always "1" here, and the category comes from the last quiz row shown.
        sendEvent(PrayEvent.PrayFinished(
                true,
                prayQuiz.value?.get("category_code"),
                "1"
        ))
    }

    fun loadQuiz(quizChapter: Int, bookId: Int) {
        // Leaves quizFromAuto as it is, and starts the new list from index 0.
        quizList = ContentDatabase.getInstance()?.getEnabledQuizzes(quizChapter, bookId)
        verseCount = 0
        quizIndex = 0
    }

    fun donePray() {
        val categoryCode = prayContent.value?.get("category_code")
        val id = prayContent.value?.get("id")
        if (categoryCode != null) {
            if (id != null) {
                // Completion is stored against the row's "id" with the current epoch milliseconds;
                // without an id, only analytics is logged.
                UserDBHelper.getInstance().updatePrayDone(categoryCode, id, System.currentTimeMillis())
            }
            Analytics.logEvent("delivery_done")
            Analytics.logEvent("delivery_${categoryCode}_done")
            Logger.log("JDOE", "delivery_${categoryCode}_done")
        }

        val nextSet = prayContent.value?.get("category_code")?.let {
            PrayEvent.PrayDelivered(
                    categoryCode = prayContent.value?.get("category_code"),
                    type = ContentDatabase.getInstance()?.getCategory(it)?.get("type")
            )
        }
        // PrayIdle is sent when no content or category code is present.
        sendEvent(nextSet ?: PrayEvent.PrayIdle())
    }
    fun donePrayEmotion() {
        val categoryCode = prayContent.value?.get("category_code")
        // Emotion rows are recorded by "content_index" instead of "id".
        val id = prayContent.value?.get("content_index")
        if (categoryCode != null) {
            if (id != null) {
                UserDBHelper.getInstance().updateEmotionPrayDone(categoryCode, id, System.currentTimeMillis())
            }
            Analytics.logEvent("delivery_done")
            Analytics.logEvent("delivery_${categoryCode}_done")
            Logger.log("JDOE", "delivery_${categoryCode}_done")
        }

        val nextSet = prayContent.value?.get("category_code")?.let {
            PrayEvent.PrayDelivered(
                    categoryCode = prayContent.value?.get("category_code"),
                    type = ContentDatabase.getInstance()?.getCategory(it)?.get("type")
            )
        }
        sendEvent(nextSet ?: PrayEvent.PrayIdle())
    }

    fun jumpPrayContent(categoryCode: String, quizChapter: Int, bookId: Int) {
        // If nothing matches, the current content stays, but verseCount is still reset.
        ContentDatabase.getInstance()
                ?.getEnabledContentByChapter(quizChapter, bookId, categoryCode)?.let {
                    Logger.log("JDOE", "praycontent -> $it")
                    setprayContent(it)
                }
        verseCount = 0
    }
    /**
     * Same finishing event as loadPray's empty-map case, except the type stays null when no
     * category type is found.
     */
    private fun finishWidthAd() {
        var type: String? = null
        prayContent.value?.get("category_code")?.let { code ->
            ContentDatabase.getInstance()?.getCategory(code)?.get("type")?.let {
                type = it
            }
        }
        sendEvent(PrayEvent.PrayFinished(
                false,
                prayContent.value?.get("category_code"),
                type
        ))
    }

    fun loadQuiz(itemId: Int) {
        verseCount = 0
        // The group supplies both the starting index and the list; if no group is found,
        // quizIndex, quizList and quizFromAuto all keep their old values.
        ContentDatabase.getInstance()?.getQuizGroupById(itemId)?.let {
            quizFromAuto = true
            quizIndex = it.first
            quizList = it.second
        }

    }

    fun storeQuiz() {
        if (quizFromAuto) {
            // Points at the last shown quiz: after item 2 is shown, quizIndex is 3, so item 2's id
            // is saved. Before any quiz is shown, the index is clamped to 0.
            var targetIndex = quizIndex - 1
            if (targetIndex < 0) {
                targetIndex = 0
            }

            quizList?.getOrNull(targetIndex)?.let {
                BibleApp.dataSource.saveLastQuizId(it["id"])
            }
        }
    }

    private fun sendEvent(event: PrayEvent) {
        // Each event gets its own coroutine because emit suspends; tying it to viewModelScope
        // cancels pending emits when the ViewModel is cleared.
        viewModelScope.launch {
            _flowEvent.emit(event)
        }
    }

    fun initWithBookIdToContent(categoryCode: String, bookId: String) {
        // Content is looked up by book and category, but only when the user has a current record
        // for that category.
        val currentPray = UserDBHelper.getInstance().getCurrentPray(categoryCode)
        if (currentPray != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            val date = if (currentPray.fixDate == 1) sdf.format(Date()) else ""
            val contentMap =
                ContentDatabase.getInstance()?.getContentByBookAndCategory(bookId, categoryCode)
            if (contentMap != null) {
                setprayContent(contentMap)
            }
        }
    }

    fun initWithBookId(categoryCode: String, bookId: String) {
        // Loads the same content as initWithBookIdToContent, with logging added; a null result
        // leaves the current content unchanged.
        val currentPray = UserDBHelper.getInstance().getCurrentPray(categoryCode)
        if (currentPray != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            val date = if (currentPray.fixDate == 1) sdf.format(Date()) else ""
            Logger.log("JDOE", "current $currentPray")
            Logger.log("JDOE", "categoryCode $categoryCode")
            val contentMap = ContentDatabase.getInstance()?.getContentByBookAndCategory(bookId, categoryCode)
            if (contentMap != null) {
                Logger.log("JDOE", "contentMap $contentMap")
                setprayContent(contentMap)
            }
        }
    }

    fun jumpPrayContent(contentid: String) {
        // An id with no matching row leaves prayContent as it is, but the verse count is always
        // reset.
        ContentDatabase.getInstance()
                ?.getContentById(contentid)?.let {
                    setprayContent(it)
                }
        verseCount = 0
    }
}
