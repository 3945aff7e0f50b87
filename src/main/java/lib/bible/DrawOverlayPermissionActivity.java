/*
 * Opens the system screen for granting the draw-over-other-apps permission and finishes once that
 * screen returns. The request code comes from the "request_code" intent extra, and only a result
 * for code 10002 is reported to AppSettings3.INSTANCE before finishing.
 */
package lib.bible;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

import unnamed.AppSettings3;

public class DrawOverlayPermissionActivity extends Activity {

    public final void requestOverlayPermission(int request) {
        // A missing extra reads as 0, and any value of 0 or less closes the activity without
        // opening settings.
        if (request > 0) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, request);
        } else finish();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10002) {
            AppSettings3.INSTANCE.onOverlayPermissionResult(this);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int request = getIntent().getIntExtra("request_code", 0);
        requestOverlayPermission(request);
    }
}
