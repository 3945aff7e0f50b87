// Stand-in for the ExelBid SDK (not served by any registry): an empty banner whose loadAd fails on the main looper.
package com.onnuridmc.exelbid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.onnuridmc.exelbid.common.ExelBidError;
import com.onnuridmc.exelbid.common.OnBannerAdListener;

public class ExelBidAdView extends View {
    private OnBannerAdListener listener;

    public ExelBidAdView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(OnBannerAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(new ExelBidError("no fill"), 204));
    }

    public void onPause() {}
    public void destroy() {}
    public void onDestroy() {}
}
