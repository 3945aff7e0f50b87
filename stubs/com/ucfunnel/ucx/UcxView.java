// Stand-in for the ucfunnel SDK (not served by any registry): an empty banner whose loadAd fails on the main looper.
package com.ucfunnel.ucx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class UcxView extends View {
    private String adUnitId;
    private AdListener listener;

    public UcxView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onBannerFailed(this, UcxErrorCode.NO_FILL));
    }

    public void showAd() {}

    public abstract static class AdListener {
        public void onBannerLoaded(UcxView view) {}
        public void onBannerFailed(UcxView view, UcxErrorCode errorCode) {}
        public void onBannerClicked(UcxView view) {}
    }
}
