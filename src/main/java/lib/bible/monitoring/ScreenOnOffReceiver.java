/*
 * Decides on each screen-off broadcast whether to bring up the app screen, and shows it without
 * checks after boot. The screen appears only when any snooze has run out and the current time is
 * outside the configured quiet interval. Checking the snooze can move its deadline forward as a
 * side effect.
 */
package lib.bible.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.AppSettings;
import unnamed.AppSettings3;
import unnamed.Logger;
import unnamed.TimeUtil;

public class ScreenOnOffReceiver extends BroadcastReceiver {
    public final boolean shouldShowUi() {
        boolean isSnoozed = isSnoozed();
        boolean isInTimeWindow = isInTimeWindow();

        return !isSnoozed && !isInTimeWindow;
    }

    public final boolean isInTimeWindow() {
        final AppSettings appSettings = AppSettings.INSTANCE;

        // The interval applies only when getOffForAlarm is true; otherwise the result stays false.
        boolean isInTimeWindow = appSettings.getOffForAlarm();

        // 방해 금지 알람 구간은 화면 표시 안함 설정
        String alarmTimeInterval = appSettings.getAlarmTimeInterval();

        // Only an 11-character interval is parsed. Characters 0 to 4 give the start and 6 to 10
        // give the end; the character at index 5 is skipped. Any other length means no window. The
        // range check includes both ends.
        if (alarmTimeInterval.length() == 11) {
            String tempFrom = alarmTimeInterval.substring(0, 5);
            String tempTo = alarmTimeInterval.substring(6, 11);
            long nowMillis = TimeUtil.now();
            long fromMillis = TimeUtil.toMillis(tempFrom, true);
            long toMillis   = TimeUtil.toMillis(tempTo,   false);

            if (isInTimeWindow) {
                isInTimeWindow = nowMillis >= fromMillis && nowMillis <= toMillis;
            }
        } else {
            isInTimeWindow = false;
        }

        return isInTimeWindow;
    }

    public final boolean isSnoozed() {
        final AppSettings appSettings = AppSettings.INSTANCE;
        boolean isSnoozed = false;

        // 값 읽어온다
        final String offAppKey = appSettings.getOffAppKey();
        // The timestamp must be a decimal number of epoch milliseconds, since it is compared with
        // currentTimeMillis. parseLong throws if it is not.
        long OFF_X_APP_TIME = Long.parseLong(appSettings.getOffAppTimestamp());
        long player = System.currentTimeMillis();

        // 끄지 않음
        if (offAppKey.contentEquals("0")) {
            isSnoozed = false;
        } else if(offAppKey.contentEquals("repeat_10")) {
            // For the repeat keys, once the deadline has passed the next deadline is set and the
            // screen is allowed now. Example with repeat_10: a deadline of 1,000,000 and a current
            // time of 1,000,001 set a new deadline of 1,600,001 (600000 ms, ten minutes later) and
            // return false. A check at 1,300,000 would then return true.
            if (player > OFF_X_APP_TIME) {
                String player2 = String.valueOf(player + 600000);
                appSettings.setOffApp("repeat_10", player2);

                isSnoozed = false;
            } else {
                isSnoozed = true;
            }
        } else if(offAppKey.contentEquals("repeat_30")){
            if (player > OFF_X_APP_TIME) {
                // Same rule as repeat_10, with 1800000 ms (thirty minutes).
                String player2 = String.valueOf(player + 1800000);

                appSettings.setOffApp("repeat_30", player2);

                isSnoozed = false;
            } else {
                isSnoozed = true;
            }
        } else {
            // Any other key is a one-shot snooze. After its deadline both values reset to "0", so
            // later checks take the first branch.
            if (player > OFF_X_APP_TIME) {
                appSettings.setOffApp("0", "0");
                isSnoozed = false;
            } else {
                isSnoozed = true;
            }
        }

        return isSnoozed;
    }

    public final void showAppUi2(Context context) {
        Logger.log("DEVTRACE", "ScreenOnOffReceiver showAppUi()");
        AppSettings3.INSTANCE.showApp(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("ScreenOnOffReceiver onReceive() action : " + intent.getAction());
        String action = intent.getAction();
        // shouldShowUi() runs only for screen off, and may rewrite the snooze state as
        // a side effect.
        boolean shouldShowUiOnScreenOff = (TextUtils.equals(Intent.ACTION_SCREEN_OFF, action)) && shouldShowUi();

        // After boot completes, the app is shown without the snooze or window checks.
        if (shouldShowUiOnScreenOff || TextUtils.equals("android.intent.action.BOOT_COMPLETED", action)) {
            Logger.log("DEVTRACE", "Screen On Now");
            showAppUi2(context);
        }
    }
}
