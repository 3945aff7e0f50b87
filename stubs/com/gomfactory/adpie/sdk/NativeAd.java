// Stand-in for the AdPie SDK (not served by any registry): a native ad whose loadAd fails on the main looper.
package com.gomfactory.adpie.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.gomfactory.adpie.sdk.nativeads.NativeAdView;
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder;

public class NativeAd {
    private AdListener listener;

    public NativeAd(Context context, NativeAdViewBinder binder) {}

    public void setSlotId(String slotId) {}

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(204));
    }

    public void destroy() {}

    public interface AdListener {
        void onAdLoaded(NativeAdView view);
        void onAdFailedToLoad(int errorCode);
        void onAdShown();
        void onAdClicked();
    }
}
