// Stand-in for Google UMP (not served by any registry): called when a consent form fails to load.
package com.google.android.ump;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
}
