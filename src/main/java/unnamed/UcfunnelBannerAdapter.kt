/*
 * Adapts a banner view from an ad SDK to the BaseBannerAd contract. bindActivity goes through
 * attachActivity, which stores the activity as the context and marks the SDK ready when sdkChecker
 * reports the network available for the model. createBannerView creates the banner view once, sets
 * its unit id and listener from metadata, and adds it to the container. It then calls loadAd on
 * each call that passes the readiness check, and a loaded banner is reported and shown.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ucfunnel.ucx.UcxErrorCode
import com.ucfunnel.ucx.UcxView
import lib.page.core.BaseActivity2

class UcfunnelBannerAdapter(unit: String, model: AdModelHost.AdModel) :
    BaseBannerAd(unit, model) {
    private var adUnitId: String? = null
    private var context: Context? = null

    fun checkSdkReady() {
        if (sdkChecker.isAvailable(model)) sdkInitialized = true
    }

    fun attachActivity(activity: BaseActivity2?): UcfunnelBannerAdapter {
        super.bindActivity(activity)
        // The activity must be non-null because the !! throws otherwise; the stored context is
        // what the banner view is created with.
        this.context = activity!!
        checkSdkReady()
        return this
    }

    override val networkKey: String
        get() = "ucfunnel"

    override fun createBannerView(container: ViewGroup?): View? {
        super.createBannerView(container)
        if (!sdkInitialized) {
            logError("NOT init SDK")
            return null
        }

        Logger.debug("BannerUcfunnel try to attach()!!")
        if (bannerView == null) {
            val bannerAdView = UcxView(context)
            adUnitId = getMetaData("ucfunnel_adunit_id")
            // If metadata has no unit id, the view gets neither a unit id nor a listener, yet it
            // is still added to the container and loaded.
            if (adUnitId != null) {
                bannerAdView.setAdUnitId(adUnitId)
                Logger.info("UCFUNNEL ID :: " + bannerAdView.getAdUnitId())
                bannerAdView.setAdListener(object : UcxView.AdListener() {
                    override fun onBannerLoaded(view: UcxView?) {
                        notifyLoaded()
                        // The banner is displayed only from the load callback, right after the
                        // load is reported.
                        bannerAdView.showAd()
                    }

                    override fun onBannerFailed(view: UcxView?, errorCode: UcxErrorCode?) {
                        logError("CODE :: $errorCode")
                    }

                    override fun onBannerClicked(view: UcxView?) {
                        Logger.info("BannerUcfunnel onClickedAd()!!")
                        notifyClicked()
                    }
                })
            }
            addToContainer(container, bannerAdView)
            bannerView = bannerAdView
        }
        (bannerView as UcxView).loadAd()
        return bannerView
    }

    override fun release() {
    }

    override fun bindActivity(activity: BaseActivity2?): BaseBannerAd {
        return attachActivity(activity)
    }
}
