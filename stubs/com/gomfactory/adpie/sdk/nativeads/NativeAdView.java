// Stand-in for the AdPie SDK (not served by any registry): the view a loaded native ad would fill (never made here).
package com.gomfactory.adpie.sdk.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) { super(context); }
}
