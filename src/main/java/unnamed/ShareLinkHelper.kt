package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import lib.bible.R
import lib.bible.data.BookItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Share texts (the app's link, verses with their reference) and the share sheet; the share count
 * of the reading screen; and the counters of the promotion icon on the action bar.
 */
object ShareLinkHelper {
    private var shareCount = 0

    /** Reads the stored share count. */
    fun loadShareData() {
        shareCount = Numbers.getInt("SHARE_COUNT", 0)
    }

    fun getShareCount(): Int = shareCount

    fun incrementShareCount() {
        shareCount++
        Numbers.putInt("SHARE_COUNT", shareCount)
    }

    /** The app's name and its link. */
    fun buildShareText(context: Context, url: String): String =
        context.getString(R.string.app_name) + "\n" + url

    /** Each verse, then its reference ("Jean 3:16"), then the app's link. */
    fun buildLink(context: Context, items: List<BookItem>, url: String): String =
        items.joinToString("") { it.contents + "\n" + it.bookTitle + " " + it.chapter + ":" + it.verse + "\n" } + url

    /** Opens the share sheet with the text. */
    fun share(anchor: View, context: Context, text: String, gravity: Int) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(
            Intent.createChooser(intent, context.getString(R.string.des_select_app_for_share))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Hides the promotion icon until its visits are given back on a later day. */
    fun reset() {
        setVisitCount(0)
        Numbers.putString("PROMO_LAST_DATE", SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()))
    }

    fun markShown() = reset()

    fun getVisitCount(): Int = Numbers.getInt("PROMO_VISIT_COUNT", 0)

    fun setVisitCount(count: Int) = Numbers.putInt("PROMO_VISIT_COUNT", count)

    fun getShowCount(): Int = Numbers.getInt("PROMO_SHOW_COUNT", 0)

    fun setShowCount(count: Int) = Numbers.putInt("PROMO_SHOW_COUNT", count)

    fun setWantDay(days: Int) = Numbers.putInt("PROMO_WANT_DAY", days)

    fun setMaxCount(count: Int) = Numbers.putInt("PROMO_MAX_COUNT", count)

    /** The day (yyyyMMdd) the icon was last reset, "0" before that. */
    fun getLastDate(): String = Numbers.getString("PROMO_LAST_DATE", "0")!!

    /** The promotion text shows while the icon still has days to be shown. */
    fun isAllowed(): Boolean = getShowCount() > 0
}
