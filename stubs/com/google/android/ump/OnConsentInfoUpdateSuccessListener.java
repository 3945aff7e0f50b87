// Stand-in for Google UMP (not served by any registry): called when a consent info update succeeds.
package com.google.android.ump;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
