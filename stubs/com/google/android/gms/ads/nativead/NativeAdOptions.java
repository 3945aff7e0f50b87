// Stand-in for Google Mobile Ads (not served by any registry): native ad options (only the media aspect ratio).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;

    private NativeAdOptions() {}

    public static class Builder {
        public Builder setMediaAspectRatio(int ratio) { return this; }

        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
