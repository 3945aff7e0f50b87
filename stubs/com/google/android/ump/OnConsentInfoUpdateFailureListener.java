// Stand-in for Google UMP (not served by any registry): called when a consent info update fails.
package com.google.android.ump;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
