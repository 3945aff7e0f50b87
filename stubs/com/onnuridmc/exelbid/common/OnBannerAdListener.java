// Stand-in for the ExelBid SDK (not served by any registry): banner event callbacks.
package com.onnuridmc.exelbid.common;

public interface OnBannerAdListener {
    void onAdLoaded();
    void onAdFailed(ExelBidError error, int statusCode);
    void onAdClicked();
}
