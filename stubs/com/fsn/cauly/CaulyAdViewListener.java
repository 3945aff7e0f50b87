// Stand-in for the Cauly SDK (not served by any registry): banner event callbacks.
package com.fsn.cauly;

public interface CaulyAdViewListener {
    void onReceiveAd(CaulyAdView view, boolean chargeable);
    void onFailedToReceiveAd(CaulyAdView view, int errorCode, String errorMessage);
    void onShowLandingScreen(CaulyAdView view);
    void onCloseLandingScreen(CaulyAdView view);
}
