/*
 * Sets up one notification settings row and opens the notification settings screen from a
 * SettingActivity2. bindAll hides the whole field_noti section when ContentDatabase has no default
 * instance, yet still binds the row's icon, title, summary and background. field_noti and
 * item_noti must be assigned before bindAll, and attachActivity must run before
 * openNotificationSettings.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.bible.R
import lib.bible.setting.SettingActivity2
import lib.bible.setting.noti.NotificationSettingActivity

open class NotificationSettingsHolder  {
    lateinit var mActivity:SettingActivity2

    // field noti
    open lateinit var field_noti: LinearLayout

    // item noti
    open lateinit var item_noti: LinearLayout
    open lateinit var item_noti_icon: ImageView
    open lateinit var item_noti_title: TextView
    open lateinit var item_noti_summary: TextView
    open lateinit var itemNotiUnderline: View

    fun bindNotiItem() {
        item_noti_icon = item_noti.findViewById(R.id.image_item_setting_icon)
        item_noti_title = item_noti.findViewById(R.id.text_item_setting_title)
        item_noti_summary = item_noti.findViewById(R.id.text_item_setting_summary)
        itemNotiUnderline = item_noti.findViewById(R.id.underline)

        item_noti_icon.setImageResource(R.drawable.setting_notification)
        item_noti_title.setText(R.string.setting_noti_title)
        item_noti_summary.setText(R.string.setting_noti_desc)
        // Unlike the rows in ItemSettingsBinder, this row also gets the bg_list_item background.
        item_noti.setBackgroundResource(R.drawable.bg_list_item)
    }

    open fun bindAll() {
        if (ContentDatabase.getDefaultInstance() == null) {
            // Only the outer field is hidden; item_noti is still bound on the next line.
            field_noti.visibility = View.GONE
        }
        bindNotiItem()
        doNothing()
    }

    open fun attachActivity(activity: SettingActivity2) {
        mActivity = activity
    }

    fun doNothing() {

    }

    open fun openNotificationSettings() {
        val intent = Intent(mActivity, NotificationSettingActivity::class.java)
        mActivity.startActivity(intent)

    }

}
