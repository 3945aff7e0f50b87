/*
 * Base activity whose window shows over the lock screen and asks the keyguard to dismiss, and
 * whose resources use the locale stored in AppSettings3's settings.
 */
package lib.bible;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Locale;

import lib.page.core.BaseActivity2;

import unnamed.AppSettings2;
import unnamed.AppSettings3;

public abstract class LockScreenActivity2 extends BaseActivity2 {

    /**
     * A null stored locale leaves the configuration untouched. Otherwise both the process default
     * Locale and this activity's resources are switched, and any exception is printed and ignored
     * so the activity still starts.
     */
    public void fixLocale() {
        AppSettings2 settings3 = AppSettings3.INSTANCE.getSettings();

        if (settings3.getLocale() != null) {
            try {

                Configuration configuration = new Configuration();
                configuration.setLocale(settings3.getLocale());
                Locale.setDefault(settings3.getLocale());
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        fixLocale();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
