/*
 * Shows a Cauly banner inside a given layout and reports load, failure and click events through
 * the base adapter's notify methods. initialize must run first, since it sets the SDK flag that
 * attach checks. attach then either reuses the existing view held in base or builds a new one.
 * onPause and onDestroy forward the lifecycle to that stored view.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.fsn.cauly.CaulyAdInfoBuilder
import com.fsn.cauly.CaulyAdView
import com.fsn.cauly.CaulyAdViewListener
import lib.page.core.BaseActivity2

internal class CaulyBannerAd(unit: String, model: AdModelHost.AdModel) :
    BaseAdAdapter(unit, model) {
    /**
     * Set once an ad arrives; while it is false, receive failures are reported, and reattaching an
     * existing view clears it.
     */
    private var loaded = false
    private var appCode: String? = null
    override fun adPlatform(): String? {
        return "cauly"
    }

    override fun attach(layout: ViewGroup?): View? {
        super.attach(layout)
        if (!isSdkInitialized) {
            notifyFailed("NOT init SDK")
            return null
        }
        Logger.info("Cauly banner try to attach()")
        // Reuses the view made by an earlier attach: it is resumed, not rebuilt or added to the
        // layout again.
        if (base != null && base is CaulyAdView) {
            Log.d("test", "((CaulyAdView)mAdView).destroy()!!!")
            (base as CaulyAdView).resume()
            loaded = false
            return base
        }
        val view = createAdView()
        view.setAdViewListener(object : CaulyAdViewListener {
            override fun onReceiveAd(caulyAdView: CaulyAdView, isChargeableAd: Boolean) {
                loaded = true
                notifyLoaded()
            }

            override fun onFailedToReceiveAd(
                caulyAdView: CaulyAdView,
                errorCode: Int,
                errorMsg: String
            ) {
                // The view is paused on every failure, but a failure after a successful load is
                // not reported.
                caulyAdView.pause()
                if (!loaded) {
                    notifyFailed("ErrorCode : $errorCode, ErrorMsg : $errorMsg")
                }
            }

            override fun onShowLandingScreen(caulyAdView: CaulyAdView) {
                Logger.info("banner AD landing screen opened.")
                notifyClicked()
            }

            override fun onCloseLandingScreen(caulyAdView: CaulyAdView) {
                Logger.info("banner AD landing screen closed.")
            }
        })
        attachView(layout, view)
        base = view
        return base
    }

    private fun createAdView(): CaulyAdView {
        appCode = getConfigValue("cauly_app_code")
        // The app code comes from the config key cauly_app_code, and the banner size is set to 320
        // by 50.
        val caulyAdInfo = CaulyAdInfoBuilder(appCode)
            .bannerHeight("Adaptive")
            .effect("None")
            .setBannerSize(320, 50)
            .reloadInterval(0)
            .enableLock(true)
            .build()
        val adView = CaulyAdView(context)
        adView.setAdInfo(caulyAdInfo)
        return adView
    }

    private fun checkSdkInit() {
        // Only ever sets the flag; an unavailable unit leaves it at its prior value.
        if (sdkChecker.isAvailable(unitId)) {
            isSdkInitialized = true
        }
    }

    override fun onPause() {
        if (base != null && base is CaulyAdView) {
            Log.d("test", "((CaulyAdView)mAdView).destroy()!!!")
            (base as CaulyAdView).pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (base != null && base is CaulyAdView) {
            Log.d("test", "((CaulyAdView)mAdView).destroy()!!!")
            (base as CaulyAdView).destroy()
        }
    }

    override fun initialize(activity: BaseActivity2): BaseAdAdapter {
        return initWithActivity(activity)
    }

    private fun initWithActivity(activity: BaseActivity2): CaulyBannerAd {
        super.initialize(activity)
        checkSdkInit()
        return this
    }
}
