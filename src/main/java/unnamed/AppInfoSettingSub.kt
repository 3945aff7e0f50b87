/*
 * Fills the settings screen's app-info row. bindItem sets the row's icon, its title string and, as
 * the summary, the version name read through AppInfoHelper.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.bible.R
import lib.bible.setting.SettingActivity2

/** The app-info row of the settings screen: shows the installed version. */
open class AppInfoSettingSub {
    private lateinit var activity: SettingActivity2

    open lateinit var item_app_info: LinearLayout

    open fun setActivity(activity: SettingActivity2) {
        this.activity = activity
    }

    /** item_app_info must be assigned first. */
    open fun bindItem() {
        // Reading item_app_info before it is assigned throws UninitializedPropertyAccessException.
        // Each findViewById result is used without a null check, so the row must contain all three
        // ids.
        item_app_info.findViewById<ImageView>(R.id.image_item_setting_icon).setImageResource(R.drawable.ic_launcher)
        item_app_info.findViewById<TextView>(R.id.text_item_setting_title).setText(R.string.title_app_version)
        item_app_info.findViewById<TextView>(R.id.text_item_setting_summary).text = AppInfoHelper().getVersionName()
    }
}
