// Stand-in for Google UMP (not served by any registry): a consent form (none is ever loaded here).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onDismissed);
}
