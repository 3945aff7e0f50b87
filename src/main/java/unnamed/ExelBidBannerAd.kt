/*
 * A banner ad adapter that runs an ExelBidAdView inside the BaseAdAdapter lifecycle. setup goes
 * through initWith, which runs the base setup and sets sdkInitialized only when sdkChecker enables
 * adConfig. attach reports a failure until that flag is set. The first successful attach builds
 * the view, routes its load, fail and click callbacks to the base adapter's onLoaded, notifyFailed
 * and onClicked, and adds it to the parent. Later attaches reuse that view and only reload it, and
 * release pauses and destroys it before the base release.
 */
package unnamed

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.onnuridmc.exelbid.ExelBidAdView
import com.onnuridmc.exelbid.common.ExelBidError
import com.onnuridmc.exelbid.common.OnBannerAdListener
import lib.page.core.BaseActivity2

@SuppressLint("StaticFieldLeak")
class ExelBidBannerAd(unit: String, model: AdModelHost.AdModel) : BaseAdAdapter(unit, model) {
    /**
     * Stays empty until loadBannerKey or the first attach reads the unit id.
     */
    private var mBannerKey = ""
    /**
     * Records the parent the view was added to on the first attach.
     */
    private var container: ViewGroup? = null

    /**
     * Returns null after notifying failure when the SDK flag is unset; otherwise returns the view
     * after starting a load.
     */
    override fun attach(parent: ViewGroup?): View? {
        super.attach(parent)
        if (!sdkInitialized) {
            notifyFailed("NOT init SDK")
            return null
        }
        // The view is built only once; later calls skip adding it to the parent passed in.
        if (adView == null) {

            Log.i("PAGE_APP", "BannerExelBid try to attach()!!")
            mBannerKey = getAdKey("exelbid_banner_adunit_id")
            Logger.info("BannerExelBid mBannerKey   $mBannerKey")
            val ea = ExelBidAdView(context)
            adView = ea

            ea.apply {
                setAdUnitId(mBannerKey)
                setAdListener(object : OnBannerAdListener {
                    override fun onAdLoaded() {
                        Logger.debug("BannerExelBid   onLoaded")
                        this@ExelBidBannerAd.onLoaded()
                    }

                    override fun onAdFailed(errorCode: ExelBidError?, statusCode: Int) {
                        // A null errorCode is passed on as the text "null".
                        this@ExelBidBannerAd.notifyFailed(errorCode.toString())
                    }

                    override fun onAdClicked() {
                        Logger.debug("BannerExelBid   onClick")
                        this@ExelBidBannerAd.onClicked()
                    }
                })
            }
            addAdView(parent, ea)
            container = parent
        }

        (adView as ExelBidAdView).loadAd()

        return adView
    }

    /**
     * Delegates to initWith, so the base setup and key loading happen together.
     */
    override fun setup(activity: BaseActivity2?): BaseAdAdapter {
        return initWith(activity)
    }

    /**
     * The as? cast skips the pause and destroy when adView is null or of another type.
     */
    override fun release() {
        (adView as? ExelBidAdView)?.apply {
            onPause()
            destroy()
        }
        super.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        (adView as? ExelBidAdView)?.onDestroy()
    }

    override fun getAdType(): String {
        return "exelbid_banner"
    }

    fun initWith(activity: BaseActivity2?): ExelBidBannerAd {
        super.setup(activity)
        loadBannerKey()
        return this
    }

    private fun loadBannerKey() {
        // sdkInitialized is set only on this path, so attach fails until setup has run with an
        // enabled config.
        if (sdkChecker.isEnabled(adConfig)) {
            mBannerKey = getAdKey("exelbid_banner_adunit_id")
            sdkInitialized = true
        }
    }
}
