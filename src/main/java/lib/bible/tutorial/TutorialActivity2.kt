/*
 * Runs a paged tutorial whose page count comes from the app config, with previous and next buttons
 * that hide at the ends. Subclasses must assign pager, button_prev and button_next before calling
 * initView. initView sets NUM_PAGES, attaches the adapter, wires the visibility listener and tints
 * the buttons. Leaving the screen finishes it, and closing or completing the tutorial marks
 * reading progress as started.
 */
package lib.bible.tutorial

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import lib.bible.LockScreenActivity2

import unnamed.AppSettings3
import unnamed.ReadingProgress
import unnamed.ThemeManager

open class TutorialActivity2 : LockScreenActivity2() {
    lateinit var button_prev: ImageButton
    lateinit var button_next: ImageButton
    var NUM_PAGES = 6
    lateinit var pager: ViewPager
    private var mTutorialActivity2: TutorialActivity2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTutorialActivity2 = this
    }

    override fun onStop() {
        // Finishing here means a stopped tutorial is not kept in the back stack.
        super.onStop()
        finish()
    }

    fun initView() {
        // Set before the adapter is attached, because getCount and getItem read NUM_PAGES each
        // time they are called.
        NUM_PAGES = AppSettings3.appConfig().getTutorialPageCount()
        // Attach a PagerAdapter to the ViewPager.
        pager.setAdapter(PagerAdapter(getSupportFragmentManager()))
        pager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // With NUM_PAGES 6, page 0 hides prev, page 5 hides next, and pages 1 to 4 show
                // both.
                if (position == 0) {
                    button_prev.setVisibility(View.GONE)
                    button_next.setVisibility(View.VISIBLE)
                } else if (position == NUM_PAGES - 1) {
                    button_prev.setVisibility(View.VISIBLE)
                    button_next.setVisibility(View.GONE)
                } else {
                    button_prev.setVisibility(View.VISIBLE)
                    button_next.setVisibility(View.VISIBLE)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Matches the page-0 state before any page has been selected.
        button_prev.setVisibility(View.GONE)
        applyTheme()
    }

    private fun applyTheme() {
        // Cleared first so that only the current theme's button color is applied.
        button_prev.clearColorFilter()
        button_next.clearColorFilter()
        val currentTheme =
            ThemeManager.getThemeName()
        button_prev.setColorFilter(ThemeManager.getButtonColorForType(currentTheme))
        button_next.setColorFilter(ThemeManager.getButtonColorForType(currentTheme))
    }

    fun onClickButtonPre() {
        movePrev()
    }

    fun onClickButtonNext() {
        moveNext()
    }

    fun onClickButtonClose() {
        // Marks the tutorial as seen even when it is closed early.
        finish()
        updateSawTutorialData()
    }

    internal fun movePrev() {
        // arrowScroll moves one page in the given direction, the same as a swipe.
        pager.arrowScroll(View.FOCUS_LEFT)
    }

    internal fun moveNext() {
        pager.arrowScroll(View.FOCUS_RIGHT)
    }

    internal fun doneTutorial() {
        updateSawTutorialData()
        AppSettings3.openMain(this)
    }

    internal fun updateSawTutorialData() {
        ReadingProgress.setStarted(true)
    }

    inner class PagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        public override fun getCount(): Int {
            return this@TutorialActivity2.NUM_PAGES
        }

        public override fun getItem(position: Int): Fragment {
            // Each page fragment is built with the total count and its own position.
            return TutorialFragment2.Companion.newInstance(this@TutorialActivity2.NUM_PAGES, position)
        }
    }
}
