/*
 * Supplies the app-specific rules for the lock-screen receiver: a quiet-hours window read from
 * AppSettings, and a temporary turn-off key with an expiry timestamp. It also sets MainActivity2_
 * as the main class before the base handling runs. isTurnOff writes back to AppSettings when a key
 * has expired.
 */
package lib.bible.lockservice

import android.content.Context
import android.content.Intent

import lib.bible.MainActivity2_
import lib.page.core.util.BaseLockScreenReceiver

import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.TimeUtil

class ScreenReceiver : BaseLockScreenReceiver<MainActivity2_>() {
	override fun onBootCompleted(context: Context?) {
		AppSettings3.instance.setWifiSetting()
	}

	override fun isAlarmTime(): Boolean {
			var result = false
			val alarmOn = AppSettings.offForAlarm
			val timeInterval = AppSettings.alarmTimeInterval
			// Only an 11-character interval is parsed: characters 0–4 are the start and 6–10 the
			// end, so 22:00-06:00 gives 22:00 and 06:00. Any other length returns false.
			if (timeInterval.length == 11) {
				val frCon = timeInterval.substring(0, 5)
				val toCon = timeInterval.substring(6, 11)
				val nowTime = TimeUtil.now()
				val frTime = TimeUtil.toMillis(frCon, true)
				val toTime = TimeUtil.toMillis(toCon, false)
				// Both bounds are inclusive, and the result is true only when isOffForAlarm is
				// set. An end before the start runs over midnight.
				if (alarmOn && (if (toTime < frTime) nowTime >= frTime || nowTime <= toTime else nowTime >= frTime && nowTime <= toTime)) {
					result = true
				}
			}
			return result
		}

	// An expired repeat key is re-armed for its next interval; any other expired key is cleared
	override fun isTurnOff(): Boolean {
			var result = true
			val turnOffKey = AppSettings.offAppKey
			val timestamp = AppSettings.offAppTimestamp.toLong()
			val nowTS = System.currentTimeMillis()
			// Key "0" means no turn-off, and an unexpired key returns true. For repeat_10, an
			// expired timestamp moves to now plus 600,000 ms (1000·60·10) and returns false for
			// that call.
			if (turnOffKey == "0") {
				result = false
			} else if (turnOffKey == "repeat_10") {
				if (nowTS > timestamp) {
					val timestampNew = nowTS + 1000 * 60 * 10
					AppSettings.setOffApp("repeat_10", timestampNew.toString())
					result = false
				}
			} else if (turnOffKey == "repeat_30") {
				if (nowTS > timestamp) {
					val timestampNew = nowTS + 1000 * 60 * 30
					AppSettings.setOffApp("repeat_30", timestampNew.toString())
					result = false
				}
			} else {
				if (nowTS > timestamp) {
					AppSettings.setOffApp("0", "0")
					result = false
				}
			}
			return result
		}

	override fun onReceive(ctx: Context, intent: Intent) {
		// Set before super.onReceive so the base class already has it when it runs.
		mainClass = MainActivity2_::class.java
		super.onReceive(ctx, intent)
	}
}
