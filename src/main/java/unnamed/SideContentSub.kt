package unnamed

import lib.bible.MainFragment

/**
 * The second container of the reading screen, for a Bible shown beside the first one.
 */
open class SideContentSub : VerseLayoutHolder() {

    open fun attachFragment(fragment: MainFragment) {
        attach(fragment)
        mBibleDataManager = BibleApp.dataSource
    }

    /** Shows nothing. */
    fun clear() {
        mCurrentItemList.clear()
        hideAllLayouts()
    }
}
