/*
 * Fills one settings row with an icon, title and summary, and opens the pray settings screen. The
 * layout fields are lateinit, so they must be assigned before bindViews or refresh runs.
 * setActivity must be called before openPraySetting. refresh hides the whole section when no
 * content database instance exists, then rebinds the row. The summary text depends on the stored
 * Bible type.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.bible.R
import lib.bible.pray.PraySettingActivity
import lib.bible.setting.SettingActivity2
import lib.bible.tutorial.BibleSelectActivity

open class SettingDeliveryItem {
    private lateinit var mActivity: SettingActivity2

    open lateinit var field_delivery: LinearLayout
    open lateinit var item_delivery_pray: LinearLayout
    open lateinit var item_delivery_pray_icon: ImageView
    open lateinit var item_delivery_pray_title: TextView
    open lateinit var item_delivery_pray_summary: TextView
    open lateinit var underline: View

    fun bindViews() {
        // Children are looked up inside item_delivery_pray, so that row must already be assigned.
        item_delivery_pray_icon = item_delivery_pray.findViewById<ImageView>(R.id.image_item_setting_icon)
        item_delivery_pray_title = item_delivery_pray.findViewById<TextView>(R.id.text_item_setting_title)
        item_delivery_pray_summary = item_delivery_pray.findViewById<TextView>(R.id.text_item_setting_summary)
        underline = item_delivery_pray.findViewById<View>(R.id.underline)
        item_delivery_pray_icon.setImageResource(R.drawable.setting_delivery)
        item_delivery_pray_title.text = item_delivery_pray.context.getString(R.string.setting)
        // Shows the Bible description only when the value read for KEY_BIBLE_TYPE equals GBIBLE.
        item_delivery_pray_summary.text = if ((Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.GBIBLE)) {
            item_delivery_pray.context.getString(R.string.delivery_description_bible)
        } else {
            item_delivery_pray.context.getString(R.string.delivery_description_cck)
        }
        item_delivery_pray.setBackgroundResource(R.drawable.bg_list_item)
    }

    open fun refresh() {
        // Only hides the section. Nothing here makes it visible again, and the row is still bound
        // afterwards.
        if (ContentDatabase.getInstance() == null) {
            field_delivery.visibility = View.GONE
        }
        bindViews()
        onDetach()
    }

    open fun setActivity(activity: SettingActivity2) {
        this.mActivity = activity
    }

    open fun openPraySetting() {
        // Throws if setActivity has not been called, since mActivity is lateinit.
        val intent = Intent(mActivity, PraySettingActivity::class.java)
        mActivity.startActivity(intent)
    }

    fun onDetach() {}
}
