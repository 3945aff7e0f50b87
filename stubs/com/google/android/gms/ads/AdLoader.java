// Stand-in for Google Mobile Ads (not served by any registry): every load reports "no fill" (code 3) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdFailedToLoad(new LoadAdError(3, "no fill", "com.google.android.gms.ads")));
    }

    /**
     * The count is ignored here, giving one failure callback per call, whereas the library loads
     * up to count native ads.
     */
    public void loadAds(AdRequest request, int count) {
        loadAd(request);
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
