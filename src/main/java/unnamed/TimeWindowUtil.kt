package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Whether a "yyyy-MM-dd HH:mm:ss" time lies within a window of two such times.
 */
object TimeWindowUtil {
    fun isWithinWindow(start: String, end: String, value: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val time = format.parse(value)!!
        return !time.before(format.parse(start)) && !time.after(format.parse(end))
    }
}
