// Stand-in for Google UMP (not served by any registry): called with a loaded consent form.
package com.google.android.ump;

public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
}
