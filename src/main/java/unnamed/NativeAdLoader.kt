/*
 * Loads native ads from the Google Mobile Ads SDK on behalf of an AdDialog and renders them into a
 * view container. There are two paths: loadAd fetches an ad into the ad field for a later
 * showLoadedAd, and loadAndShow fetches an ad and populates the given container as soon as it
 * arrives. The loading flag and the ad field are shared state that decide whether a new request
 * may start. Listener callbacks report clicks, loads and failures to the dialog, and
 * populateAdView binds the ad's assets and sets up the close button. Calling destroyAd releases
 * the held ad and clears the field, which allows another preload.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.page.core.BaseActivity2
import lib.page.core.R
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.databinding.ViewFullAdmobTypeCBinding

class NativeAdLoader(activity: BaseActivity2, dialog: AdDialog, delayMillis: Long, action: String?) {

    
    lateinit var activity: Activity
    lateinit var dialog: AdDialog

    /**
     * Holds the most recently delivered native ad; while it is non-null, loadAd refuses to start
     * another request until destroyAd clears it.
     */
    var ad: NativeAd? = null
    /**
     * Set to true when a request starts and cleared by the load or failure callbacks, so
     * overlapping requests from the same instance are ignored.
     */
    var loading = false
    var action: String?
    
    init {
        this.dialog = dialog
        this.activity = activity
        this.action = action

        // Runs SDK initialization on every construction; the completion callback goes to
        // onSdkInitialized, which has an empty body.
        MobileAds.initialize(activity,
            OnInitializationCompleteListener { onSdkInitialized(true) }
        )
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        ad = nativeAd
        val mediaContent = nativeAd.mediaContent

        Logger.debug("NATIVE_DEBUG", "HAS VIDEO CONTENT :: ${mediaContent?.hasVideoContent()}")

        loading = false
    }

    fun onCloseClicked(view: View) {
        dialog.dismissAllowingStateLoss()
    }

    private fun onNativeAdLoadedInto(container: ViewGroup, nativeAd: NativeAd) {
        // Destroys the previously held ad only when it is a different object, so a replacement
        // does not leave the old ad alive and re-delivering the same ad does not destroy it.
        ad?.takeIf { it !== nativeAd }?.destroy()
        ad = nativeAd
        val mediaContent = nativeAd.mediaContent

        Logger.debug("NATIVE_DEBUG_NT_AD", "HAS VIDEO CONTENT :: ${mediaContent?.hasVideoContent()}")

        populateAdView(container, nativeAd)
        loading = false
    }

    fun isStoreOnlyAd(nativeAd: NativeAd): Boolean {
        // True when the store text is non-empty and the advertiser is empty, for example store "X"
        // with a null advertiser; an ad with both values set returns false.
        return !TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)
    }

    fun destroyAd() {
        ad?.destroy()
        ad = null
    }

    fun loadAd(adUnitId: String) {
        Logger.debug("NATIVE_DEBUG_NT_AD", "PRELOAD!! :: $action")
        // The preload is skipped while a request is in flight or an ad is already held, so the
        // caller must call destroyAd before a new preload can happen.
        if (!loading && ad==null) {
            Logger.debug("NATIVE_DEBUG_NT_AD", "LOADING!! :: $action")
            loading = true
            val adOptions = NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .build()
            val builder = AdLoader.Builder(activity, adUnitId)
                .withNativeAdOptions(adOptions)
                .forNativeAd { nativeAd -> onNativeAdLoaded(nativeAd) }
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        dialog.onClick()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Logger.debug("NATIVE_DEBUG_NT_AD", adError.message)
                        dialog.onLoadFail()
                        // For error codes 1 and 3, loading stays true for 2000 ms on a global
                        // coroutine, so loadAd calls in that window do nothing; any other code
                        // clears the flag at once.
                        if(adError.code == 1 || adError.code == 3) {
                            // Stay busy for a while before another load may start.
                            GlobalScope.launch {
                                delay(2000)
                                loading = false
                            }
                        }else {
                            loading = false
                        }
                    }

                    override fun onAdLoaded() {
                        Logger.debug("NATIVE_DEBUG_NT_AD", "AD LOADED!!")
                        dialog.onLoaded()
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder().build()
                )
                .build()
            val adRequest = AdRequest.Builder().build()
            // Requests a single ad, which arrives through the forNativeAd callback and is stored
            // by onNativeAdLoaded.
            builder.loadAds(adRequest, 1)
        }
    }

    fun  isAdLoaded(): Boolean {
        return  ad != null
    }

    fun onSdkInitialized(isInitialized: Boolean) {
    }

    fun populateAdView(container: ViewGroup, nativeAd: NativeAd) {
        try {
            // A new binding is inflated and appended on every call, so populating the same
            // container twice adds two ad views.
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val ad = ViewFullAdmobTypeCBinding.inflate(inflater)
            container.addView(ad.root)

            val store = nativeAd.store
            val advertiser = nativeAd.advertiser
            val headline = nativeAd.headline
            val body = nativeAd.body
            val cta = nativeAd.callToAction
            val starRating = nativeAd.starRating
            val icon = nativeAd.icon
            // Registering asset views on the NativeAdView lets the SDK attribute clicks and
            // impressions to them.
            ad.nativeAdView.callToActionView = ad.cta
            ad.nativeAdView.headlineView = ad.primary
            ad.nativeAdView.mediaView = ad.mediaView
            ad.secondary.visibility = View.VISIBLE

            val secondaryText: String
            // Store-only ads register the secondary line as the store view, otherwise it becomes
            // the advertiser view if one exists; with no advertiser the text is empty and no
            // secondary view is registered.
            if (isStoreOnlyAd(nativeAd)) {
                ad.nativeAdView.storeView = ad.secondary
                secondaryText = "$store"
            } else {
                if (!TextUtils.isEmpty(advertiser)) {
                    ad.nativeAdView.advertiserView = ad.secondary
                    secondaryText = "$advertiser"
                } else {
                    secondaryText = ""
                }
            }
            ad.primary.text = headline
            ad.cta.text = cta

            // Hide the secondary line when a star rating is available.
            if (starRating != null && starRating > 0) {
                ad.secondary.visibility = View.GONE
            } else {
                ad.secondary.text = secondaryText
                ad.secondary.visibility = View.VISIBLE
            }

            if (icon != null) {
                ad.icon.visibility = View.VISIBLE
                ad.icon.setImageDrawable(icon.drawable)
            } else {
                ad.icon.visibility = View.GONE
            }
            // The body view is nullable in the binding, so body text and bodyView are only set
            // when the layout provides it.
            ad.body?.let {
                it.text = body
                ad.nativeAdView.bodyView = ad.body
            }

            // Assign native ad object to the native view.
            ad.nativeAdView.setNativeAd(nativeAd)

            val mediaContent = nativeAd.mediaContent

            // Video ads use the dialog's close timer; others can be closed right away.
            if (mediaContent != null) {
                // When mediaContent is null, neither branch runs and the close button keeps
                // whatever state the layout gives it.
                if (mediaContent.hasVideoContent()) {
                    dialog.setTimer(ad.adClose)
                } else {
                    dialog.activeClose()
                    activity?.let {
                        ad.adClose.setText(R.string.close)
                        ad.adClose.setTextColor(ContextCompat.getColor(it, R.color.nt_ad_enable_close))
                        ad.adClose.isEnabled = true
                    }
                }
            }

            // The close button dismisses the dialog through onCloseClicked, even if the SDK still
            // holds the ad.
            ad.adClose.setOnClickListener(this::onCloseClicked)
        } catch (e: Exception) {
            e.printStackTrace()
            // Here ad is the class field, not the binding, because the binding variable is scoped
            // to the try block, so the held native ad is destroyed before the dialog is dismissed.
            ad?.destroy()
            dialog.dismissAllowingStateLoss()
        }
    }

    fun showLoadedAd(container: ViewGroup) {
        // Does nothing when no preloaded ad is held.
        ad?.let {
            populateAdView(container, it)
        }
    }

    fun loadAndShow(adUnitId: String, container: ViewGroup) {
        // Only loading is checked here, so this runs even while a preloaded ad is held;
        // onNativeAdLoadedInto destroys that ad when the new one arrives.
        if (!loading) {
            loading = true
            val adOptions = NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .build()
            val builder = AdLoader.Builder(activity, adUnitId)
                .withNativeAdOptions(adOptions)
                .forNativeAd { nativeAd-> onNativeAdLoadedInto(container, nativeAd) }
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        dialog.onClick()
                    }

                    // A failure on this path clears loading immediately and always dismisses the
                    // dialog, unlike the delayed reset in loadAd.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Logger.debug("NATIVE_DEBUG_NT_AD", "ERROR :: ${adError.message}")
                        dialog.onLoadFail()
                        loading = false
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onAdLoaded() {
                        Logger.debug("NATIVE_DEBUG_NT_AD", "AD LOADED!!")
                        dialog.onLoaded()
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder().build()
                )
                .build()
            val adRequest = AdRequest.Builder().build()
            builder.loadAds(adRequest, 1)
        }
    }
}
