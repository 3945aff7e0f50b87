package unnamed

import lib.bible.MainFragment
import lib.bible.R
import lib.bible.popup.DialogSelectBible

/**
 * Favorites can't be shown beside a second Bible: asks to turn the second Bible off, then opens the
 * favorites as the Bible dialog would have.
 */
class SideBibleDialog(fragment: MainFragment, parent: DialogSelectBible) : OkCancelDialog(
    R.drawable.warning, R.string.set_together, R.string.des_side_bible_off_for_favorite,
    R.string.str_ok, R.string.str_cancel,
    object : DialogHelper.OkListener {
        override fun onConfirm() {
            AppSettings.setShowTogether(-1)
            fragment.getSideContentSub().clear()
            fragment.mActionBar.updateSideBibleVisibility()
            parent.confirmListener?.onConfirm()
            parent.dismiss()
        }
    },
)
