/*
 * Loads one AdMob native ad into an inflated NativeAdView and reports the outcome through the
 * onLoad, onFail and onClick hooks of BaseAdAdapter. attach stores the activity, and initSdk then
 * reads the native unit id from "admob_native_key" when sdkChecker reports the SDK available.
 * Because of this, attach has to run before createView, which otherwise fails with "NOT init SDK".
 * createView calls refreshAd2, which inflates and adds the view, builds an AdLoader and requests
 * an ad. A returned ad goes through handleNativeAd, which drops it if the activity is gone,
 * destroys the ad shown before, and fills the view's asset slots in populateNativeAdView2.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import lib.page.core.BaseActivity2
import lib.page.core.R

@SuppressLint("StaticFieldLeak")
class NativeAdProvider(
    unit: String,
    model: AdModelHost.AdModel
) : BaseAdAdapter(unit, model) {
    /**
     * Stays null until initSdk finds the SDK available; while it is null, refreshAd2 returns
     * without loading.
     */
    var adUnitId: String? = null
    /**
     * Assigned only in refreshAd2; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adLoader: AdLoader
    /**
     * Holds the ad currently bound to the view; it is destroyed when a newer ad arrives or in
     * onDestroy.
     */
    var nativeAd: NativeAd? = null

    override fun getProviderName(): String {
        return "admob_n"
    }

    /**
     * The MobileAds callback only logs. The unit id and sdkInitialized are set right away, without
     * waiting for that callback.
     */
    fun initSdk() {
        MobileAds.initialize(activity) { initializationStatus ->
            logInitializationComplete(initializationStatus)
        }
        if (sdkChecker.isAvailable(context)) {
            adUnitId = getConfigValue("admob_native_key")
            sdkInitialized = true
        }
    }

    override fun createView(adViewContainer: ViewGroup?): View? {
        super.createView(adViewContainer)
        if (!sdkInitialized) {
            onFail("NOT init SDK")
            return null
        }
        // Initialization is requested again on every createView; its callback, onSdkInitialized,
        // does nothing.
        MobileAds.initialize(activity) { sts ->
            onSdkInitialized(sts)
        }
        refreshAd2(adViewContainer)
        return getView()
    }

    /**
     * attach goes through setupActivity so that every attach also runs initSdk after the base
     * class has stored the activity.
     */
    override fun attach(activity: BaseActivity2): BaseAdAdapter {
        setupActivity(activity)
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
    }

    fun setupActivity(activity: BaseActivity2): NativeAdProvider {
        super.attach(activity)
        initSdk()
        return this
    }

    /**
     * Creates a request for a new native ad and populates the ad view when one is
     * successfully returned.
     */
    fun refreshAd2(group: ViewGroup?) {
        val adUnitId = adUnitId ?: return
        val builder = AdLoader.Builder(activity, adUnitId)
        // adView is set before the load completes, so once a view exists this and every later call
        // returns early, even after a failed load; each adapter therefore requests at most one ad.
        if (adView != null) {
            return
        }
        val nativeAdView = activity.layoutInflater
            .inflate(
                R.layout.view_native_admob, null
            ) as NativeAdView

        // The view starts invisible while the request is in flight.
        nativeAdView.visibility = View.INVISIBLE

        addView(group, nativeAdView)
        adView = nativeAdView


        val hh = this
        // Each returned ad is routed to handleNativeAd together with the view created above.
        builder.forNativeAd { nn ->
            hh.handleNativeAd(nativeAdView, nn)
        }

        adLoader = builder
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        run {
                            // The failure text carries the SDK's error domain, code and message.
                            onFail("\n" +
                                    "           domain: " + error.domain + ", code: " + error.code + ", message: " + error.message + "\n" +
                                    "          \""
                            )
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onLoad()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        onClick()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                    }

                }).build()
        // Sends a default request; the results arrive asynchronously in the callbacks registered
        // above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Receives each ad the loader returns; from here on this adapter owns the ad and is
     * responsible for destroying it.
     */
    private fun handleNativeAd(
        adView: NativeAdView,
        nativeAd: NativeAd
    ) {
        // If this callback occurs after the activity is gone, the ad has to be destroyed.
        val activityDestroyed: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.isDestroyed
        } else {
            // Activity.isDestroyed exists only from API 17, so older devices rely on the
            // isFinishing and isChangingConfigurations checks alone.
            false
        }
        if (activityDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }
        // The previous ad is destroyed before it is replaced.
        this.nativeAd?.destroy()
        this.nativeAd = nativeAd
        populateNativeAdView2(nativeAd, adView)
    }

    private fun onSdkInitialized(sts: InitializationStatus) {
    }

    private fun logInitializationComplete(
        initializationStatus: InitializationStatus
    ) {
        Logger.info("admob onInitializationComplete(): $initializationStatus")
    }

    /**
     * Populates a [NativeAdView] object with data from a given
     * [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    fun populateNativeAdView2(nativeAd: NativeAd, adView: NativeAdView?) {
        // Set other ad assets.
        adView?.headlineView = adView?.findViewById(R.id.ad_headline)
        // Binds each asset slot to its child in view_native_admob, so the SDK knows which view
        // shows which asset.
        adView?.bodyView = adView?.findViewById(R.id.ad_body)
        adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)
        adView?.iconView = adView?.findViewById(R.id.ad_app_icon)
        adView?.priceView = adView?.findViewById(R.id.ad_price)
        adView?.starRatingView = adView?.findViewById(R.id.ad_stars)
        adView?.storeView = adView?.findViewById(R.id.ad_store)
        adView?.advertiserView = adView?.findViewById(R.id.ad_advertiser)

        // The headline is expected in every NativeAd.
        (adView?.headlineView as TextView).text = nativeAd.headline

        // The other assets may be missing, so they are checked before being displayed.
        adView?.bodyView?.let { bodyView ->
            if (nativeAd.body == null) {
                // INVISIBLE keeps the body's space in the layout, whereas the icon below uses GONE
                // and collapses its space when the icon is absent.
                bodyView.visibility = View.INVISIBLE
            } else {
                bodyView.visibility = View.VISIBLE
                (bodyView as TextView).text = nativeAd.body
            }
        }
        adView?.callToActionView?.let { callToActionView ->
            if (nativeAd.callToAction == null) {
                callToActionView.visibility = View.INVISIBLE
            } else {
                callToActionView.visibility = View.VISIBLE
                (callToActionView as Button).text = nativeAd.callToAction
            }
        }
        adView?.iconView?.let { iconView ->
            if (nativeAd.icon == null) {
                iconView.visibility = View.GONE
            } else {
                (iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                iconView.visibility = View.VISIBLE
            }
        }
        adView?.priceView?.let { priceView ->
            if (nativeAd.price == null) {
                priceView.visibility = View.GONE
            } else {
                priceView.visibility = View.GONE
                (priceView as TextView).text = nativeAd.price
            }
        }
        adView?.storeView?.let { storeView ->
            if (nativeAd.store == null) {
                storeView.visibility = View.GONE
            } else {
                storeView.visibility = View.GONE
                (storeView as TextView).text = nativeAd.store
            }
        }
        adView?.starRatingView?.let { starRatingView ->
            if (nativeAd.starRating == null) {
                // A missing rating hides the bar but keeps its space; a present one is converted
                // from Double to the float that RatingBar expects.
                starRatingView.visibility = View.INVISIBLE
            } else {
                (starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                starRatingView.visibility = View.VISIBLE
            }
        }
        adView?.advertiserView?.let { advertiserView ->
            if (nativeAd.advertiser == null) {
                advertiserView.visibility = View.GONE
            } else {
                (advertiserView as TextView).text = nativeAd.advertiser
                advertiserView.visibility = View.GONE
            }
        }

        // Registers the populated view with the native ad.
        adView?.setNativeAd(nativeAd)
    }
}
