/*
 * Hosts the main reading screen: it inflates the layout, hands itself to four collaborators
 * (primary content, side content, action bar and intro bubbles), and in updateContent pushes the
 * primary content's current items to the others. The collaborators must be assigned before
 * onCreate, and initView needs both the inflated view and bg_main. The working order is therefore:
 * assign, onCreate, onCreateView, initView. subscribeItem is where navigation starts, and on a
 * forward move it may first launch PrayActivity for pending chapter summaries or a quiz.
 */
package lib.bible

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import lib.bible.data.BookItem
import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySummaryFragment

import unnamed.AppSettings
import unnamed.BibleApp
import unnamed.ContentNavigator
import unnamed.QuizIds
import unnamed.IntroBubbleController
import unnamed.Logger
import unnamed.MainActionBar
import unnamed.Numbers
import unnamed.PrimaryContentSub
import unnamed.SideContentSub
import unnamed.ThemeManager
import unnamed.UserDBHelper

open class MainFragment : Fragment() {
    /**
     * Holds the host activity, assigned in onAttach.
     */
    var quizCalback:QuizCallback? = null
    var mBaseView:View? = null
    lateinit var main_layout:ConstraintLayout
    lateinit var container_content:LinearLayout
    private var content_scroll:ScrollView? = null
    private var space_1verse:Space? = null
    private var bg_content:ConstraintLayout? = null
    /**
     * These four are lateinit and are read in onCreate through initialize, so they must be
     * assigned before the fragment is created, or the first access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mMainNavigator:IntroBubbleController
    lateinit var mPrimaryContentSub:PrimaryContentSub
    internal lateinit var mSideContentSub:SideContentSub
    internal lateinit var mActionBar:MainActionBar
    /**
     * Must be assigned before initView, because applyTheme sets its background.
     */
    lateinit var bg_main: LinearLayout

    fun getPrimaryContentSub():PrimaryContentSub{
        return mPrimaryContentSub
    }
    fun getSideContentSub():SideContentSub{
        return mSideContentSub
    }

    /**
     * Runs after onCreateView. If mBaseView is still null, the safe calls leave the three views
     * null and their later uses do nothing. It loads the CURRENT position, which skips the summary
     * and quiz checks in subscribeItem.
     */
    fun initView() {
        content_scroll = mBaseView?.findViewById(R.id.content_scroll)
        space_1verse = mBaseView?.findViewById(R.id.space_1verse)
        bg_content = mBaseView?.findViewById(R.id.bg_content)
        applyTheme()

        subscribeItem(ContentNavigator.MoveType.CURRENT)
    }
    /**
     * Gives each collaborator a reference back to this fragment; called from onCreate, before any
     * view exists.
     */
    fun initialize() {
        mPrimaryContentSub.attachFragment(this)
        mSideContentSub.attachFragment(this)
        mActionBar.attachFragment(this)
        mMainNavigator.attachFragment(this)
    }

    fun jumpContent(title: String, chapter: Int, verse:Int) {
        mPrimaryContentSub.jumpTo(title, chapter, verse)
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The host must be a MainActivity2; any other context makes this cast throw
        // ClassCastException.
        quizCalback = context as MainActivity2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBaseView =  inflater.inflate(R.layout.fragment_main, container, false)
        return mBaseView
    }

    fun updateContent() {
        // The action bar shows the first verse on the screen: its reference and favorite state.
        mPrimaryContentSub.getCurrentItem()?.let {
            mActionBar.bindCurrentItem(it)
            mActionBar.updateFavoriteState(it)
        }
        mActionBar.updateSideBibleText()
        // The side panel gets the whole current item list, not just the first item bound to the
        // action bar.
        mSideContentSub.displayBeside(mPrimaryContentSub.getCurrentItemList())
        mMainNavigator.updateBubbleVisibility()
        mMainNavigator.updateEasyButton()
        mMainNavigator.updateContentButton()
        mMainNavigator.updateIntroVisibility()
    }
    override fun onResume(){
        super.onResume()
    }
    private fun applyTheme() {
        bg_main.setBackgroundResource(ThemeManager.mainBackgroundDrawable)
    }
    internal fun resetScroll() {
        // post queues the scroll on the view's message queue, so it runs after any pending layout
        // of new content rather than against the old height.
        content_scroll?.post { content_scroll?.fullScroll(ScrollView.FOCUS_UP) }
    }
    internal fun setVisibleGap1Verse(versCount:Int) {
        // The spacer appears only when showTogether is negative and exactly one verse is shown.
        // For example, showTogether -1 with 1 verse gives VISIBLE and with 2 verses gives GONE,
        // while showTogether 0 gives GONE for any count.
        if (AppSettings.showTogether<0 && versCount==1) {
            space_1verse?.visibility = View.VISIBLE
        } else {
            space_1verse?.visibility = View.GONE
        }
    }

