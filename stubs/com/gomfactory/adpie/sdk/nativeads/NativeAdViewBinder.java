// Stand-in for the AdPie SDK (not served by any registry): native layout ids, accepted and ignored.
package com.gomfactory.adpie.sdk.nativeads;

public class NativeAdViewBinder {
    private NativeAdViewBinder() {}

    public static class Builder {
        public Builder(int layoutId) {}

        public Builder setTitleId(int id) { return this; }
        public Builder setDescriptionId(int id) { return this; }
        public Builder setIconImageId(int id) { return this; }
        public Builder setMainId(int id) { return this; }
        public Builder setCallToActionId(int id) { return this; }
        public Builder setOptOutId(int id) { return this; }

        public NativeAdViewBinder build() { return new NativeAdViewBinder(); }
    }
}
