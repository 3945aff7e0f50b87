/*
 * Runs a foreground service that can only be started, not bound. It holds the review notification
 * and listens for broadcasts through receivers registered at runtime. onCreate only moves the
 * service to the foreground. onStartCommand registers the screen, package, config and next-review
 * receivers, then refreshes the foreground notification. Each receiver has a null guard, so
 * repeated start commands register it at most once. onDestroy unregisters whichever receivers were
 * registered. START_STICKY asks the system to recreate the service after it is killed.
 */
package lib.bible.monitoring;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lib.bible.lockservice.ScreenReceiver;

import unnamed.AppContextProvider;
import unnamed.AppSettings3;
import unnamed.ConfigChangeReceiver;
import unnamed.Logger;
import unnamed.NextReviewReceiver;
import unnamed.NotificationHelper;
import unnamed.PackageChangeReceiver;
import unnamed.Numbers;

public class LockScreenService extends Service {
    /**
     * Each receiver field stays null until its register method runs. onDestroy relies on this to
     * decide what to unregister.
     */
    public BroadcastReceiver screenReceiver;
    public BroadcastReceiver packageReceiver;
    public BroadcastReceiver configReceiver;
    public BroadcastReceiver nextReviewReceiver;

    /** App-internal actions: from Android 13 on, such a receiver is registered as not exported. */
    private void registerInternalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists from TIRAMISU on. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    // 이건 thread 를 생성하지 않음
    public final void registerPackageReceiver() {
        if (null == packageReceiver) {
            // 등록
            packageReceiver = new PackageChangeReceiver();
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            ifilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            ifilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry a package: data URI. Without this scheme the filter would
            // match none of the three actions.
            ifilter.addDataScheme("package");

            registerReceiver(packageReceiver, ifilter);
        }
    }

    // 이건 thread 를 생성하지 않음
    public final void registerConfigReceiver() {
        if (null == configReceiver) {
            // 등록
            configReceiver = new ConfigChangeReceiver();
            IntentFilter ifilter = new IntentFilter();
            ifilter.addAction(AppContextProvider.ACTION_CONFIG_CHANGED);

            registerInternalReceiver(configReceiver, ifilter);
        }
    }

    /** The review notification's Next button: shows another saved verse. */
    public final void registerNextReviewReceiver() {
        if (null == nextReviewReceiver) {
            nextReviewReceiver = new NextReviewReceiver();
            registerInternalReceiver(nextReviewReceiver, new IntentFilter(AppContextProvider.ACTION_NEXT_REVIEW));
        }
    }

    // 이건 thread 를 생성하지 않음
    public final void registerScreenReceiver() {
        if (null == screenReceiver) {
            // 등록
            // ACTION_SCREEN_ON , ACTION_SCREEN_OFF 는 static 으로 등록이 불가능하다
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            ifilter.addAction(Intent.ACTION_SCREEN_OFF);

            // The assignment inside the call stores the receiver, so the null guard sees it on the
            // next start command.
            registerReceiver(screenReceiver = new ScreenReceiver(), ifilter);
        }
    }

    @Override
    public IBinder onBind(Intent i) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    public final void startForegroundNotification() {
        // Creating notification.
        Notification notification = NotificationHelper.INSTANCE.makeReviewNotification(this);
        // With no notification, the service is not moved to the foreground at all.
        if (null != notification) {
            try {
                // From API 34 a foreground service type must be given, and special use is passed.
                // Any exception is recorded to Crashlytics and swallowed, so the service keeps
                // running without foreground status. Every call uses id 1000, so later calls
                // replace the one notification.
                if (Build.VERSION.SDK_INT >= 34) {
                    startForeground(1000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(1000, notification);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void runStartupTasks() {
        // Each notification is cancelled before it is posted again.
        NotificationHelper.INSTANCE.cancelPray();
        NotificationHelper.INSTANCE.cancelEmotion();

        NotificationHelper.INSTANCE.notifyPray();
        NotificationHelper.INSTANCE.notifyEmotion();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.log("LockScreenService onCreate()");
        Logger.log("DEVLOG", "LockScreenService onCreate()");
        // 서비스 생성 시점에는 Receiver 등록을 하지 않는다

        // Foreground 서비스로 실행한다 - 작은 notification을 화면 상단에 띄운다
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.log("LockScreenService onDestroy()");
        if (null != packageReceiver) {
            unregisterReceiver(packageReceiver);
        }

        if (null != screenReceiver) {
            unregisterReceiver(screenReceiver);
        }

        if (null != configReceiver) {
            unregisterReceiver(configReceiver);
        }

        if (null != nextReviewReceiver) {
            unregisterReceiver(nextReviewReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("LockScreenService onStartCommand()");
        Logger.log("DEVLOG", "LockScreenService onStartCommand()");
        registerScreenReceiver();
        registerPackageReceiver();
        registerConfigReceiver();
        registerNextReviewReceiver();
        startForegroundNotification();

        // The startup notifications run only when unlock words are set and KEY_BIBLE_TYPE holds a
        // non-zero value. A missing key reads as 0, which skips them.
        if (!(AppSettings3.INSTANCE.getOperationSettings().getUnlockWords().isEmpty()) && 0 != Numbers.getInt("KEY_BIBLE_TYPE", 0)) {
            runStartupTasks();
        }
        return START_STICKY;
    }
}
