// Stand-in for the app's adapter base of the banner/native ad networks (no network is served to this build): it stores what it is given, adds and removes views and reports events, with no ad logic.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import lib.page.core.BaseActivity2

/**
 * Base of one ad network's banner or native adapter (admob native, Cauly, ExelBid). The adapters
 * use several names for one thing (sdkInitialized/isSdkInitialized, adView/base, onLoad/notifyLoaded/
 * onLoaded, ...); each pair is one value or one action here.
 */
abstract class BaseAdAdapter(val unitId: String, val adConfig: AdModelHost.AdModel) {
    lateinit var activity: BaseActivity2
    val context: Context get() = activity
    val sdkChecker = AdSdkChecker
    var sdkInitialized = false
    @set:JvmName("setIsSdkInitialized")
    var isSdkInitialized: Boolean
        get() = sdkInitialized
        set(value) { sdkInitialized = value }
    var adView: View? = null
    var base: View?
        get() = adView
        set(value) { adView = value }

    /** Told of each load, failure and click; nothing sets one while no ads are shown. */
    var listener: AdAdapterListener? = null

    /** This build's ad model has no per-network settings, so none is found. */
    fun getConfigValue(key: String): String? = null

    fun getAdKey(key: String): String = getConfigValue(key) ?: unitId

    open fun getProviderName(): String = adPlatform() ?: getAdType()
    open fun adPlatform(): String? = null
    open fun getAdType(): String = adConfig.provider ?: unitId

    open fun createView(adViewContainer: ViewGroup?): View? = adView
    fun getView(): View? = adView
    open fun attach(layout: ViewGroup?): View? = adView

    open fun attach(activity: BaseActivity2): BaseAdAdapter {
        this.activity = activity
        return this
    }

    open fun initialize(activity: BaseActivity2): BaseAdAdapter = attach(activity)

    open fun setup(activity: BaseActivity2?): BaseAdAdapter {
        if (activity != null) attach(activity)
        return this
    }

    fun onFail(reason: String) {
        Logger.info("${getProviderName()} failed: $reason")
        listener?.onAdFailed(getProviderName(), reason)
    }

    fun notifyFailed(reason: String) = onFail(reason)

    fun onLoad() {
        listener?.onAdLoaded(getProviderName())
    }

    fun notifyLoaded() = onLoad()
    fun onLoaded() = onLoad()

    fun onClick() {
        listener?.onAdClicked(getProviderName())
    }

    fun notifyClicked() = onClick()
    fun onClicked() = onClick()

    fun addView(group: ViewGroup?, view: View) {
        group?.addView(view)
    }

    fun attachView(group: ViewGroup?, view: View) = addView(group, view)
    fun addAdView(group: ViewGroup?, view: View) = addView(group, view)

    open fun onPause() {}
    open fun onDestroy() {}

    /** Takes the ad view out of its container and forgets it. */
    open fun release() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView = null
    }
}

/** Told when an adapter's ad loads, fails or is clicked, by network name. */
interface AdAdapterListener {
    fun onAdLoaded(network: String)
    fun onAdFailed(network: String, reason: String)
    fun onAdClicked(network: String)
}

/** Whether a network can be used: its stand-in SDK is always on the class path, and every unit is enabled. */
object AdSdkChecker {
    fun isAvailable(context: Context) = true
    fun isAvailable(unitId: String) = true
    fun isAvailable(model: AdModelHost.AdModel) = true
    fun isEnabled(model: AdModelHost.AdModel) = true
}
