// Stand-in for the Cauly SDK (not served by any registry): an empty banner whose load (on attach to a window) fails on the main looper.
package com.fsn.cauly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class CaulyAdView extends View {
    private CaulyAdViewListener listener;

    public CaulyAdView(Context context) { super(context); }

    public void setAdInfo(CaulyAdInfo info) {}

    public void setAdViewListener(CaulyAdViewListener listener) { this.listener = listener; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onFailedToReceiveAd(this, 200, "no fill");
        });
    }

    public void resume() {}
    public void pause() {}
    public void destroy() {}
}
