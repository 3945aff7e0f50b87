/*
 * Fills six rows of a settings screen with an icon, title and summary, and holds the action each
 * row can run. Every row is a LinearLayout with the same child IDs, so each bind method looks up
 * its icon, title, summary and underline inside its own row container and then sets resources. The
 * row containers must be assigned before bindAllItems, and attachActivity must run before the
 * action methods that start activities or read strings through mActivity. Actions either launch
 * intents or hand off to AppSettings or ShareLinkHelper.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.bible.R
import lib.bible.setting.SettingActivity2
import lib.bible.tutorial.TutorialActivity2_

open class ItemSettingsBinder {
    /**
     * Any use of this before attachActivity throws UninitializedPropertyAccessException;
     * runCopyAction and runFavoriteAction do not read it.
     */
    lateinit var mActivity: SettingActivity2

    //tutorial
    open lateinit var item_tutorial: LinearLayout
    /**
     * In each group, the icon, title, summary and underline fields are filled by that group's bind
     * method from inside its row container, so only the row containers need assigning before
     * binding.
     */
    open lateinit var item_tutorial_icon: ImageView
    open lateinit var item_tutorial_title: TextView
    open lateinit var item_tutorial_summary: TextView
    open lateinit var itemTutorialUnderline: View

    // share
    open lateinit var item_share: LinearLayout
    open lateinit var item_share_icon: ImageView
    open lateinit var item_share_title: TextView
    open lateinit var item_share_summary: TextView
    open lateinit var itemShareUnderline: View

    // support
    open lateinit var item_feedback: LinearLayout
    open lateinit var item_feedback_icon: ImageView
    open lateinit var item_feedback_title: TextView
    open lateinit var item_feedback_summary: TextView
    open lateinit var itemFeedbackUnderline: View

    // google play store
    open lateinit var item_go_playstore: LinearLayout
    open lateinit var item_go_playstore_icon: ImageView
    open lateinit var item_go_playstore_title: TextView
    open lateinit var item_go_playstore_summary: TextView
    open lateinit var itemGoPlaystoreUnderline: View

    // copy
    open lateinit var item_copy: LinearLayout
    open lateinit var item_copy_icon: ImageView
    open lateinit var item_copy_title: TextView
    open lateinit var item_copy_summary: TextView
    open lateinit var itemCopyUnderline: View

    // favorite
    open lateinit var item_favorite: LinearLayout
    open lateinit var item_favorite_icon: ImageView
    open lateinit var item_favorite_title: TextView
    open lateinit var item_favorite_summary: TextView
    open lateinit var itemFavoriteUnderline: View


    /**
     * Favorite and tutorial hide the summary with GONE instead of setting text, so those rows show
     * a title alone and the hidden view takes no layout space.
     */
    fun bindFavoriteItem() {
        item_favorite_icon = item_favorite.findViewById(R.id.image_item_setting_icon)
        item_favorite_title = item_favorite.findViewById(R.id.text_item_setting_title)
        item_favorite_summary = item_favorite.findViewById(R.id.text_item_setting_summary)
        itemFavoriteUnderline = item_favorite.findViewById(R.id.underline)

        item_favorite_icon.setImageResource(R.drawable.setting_favorite)
        item_favorite_title.setText(R.string.title_favorite)
        item_favorite_summary.visibility = View.GONE
    }

    fun bindFeedbackItem() {
        item_feedback_icon = item_feedback.findViewById(R.id.image_item_setting_icon)
        item_feedback_title = item_feedback.findViewById(R.id.text_item_setting_title)
        item_feedback_summary = item_feedback.findViewById(R.id.text_item_setting_summary)
        itemFeedbackUnderline = item_feedback.findViewById(R.id.underline)


        item_feedback_icon.setImageResource(R.drawable.setting_send)
        item_feedback_title.setText(R.string.title_voice_of_customer)
        item_feedback_summary.setText(R.string.des_voice_of_customer)
    }

    fun bindGoPlaystoreItem() {
        item_go_playstore_icon = item_go_playstore.findViewById(R.id.image_item_setting_icon)
        item_go_playstore_title = item_go_playstore.findViewById(R.id.text_item_setting_title)
        item_go_playstore_summary = item_go_playstore.findViewById(R.id.text_item_setting_summary)
        itemGoPlaystoreUnderline = item_go_playstore.findViewById(R.id.underline)

        item_go_playstore_icon.setImageResource(R.drawable.setting_rating)
        item_go_playstore_title.setText(R.string.setting_go_google_play_title)
        item_go_playstore_summary.setText(R.string.setting_go_google_play_description)
    }

    fun bindShareItem() {
        item_share_icon = item_share.findViewById(R.id.image_item_setting_icon)
        item_share_title = item_share.findViewById(R.id.text_item_setting_title)
        item_share_summary = item_share.findViewById(R.id.text_item_setting_summary)
        itemShareUnderline = item_share.findViewById(R.id.underline)

        item_share_icon.setImageResource(R.drawable.setting_share)
        item_share_title.setText(R.string.title_share)
        item_share_summary.setText(R.string.des_share)
    }

    fun bindTutorialItem() {
        item_tutorial_icon = item_tutorial.findViewById(R.id.image_item_setting_icon)
        item_tutorial_title = item_tutorial.findViewById(R.id.text_item_setting_title)
        item_tutorial_summary = item_tutorial.findViewById(R.id.text_item_setting_summary)
        itemTutorialUnderline = item_tutorial.findViewById(R.id.underline)

        item_tutorial_icon.setImageResource(R.drawable.setting_toturial)
        item_tutorial_title.setText(R.string.title_guide)
        item_tutorial_summary.visibility = View.GONE
    }

    /**
     * Each bind touches only its own row, so the order is free; reading a row container left
     * unassigned throws, and the rows after it stay unbound.
     */
    open fun bindAllItems() {
        bindShareItem()
        bindFeedbackItem()
        bindGoPlaystoreItem()
        bindCopyItem()
        bindFavoriteItem()
        bindTutorialItem()

        // doNothing has an empty body, so this call has no effect.
        doNothing()
    }

    open fun attachActivity(activity: SettingActivity2) {
        mActivity = activity
    }

    fun doNothing() {

    }

    open fun showBitlyUrl() {
        // Passes the copy row as the view argument, so item_copy must be assigned before this
        // runs.
        ShareLinkHelper.share(item_copy, mActivity, ShareLinkHelper.buildShareText(mActivity, mActivity.getString(R.string.bitly_url_1)), Gravity.CENTER)
    }

    open fun runCopyAction() {
        // Delegates to AppSettings and reads no view or activity state, so it works before
        // attachActivity.
        AppSettings.showCopy()
    }

    open fun openVoiceOfCustomerUrl() {
        val url: String = AppContextProvider.getAppContext().resources.getString(R.string.url_voice_of_customer)
        // When the string resource is empty, no intent is built and nothing happens.
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


            mActivity.startActivity(intent)
        }
    }


    open fun openGooglePlayUrl() {
        // Reads the URL through the application context, then launches it through mActivity, so
        // attachActivity must have run first.
        val url: String = AppContextProvider.getAppContext().resources.getString(R.string.google_url_5)


        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mActivity.startActivity(intent)
    }



    open fun shareApp() {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Builds the message the same way showBitlyUrl does, from the bitly_url_1 string, so
            // both share paths send the same text.
            putExtra(Intent.EXTRA_TEXT, ShareLinkHelper.buildShareText(mActivity, mActivity.getString(R.string.bitly_url_1)))
        }
        // The chooser shows an app picker on each share, titled with des_select_app_for_share.
        val shareIntent = Intent.createChooser(sendIntent, mActivity.resources.getString(R.string.des_select_app_for_share))
        mActivity.startActivity(shareIntent)
    }


    open fun runFavoriteAction() {
        AppSettings.showFavorite()
    }

    /** Opens the tutorial pages. */
    open fun openTutorial() {
        mActivity.startActivity(Intent(mActivity, TutorialActivity2_::class.java))
    }

    fun bindCopyItem() {
        item_copy_icon = item_copy.findViewById(R.id.image_item_setting_icon)
        item_copy_title = item_copy.findViewById(R.id.text_item_setting_title)
        item_copy_summary = item_copy.findViewById(R.id.text_item_setting_summary)
        itemCopyUnderline = item_copy.findViewById(R.id.underline)

        item_copy_icon.setImageResource(R.drawable.setting_copy)

        // When the configured app ID equals the Quran app ID, the row takes the Quran-specific
        // title and summary; any other ID gets the generic copy strings.
        if (AppSettings.getConfig().getAppId() == AppSettings.getConfig().getQuranAppId()) {

            item_copy_title.setText(R.string.title_item_copy_quran)
            item_copy_summary.setText(R.string.des_item_copy_quran)

        } else {
            item_copy_title.setText(R.string.title_item_copy)
            item_copy_summary.setText(R.string.des_item_copy)
        }
    }
}
