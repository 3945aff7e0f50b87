package unnamed

import lib.page.core.BaseActivity2

/**
 * Stand-in for the per-screen ad controller (banner and native ads of the ad networks): no ad
 * network is served to this build, so it shows no ads and only keeps the timing it is given.
 */
class AdController {
    private var startTime = 0L
    private var defaultAdTime = 0L
    private var preAdModel: AdModelHost.AdModel? = null

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun setAdListener(listener: Any?) {}

    fun setPreAdModel(model: AdModelHost.AdModel?) {
        preAdModel = model
    }

    fun setDefaultAdTime(time: Long) {
        defaultAdTime = time
    }

    fun attach(activity: BaseActivity2) {}

    fun showAds(activity: BaseActivity2) {}

    fun pause() {}

    fun destroy() {}

    fun prepare() {}

    fun release(activity: BaseActivity2) {}

    fun onAdShown() {}

    companion object {
        fun isDebug(): Boolean? = false

        /** The preference that shows the app-open ad's state on the home screen (a debug aid). */
        fun openAdStatusKey(): String = "open_ad_status"
    }
}
