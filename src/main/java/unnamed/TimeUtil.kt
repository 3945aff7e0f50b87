package unnamed

import java.util.Calendar

/**
 * Clock helpers for the do-not-disturb window.
 */
object TimeUtil {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /**
     * Today's date at "HH:mm": the start of that minute, or its last millisecond when isStart is
     * false.
     */
    @JvmStatic
    fun toMillis(hhmm: String, isStart: Boolean): Long {
        val parts = hhmm.trim().split(":")
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, parts[0].toInt())
        calendar.set(Calendar.MINUTE, parts[1].toInt())
        calendar.set(Calendar.SECOND, if (isStart) 0 else 59)
        calendar.set(Calendar.MILLISECOND, if (isStart) 0 else 999)
        return calendar.timeInMillis
    }
}
