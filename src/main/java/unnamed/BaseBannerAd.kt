// Stand-in for the app's second adapter base of the banner/native ad networks (no network is served to this build): it stores what it is given, adds and removes views and reports events, with no ad logic.
package unnamed

import android.view.View
import android.view.ViewGroup
import lib.page.core.BaseActivity2

/**
 * Base of the AdPie and ucfunnel adapters, named by [networkKey]. It has no `context` member: the
 * ucfunnel adapter keeps its own.
 */
abstract class BaseBannerAd(val unitId: String, val model: AdModelHost.AdModel) {
    val sdkChecker = AdSdkChecker
    var sdkInitialized = false
    var activity: BaseActivity2? = null
    var bannerView: View? = null

    /** Told of each load, failure and click; nothing sets one while no ads are shown. */
    var listener: AdAdapterListener? = null

    abstract val networkKey: String

    open fun bindActivity(activity: BaseActivity2?): BaseBannerAd {
        this.activity = activity
        return this
    }

    open fun createBannerView(container: ViewGroup?): View? = bannerView

    /** This build's ad model has no per-network settings, so none is found. */
    fun getMetaData(key: String): String? = null

    fun logError(reason: String) {
        Logger.info("$networkKey failed: $reason")
        listener?.onAdFailed(networkKey, reason)
    }

    fun notifyLoaded() {
        listener?.onAdLoaded(networkKey)
    }

    fun notifyClicked() {
        listener?.onAdClicked(networkKey)
    }

    fun attachView(container: ViewGroup?, view: View?) {
        if (view != null) container?.addView(view)
    }

    fun addToContainer(container: ViewGroup?, view: View) = attachView(container, view)

    /** Takes the banner view out of its container and forgets it. */
    open fun release() {
        (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
        bannerView = null
    }
}