    // When moving to the next item, pending chapter summaries or a quiz are opened before the move.
    fun subscribeItem(move: ContentNavigator.MoveType) {
        // Only a NEXT move checks for pending screens; other move types go straight to
        // subscribeMove.
        if(move == ContentNavigator.MoveType.NEXT) {
            // getOrNull(0) yields null for an empty list, which skips all three checks.
            val item: BookItem? =
                mPrimaryContentSub.navigator.currentItems.getOrNull(0)
            if (item != null) {

                // When several are pending, up to three intents are launched in a row: start
                // summary, end summary, then quiz.
                val dataSource = BibleApp.dataSource
                // Each run block repeats the chapter check because return@run leaves only that
                // block, not the method.
                run {
                    if (!dataSource.existsChapter(item.chapter, item.verse, item.bookTitle)) {
                        return@run
                    }
                    // The start flag defaults to true when unset and the end flag to false, so
                    // start summaries are on by default and end summaries off.
                    if (UserDBHelper.getInstance().isPraySummaryEnabled && Numbers.getBoolean(
                            PraySummaryFragment.startFlagKey(),
                            true
                        )
                    ) {
                        val startSummary: String? =
                            dataSource.getLastChapterStartSummaryId()
                        if (startSummary!=null) {
                            val intent = Intent(activity, PrayActivity::class.java)
                            // The stored ID is cleared before the launch, so it is consumed even
                            // when the host is not a MainActivity2 and nothing launches.
                            dataSource.saveLastChapterStartSummaryId(null)
                            intent.putExtra("chapter_summary_Start", startSummary)
                            if (activity is MainActivity2) {
                                (activity as MainActivity2).activityResult.launch(intent)
                            }
                        }
                    }
                }
                run {
                    if (!dataSource.existsChapter(item.chapter, item.verse, item.bookTitle)) {
                        return@run
                    }
                    if (UserDBHelper.getInstance().isPraySummaryEnabled && Numbers.getBoolean(
                            PraySummaryFragment.endFlagKey(),
                            false
                        )
                    ) {
                        val endSummary: String? =
                            dataSource.getLastChapterEndSummaryId()
                        if (endSummary!=null) {
                            val intent = Intent(activity, PrayActivity::class.java)
                            dataSource.saveLastChapterEndSummaryId(null)
                            intent.putExtra("chapter_summary_End", endSummary)
                            if (activity is MainActivity2) {
                                (activity as MainActivity2).activityResult.launch(intent)
                            }
                        }
                    }
                }
                run {
                    if (!dataSource.existsChapter(item.chapter, item.verse, item.bookTitle)) {
                        return@run
                    }
                    if (UserDBHelper.getInstance().isQuizEnabled) {
                        val quizId:String? = dataSource.getLastQuizId()
                        if (quizId!=null) {
                            Logger.log("startPrayActivity 111")
                            val intent = Intent(activity, PrayActivity::class.java)
                            // The stored value is converted by QuizIds.toQuizId before being
                            // passed.
                            intent.putExtra("quiz_id", QuizIds.toQuizId(quizId))
                            if (activity is MainActivity2) {
                                (activity as MainActivity2).activityResult.launch(intent)
                            }
                            // The quiz ID is cleared after the launch attempt, whether or not the
                            // host could launch it.
                            dataSource.saveLastQuizId(null)
                        }
                    }

                }
                Logger.log("GHLEE", "it.verse " + item.verse + " ")
            }
        }
        // The move itself happens for every move type, after any launches.
        mPrimaryContentSub.navigator.subscribeMove(move)
    }

     /**
      * Callbacks for chapter and quiz taps; onAttach takes the host activity as the
      * implementation.
      */
     interface QuizCallback {
         fun onChapterClick(icon:Boolean)
         fun onQuizClick()

    }

}
