// Stand-in for Google UMP (not served by any registry): called when a shown consent form is dismissed.
package com.google.android.ump;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
}
