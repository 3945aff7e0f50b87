// Stand-in for the Cauly SDK (not served by any registry): builds banner settings, ignoring each option.
package com.fsn.cauly;

public class CaulyAdInfoBuilder {
    public CaulyAdInfoBuilder(String appCode) {}

    public CaulyAdInfoBuilder bannerHeight(String height) { return this; }
    public CaulyAdInfoBuilder effect(String effect) { return this; }
    public CaulyAdInfoBuilder setBannerSize(int width, int height) { return this; }
    public CaulyAdInfoBuilder reloadInterval(int seconds) { return this; }
    public CaulyAdInfoBuilder enableLock(boolean lock) { return this; }

    public CaulyAdInfo build() { return new CaulyAdInfo(); }
}
