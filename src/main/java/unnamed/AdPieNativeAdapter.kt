/*
 * Adapts a native ad SDK to the BaseBannerAd contract. bindActivity routes through
 * initWithActivity, which binds the activity, initializes the shared SDK if needed and reads the
 * native slot id from metadata. sdkInitialized is set only when sdkChecker reports the network
 * available for the model. createBannerView builds the container, binder and NativeAd on its first
 * successful call and reuses them afterwards, and it requests an ad on every call that passes the
 * initialization check. Listener callbacks swap the loaded ad view into the container and report
 * load and click events, and release destroys the NativeAd.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.gomfactory.adpie.sdk.AdPieSDK
import com.gomfactory.adpie.sdk.NativeAd
import com.gomfactory.adpie.sdk.nativeads.NativeAdView
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder
import lib.page.core.BaseActivity2
import lib.page.core.R

class AdPieNativeAdapter(unit: String, model: AdModelHost.AdModel) :
    BaseBannerAd(unit, model) {
    private var slotId: String? = null
    private var nativeAd: NativeAd? = null
    private var adLayout: RelativeLayout? = null
    private var shownAdView: NativeAdView? = null

    fun initSdk() {
        if (sdkChecker.isAvailable(model)) {
            val mediaId = getMetaData("adpie_media_id")
            // The SDK singleton is initialized only once, so repeated initSdk calls from several
            // adapter instances skip this step.
            if (AdPieSDK.getInstance().isInitialized() == false) {
                AdPieSDK.getInstance().initialize(
                    AppContextProvider.getAppContext(),
                    mediaId
                )
            }

            slotId = getMetaData("adpie_native_slot_id")
            Logger.log("JDOE", "SLOT_KEY :: $slotId")
            // When the model isn't available this flag stays false, and createBannerView then logs
            // an error and returns null.
            sdkInitialized = true
        }
    }

    fun initWithActivity(activity: BaseActivity2?): AdPieNativeAdapter {
        super.bindActivity(activity)
        initSdk()
        return this
    }

    override val networkKey: String
        get() = "adpie_n"

    override fun createBannerView(container: ViewGroup?) : View? {
        super.createBannerView(container)
        if (sdkInitialized == false) {
            logError("NOT init SDK")
            return null
        }

        // The container, binder and NativeAd are built only once; later calls skip straight to
        // reloading the ad.
        if (bannerView == null) {
            // 광고들어갈 레이아웃
            val layout = R.layout.view_native_adpie

            val nativeAdViewBinder: NativeAdViewBinder = NativeAdViewBinder.Builder(layout)
                .setTitleId(R.id.native_ad_title)
                .setDescriptionId(R.id.native_ad_description)
                .setIconImageId(R.id.native_ad_icon)
                .setMainId(R.id.native_ad_main)
                .setCallToActionId(R.id.native_ad_cta)
                .setOptOutId(R.id.native_optout)
                .build()

            // The container starts hidden and becomes visible only when an ad loads; a failed load
            // hides it again.
            adLayout = LayoutInflater.from(AppContextProvider.getAppContext()).inflate(layout, null) as RelativeLayout
            adLayout?.visibility = View.GONE

            nativeAd = NativeAd(activity, nativeAdViewBinder)
            nativeAd?.setSlotId(slotId)

            nativeAd?.setAdListener(object : NativeAd.AdListener {
                override fun onAdLoaded(adView: NativeAdView) {
                    notifyLoaded()
                    adLayout?.visibility = View.VISIBLE
                    // The previously shown ad view is removed first, so across reloads the
                    // container holds only the latest ad view.
                    shownAdView?.let { adLayout?.removeView(it) }
                    shownAdView = adView
                    adLayout?.addView(adView)
                }

                override fun onAdFailedToLoad(error: Int) {
                    logError(error.toString())
                    adLayout?.visibility = View.GONE

                }

                override fun onAdShown() {
                    Logger.log("heey", "onAdShown")
                }

                override fun onAdClicked() {
                    notifyClicked()
                }
            })

            bannerView = adLayout
            attachView(container, bannerView)
        }

        // The load runs on every call, including ones that reuse an existing view.
        nativeAd?.loadAd()
        return bannerView
    }

    override fun bindActivity(activity: BaseActivity2?): BaseBannerAd {
        return this.initWithActivity(activity)
    }

    override fun release() {
        // The native ad is destroyed and its reference cleared before the base class releases its
        // own state.
        nativeAd?.destroy()

        nativeAd = null
        super.release()
    }
}
