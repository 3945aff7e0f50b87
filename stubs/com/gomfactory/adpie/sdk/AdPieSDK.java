// Stand-in for the AdPie SDK (not served by any registry): initialization does nothing, so it never reports initialized.
package com.gomfactory.adpie.sdk;

import android.content.Context;

public class AdPieSDK {
    private static final AdPieSDK INSTANCE = new AdPieSDK();

    private AdPieSDK() {}

    public static AdPieSDK getInstance() { return INSTANCE; }

    public boolean isInitialized() { return false; }

    public void initialize(Context context, String mediaId) {}
}
