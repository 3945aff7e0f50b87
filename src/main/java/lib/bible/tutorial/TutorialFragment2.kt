/*
 * Shows one tutorial page, whose image and buttons depend on the page index held in a
 * PageViewModel. onCreate reads the index and page count from the fragment arguments into the view
 * model. After the views are bound, initView observes the index and redraws the page for each
 * value. The buttons hand control back to the hosting TutorialActivity2, either to advance
 * (moveNext) or to finish (doneTutorial).
 */
package lib.bible.tutorial

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import lib.bible.R

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById

import unnamed.ThemeManager

@EFragment
open class TutorialFragment2 : Fragment() {
    /**
     * Scoped to this fragment by ViewModelProviders.of(this); it is set in onCreate, so it exists
     * before initView runs.
     */
    private lateinit var mPageViewModel: PageViewModel

    @ViewById
    lateinit var image_tutorial: ImageView

    @ViewById
    lateinit var button_start: Button
    @ViewById
    lateinit var button_skip: Button
    @ViewById
    lateinit var button_end: Button

    private fun initialize() {
        mPageViewModel = ViewModelProviders.of(this).get(PageViewModel::class.java)
        // The defaults apply only when there is no arguments bundle; a bundle missing the key
        // gives getInt's 0 instead.
        mPageViewModel.index = arguments?.getInt(ARG_SECTION_NUMBER) ?: 1
        mPageViewModel.setPageCount(arguments?.getInt(ARG_PAGE_COUNT) ?: 6)
    }

    private fun setInvisibleButtons() {
        button_start.visibility = View.GONE
        button_skip.visibility = View.GONE
        button_end.visibility = View.GONE
    }

    private fun applyTheme() {
        val themeName = ThemeManager.getThemeName()
        // Only start and end get the themed drawable, so skip keeps its layout background.
        button_start.setBackgroundResource(ThemeManager.getButtonDrawableForType(themeName))
        button_end.setBackgroundResource(ThemeManager.getButtonDrawableForType(themeName))
    }

    /**
     * Runs once the annotated views are bound, so the image and buttons are usable here; if mIndex
     * is null, nothing is observed and the page stays as inflated.
     */
    @AfterViews
    fun initView() {
        mPageViewModel.mIndex?.observe(this,  Observer {
            // Every emission starts from all-hidden, so buttons left visible by an earlier index
            // do not carry over.
            setInvisibleButtons()
            // Index n from 1 to 7 maps to tutorial_0(n+1); 0 and any other value fall back to
            // tutorial_01.
            var drawRes = when(it) {
                1 -> R.drawable.tutorial_02
                2 -> R.drawable.tutorial_03
                3 -> R.drawable.tutorial_04
                4 -> R.drawable.tutorial_05
                5 -> R.drawable.tutorial_06
                6 -> R.drawable.tutorial_07
                7 -> R.drawable.tutorial_08
                else -> R.drawable.tutorial_01
            }
            if (it == 0) {
                button_start.visibility = View.VISIBLE
                button_skip.visibility = View.VISIBLE
                button_end.visibility = View.GONE
            }
            val lastIndex = mPageViewModel.getPageCount() - 1
            // Checked after the first page case, so it wins when both hold: with a page count of
            // 1, index 0 is also the last and shows only the end button.
            if (it == lastIndex) {
                button_start.visibility = View.GONE
                button_skip.visibility = View.GONE
                button_end.visibility = View.VISIBLE
            }
            image_tutorial.setImageResource(drawRes)
        })
        applyTheme()
    }

    @Click(resName = ["button_skip"])
    fun onClickButtonSkip() {
        // The host must be TutorialActivity2, or the cast throws; if the fragment is detached,
        // activity is null and nothing happens.
        activity?.let {
            (it as TutorialActivity2).apply {
                doneTutorial()
            }
        }
        Log.d("Tutorial qa", "button_skip")
    }

    @Click(resName = ["button_start"])
    fun onClickButtonStart() {
        activity?.let {
            (it as TutorialActivity2).apply {
                moveNext()
            }
        }
    }

    @Click(resName = ["button_end"])
    fun onClickButtonEnd() {
        activity?.let {
            (it as TutorialActivity2).apply {
                doneTutorial()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial2, container, false)
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        private const val ARG_PAGE_COUNT = "page_count"

        /**
         * Returns the annotation-generated TutorialFragment2_ subclass, which does the view
         * binding and click wiring; newInstance(6, 5) gives the last page of six.
         */
        @JvmStatic
        fun newInstance(pageCount: Int, sectionNumber: Int) : TutorialFragment2_ {
            return TutorialFragment2_().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PAGE_COUNT, pageCount)
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
