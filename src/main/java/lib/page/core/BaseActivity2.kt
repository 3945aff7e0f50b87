/*
 * Loads remote configuration once in onCreate, builds an AdController from it and drives that
 * controller through the lifecycle: onResume starts ads, onPause pauses them and onDestroy
 * destroys it. The parsed OpenAdConfig feeds the app-open ad and the interstitial methods, which
 * look the action up in a comma-separated actions list and then in a per-action ad unit map.
 * Interstitial dialogs are cached per action in adDialogMap, reused by showInterstitialAd and torn
 * down in onStop. Consent comes from the User Messaging Platform; ads pause while a required form
 * is shown and restart once consent is obtained.
 */
package lib.page.core

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.Display
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import lib.page.core.ad.nativead.AdDialog
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdInfoEvent
import unnamed.AdController
import unnamed.AdModelHost
import unnamed.AdStartEvent
import unnamed.AppConfigModel
import unnamed.AppContextProvider
import unnamed.DeliveryConfigModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import unnamed.Analytics
import com.bumptech.glide.Glide as ImageLoader
import unnamed.Logger
import unnamed.Numbers
import unnamed.OpenAdConfig

abstract class BaseActivity2 : AppCompatActivity(), LifecycleOwner {
    /**
     * Main-looper handler assigned in onCreate; startAds posts its delayed retry here, so startAds
     * must not run before onCreate has finished.
     */
    lateinit var handler: Handler
    /**
     * Assigned only in callUMPGDPR; loadForm reads it, so loadForm must not run before
     * callUMPGDPR.
     */
    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm
    private var mFirebaseRemoteConfig:FirebaseRemoteConfig?=null
    val SAMPLE_AD_VIDEO_KEY: String = "ca-app-pub-3940256099942544/1044960115"
    val SAMPLE_AD_IMAGE_KEY: String = "ca-app-pub-3940256099942544/2247696110"

    /**
     * Unit id that every showInterstitialAdInstant overload passes to AdDialog.show when the
     * action is null, in place of a configured unit.
     */
    val SAMPLE_AD_KEY:String = "ca-app-pub-3940256099942544/1044960115"
    var adController: AdController? = null
    /**
     * True from startAds until onPause; the delayed retry in startAds checks it, so a post that
     * fires after onPause shows nothing.
     */
    var isResume: Boolean= false

    /**
     * Filled from AppConfigModel in initialize; both stay null when that config is missing or
     * fails to parse.
     */
    var crrAppVersion: String? = null
    var emergencyAppVersion: String? = null

    /**
     * Parsed from the remote key "<last package segment>_open_ad". It stays null when nothing
     * parses or when initialize throws before reaching it; the interstitial loaders then load
     * nothing and the configured instant paths report onFail.
     */
    var openAdConfig : OpenAdConfig? = null
    /**
     * Copied from appOpenConfig().isAlwaysOpen; stays false when there is no open-ad config.
     */
    var alwaysOpen : Boolean = false

    /**
     * Keyed by action name and assigned in onCreate after initialize. Values can be null when an
     * AdDialog factory returns null.
     */
    lateinit var adDialogMap: HashMap<String, AdDialog?>
    var checkGDPR : Boolean = false

    companion object{
        /**
         * Ad time in milliseconds (20000 = 20 s), used when AppConfigModel gives none or
         * initialize throws. As a companion var it is shared by every instance of every subclass.
         */
        var DEFAULT_AD_TIME = 20000L
    }

    private fun setLockFlag(){
        // setShowWhenLocked exists from API 27 (O_MR1); older releases get the same effect from
        // window flags, where FLAG_DISMISS_KEYGUARD also asks to dismiss a non-secure keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }

    /**
     * Taken from AppConfigModel and handed to the AdController at the end of initialize; null if
     * no config parsed.
     */
    var preAdModel: AdModelHost.AdModel? = null
    /**
     * Reads every remote-config value this activity uses, then configures the AdController. The
     * outer try stops at the first exception, so a malformed app config also leaves openAdConfig
     * and alwaysOpen unset.
     */
    private fun initialize() {
        var adTime = DEFAULT_AD_TIME
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // A builder with no options keeps the library defaults, including its minimum fetch
            // interval.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()

            mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
            // Only active_preload is read inside the completion callback, after the fetch is
            // activated; the getString calls below run immediately and see whichever values are
            // active at this moment.
            mFirebaseRemoteConfig?.fetchAndActivate()?.addOnCompleteListener {
                val remotePreLoad = mFirebaseRemoteConfig?.getString("active_preload")
                // Stored as true only for the exact string "1"; "true" or "01" store false.
                Numbers.putBoolean("active_preload", remotePreLoad == "1")
            }

            val deliveryQueueConfig = mFirebaseRemoteConfig?.getString("delivery_configure")
            Logger.debug("FETCH RC SETTINGS :: $deliveryQueueConfig")
            // This is a plain let, not ?.let, so the block runs for null too. The check inside
            // skips parsing for null or empty values and leaves the stored delivery settings as
            // they were.
            deliveryQueueConfig.let {
                try {
                    if (it != null && it.isNotEmpty()) {
                        val gson = Gson()
                        val remote = gson.fromJson(it, DeliveryConfigModel::class.java)
                        Numbers.putString("delivery_queue", remote.deliveryQueue)
                        Numbers.putBoolean("delivery_queue_enable", remote.deliveryQueueEnable)
                    }
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }

            // The key is the package name with dots turned into underscores; for example,
            // "com.example.app" reads "com_example_app".
            val packageName = AppContextProvider.getAppContext().packageName.replace(".","_")
            val remoteVersionCode = mFirebaseRemoteConfig?.getString(packageName)
            Logger.log("$remoteVersionCode")
            val gson = Gson()
            // Gson returns null for null or empty input, which skips the block below; malformed
            // JSON throws and jumps to the outer catch.
            val remote = gson.fromJson(remoteVersionCode, AppConfigModel::class.java)
            remote?.let {
                adTime = it.adTime()
                crrAppVersion = it.currentVersion()
                emergencyAppVersion = it.emergencyVersion()
                preAdModel = it.preAdModel()
                // Written to AppContextProvider rather than to this activity, so every reader of
                // that flag sees it.
                AppContextProvider.flagWriteHistory = it.isWriteHistory()
                Log.d("DEVLOG_AD", "FLAG_WRITE_HISTORY :: ${it.isWriteHistory()}")
            }

            val packageNames = AppContextProvider.getAppContext().packageName
            // For "com.example.app2" the last segment is "app2", so the key read below is
            // "app2_open_ad".
            val split = packageNames.split(".")
            val packageName2 = split[split.size-1]
            // the result is not used, so the config key keeps the whole last segment
            packageName2.replace("2","")
            val remoteAdConfig = mFirebaseRemoteConfig!!.getString("${packageName2}_open_ad")
            Logger.log("TESTER","openAdConfigure    ${remoteAdConfig.length}")
            openAdConfig= gson.fromJson(remoteAdConfig, OpenAdConfig::class.java)
            openAdConfig?.let {
                val prevCompatibleAndroidGo =
                    Numbers.getBoolean("compatible_android_go", AppContextProvider.compatibleDefault)
                // Writes only when the config differs from the stored value, which defaults to
                // AppContextProvider.compatibleDefault before anything is stored.
                if (prevCompatibleAndroidGo != it.compatibleAndroidGo()) {
                    Numbers.putBoolean("compatible_android_go", it.compatibleAndroidGo())
                }
            }

            openAdConfig?.appOpenConfig()?.let {
                alwaysOpen = it.isAlwaysOpen
            }

        } catch (e: Exception) {
            // Any failure falls back to the default ad time; fields assigned before the throw keep
            // their values.
            adTime = DEFAULT_AD_TIME
            e.printStackTrace()
        }

        // Built outside the try, so it exists even when configuration failed; onPause and
        // onDestroy dereference it with !!.
        adController = AdController()
        adController?.setStartTime(System.currentTimeMillis())
        adController?.setAdListener(null)
        adController?.setPreAdModel(preAdModel)
        adController?.setDefaultAdTime(adTime)
        adController?.attach(this)
    }

    /**
     * Shows ads at once when a display is on and the device is interactive. Otherwise it clears
     * every pending message on handler, not only earlier retries, and retries once after 200 ms if
     * the activity is still resumed.
     */
    fun startAds() {
        try {
            isResume = true
            if (isScreenOn(this)) {
                adController?.showAds(this)
            } else {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    Logger.log("DEVLOG","ad start")
                    if(isResume){
                        adController?.showAds(this)
                    }
                }, 200)
            }
        } catch (e : Exception){
            e.printStackTrace()
        }

    }

    /**
     * Requests the consent status with the under-age tag off. On success it loads the form only if
     * one is available; on failure it logs the gdpr_not_required event.
     */
    fun callUMPGDPR() {
        // Set tag for under age of consent. false means users are not under age
        // of consent.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        consentInformation.requestConsentInfoUpdate(
            this, params,
            {
                Logger.log("DEVLOG_GDPR","OnConsentInfoUpdateSuccess")
                if (consentInformation.isConsentFormAvailable) {
                    loadForm()
                }
            }
        ) { //consent gathering failed
            Logger.log("DEVLOG_GDPR","OnConsentInfoUpdateFailure")
            Analytics.logEvent("gdpr_not_required")
        }
    }

    /**
     * Loads the form and shows it only while the status is REQUIRED, pausing the AdController
     * first. After each dismissal, ads restart if consent was OBTAINED and the form is loaded
     * again, so it reappears for as long as the status stays REQUIRED.
     */
    fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
            this,
            { form ->
                consentForm = form

                val status = consentInformation.consentStatus
                Logger.log("DEVLOG_GDPR","OnConsentFormLoadSuccess :: $status")

                if (status == ConsentInformation.ConsentStatus.REQUIRED) {
                    
                    adController?.pause()

                    consentForm.show(
                        this
                    ) { // Form dismissed.

                        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                            startAds()
                        }

                        loadForm()
                    }
                    Analytics.logEvent("gdpr_required")
                }
            }
        ) { // Handle the error.
            Logger.log("DEVLOG_GDPR","OnConsentFormLoadFailure")
            Analytics.logEvent("gdpr_load_form_fail")
        }
    }

    /**
     * The bundle is cleared only after super.onCreate has restored from it, so subclasses that
     * read it after calling super get an empty bundle. adDialogMap and handler are assigned after
     * initialize, which does not use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(savedInstanceState!=null)
            savedInstanceState.clear()

        // EventBus throws if this instance registers twice or has no @Subscribe methods. The two
        // subscribers at the end meet the second condition, and onDestroy unregisters.
        EventBus.getDefault().register(this)

        initialize()

        adDialogMap = HashMap()
        handler = Handler(Looper.getMainLooper())
        setLockFlag()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        adController!!.destroy()
        adController = null
    }

    override fun onPause() {
        // Cleared before anything else, so a delayed startAds retry that fires afterward sees
        // false and does not show ads.
        isResume = false
        super.onPause()
        Logger.log("ad Pause")
        Logger.log("DEVLOG","ad stopOnPause")
        adController!!.pause()
    }

    override fun onResume(){
        super.onResume()
        Log.d("DEVLOG", "onResume()")
        startAds()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Removes each non-null cached entry, destroying and dismissing those still added, so the next
     * loadInterstitialAd for that action builds a fresh dialog. The listener is detached before
     * destroy and dismiss run, and dismissAllowingStateLoss avoids the exception a plain dismiss
     * throws once state is saved. Errors are swallowed, so the Glide step below still runs.
     */
    override fun onStop() {
        super.onStop()
        try {
            val it = adDialogMap.entries.iterator()
            while (it.hasNext()){
                val model = it.next().value
                if (model == null){
                    continue
                }
                if(model.isAdded) {
                    model.listener = null
                    model.destroy()
                    model.dismissAllowingStateLoss()
                }
                it.remove()
            }

        } catch (e: Exception){

        }

        Logger.log("ad stopOnPause")
        try {
            // Tells Glide's request manager for this activity to stop, which pauses its requests.
            ImageLoader.with(this).onStop()
        }catch (e: Exception){

        }
    }

    /**
     * Returns early when there is no open-ad config or its unit id is null or empty, so the !!
     * below does not meet a null openAdConfig. Does nothing when the application is not an
     * AppContextProvider.
     */
    fun getOpenAD() {
        try {
            if (openAdConfig?.appOpenConfig()?.unitId.isNullOrEmpty()) return
            try {
                Log.d("DEVLOG", "APP OPEN AD START ")
                val app = application
                (app as? AppContextProvider)?.showAppOpenAd(this, AdShowCompleteListener(), openAdConfig!!.appOpenConfig())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Log.d("DEVLOG", "onShowAdComplete error  $e")
        }
    }

    /**
     * On API 20 and above, the screen counts as on if any display is not STATE_OFF and the device
     * is interactive. For example, a display in STATE_DOZE alone sets screenOn, yet the result is
     * still false unless isInteractive is true. Older releases use PowerManager.isScreenOn.
     */
    fun isScreenOn(context: Context): Boolean {
        val dm: DisplayManager
        if (Build.VERSION.SDK_INT > 19) {
            dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            var screenOn = false
            i1@ for (display: Display in dm.displays) {
                if (display.state != Display.STATE_OFF) {
                    screenOn = true
                    break@i1
                }
            }
            return screenOn && pm.isInteractive
        } else {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            return pm.isScreenOn
        }
    }

    /**
     * Preloads the interstitial for action. The actions string is split on commas without
     * trimming, so "a, b" lists " b" and action "b" does not match. A dialog is created once per
     * action and reused; a negative delayMillis means defaultTimeMillis is used instead. load runs
     * on each call, even for a cached dialog.
     */
    fun loadInterstitialAd(action: String) {
        if (openAdConfig != null) {
            openAdConfig!!.interstitialConfig()?.let {
                it.actions()?.let { strInterstitial ->
                    val interstitialActions = strInterstitial.split(",")
                    Logger.log("DEVLOG","ACTION :: $action")
                    if (interstitialActions.contains(action)) {
                        Logger.log("DEVLOG_NT_AD","CONTAINS!! $action")
                        it.adUnits()?.let { map ->
                            map[action]?.let { providerModel ->
                                if (providerModel.type().equals("admob") && providerModel.isEnabled()) {
                                    Logger.log("DEVLOG_NT_AD","CALL!! $action")
                                    var adDialog = adDialogMap[action]

                                    if (adDialog == null) {
                                        adDialog = if (providerModel.delayMillis() < 0) {
                                            AdDialog.createDelivery(action, it.defaultTimeMillis)
                                        } else {
                                            AdDialog.createDelivery(action, providerModel.delayMillis())
                                        }

                                        adDialogMap[action] = adDialog
                                    }
                                    Logger.log("DEVLOG_NT_AD","AD_UNIT_KEY :: ${providerModel.params()["ad_unit_id"]}")
                                    (providerModel.params()["ad_unit_id"] as String?)?.let { unitId ->
                                        adDialog?.load(unitId, this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same lookup as loadInterstitialAd(action) but builds the dialog with
     * createWithAnimation and empty text. A dialog already cached for the action by either
     * overload is reused, so animation then has no effect.
     */
    fun loadInterstitialAd(action: String, animation: Int) {
        if (openAdConfig != null) {
            openAdConfig!!.interstitialConfig()?.let {
                it.actions()?.let { strInterstitial ->
                    val interstitialActions = strInterstitial.split(",")
                    Logger.log("DEVLOG","ACTION :: $action")
                    if (interstitialActions.contains(action)) {
                        Logger.log("DEVLOG_NT_AD","CONTAINS!! $action")
                        it.adUnits()?.let { map ->
                            map[action]?.let { providerModel ->
                                if (providerModel.type().equals("admob") && providerModel.isEnabled()) {
                                    Logger.log("DEVLOG_NT_AD","CALL!! $action")
                                    var adDialog = adDialogMap[action]

                                    if (adDialog == null) {
                                        adDialog = if (providerModel.delayMillis() < 0) {
                                            AdDialog.createWithAnimation(action, it.defaultTimeMillis,animation,"")
                                        } else {
                                            AdDialog.createWithAnimation(action, providerModel.delayMillis(),animation,"")
                                        }

                                        adDialogMap[action] = adDialog
                                    }
                                    (providerModel.params()["ad_unit_id"] as String?)?.let { unitId ->
                                        adDialog?.load(unitId, this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows only a dialog already cached for action, and only while the action is still listed in
     * the config; the ad unit type and enabled flag are not checked again here. A null action, no
     * cached dialog or an exception inside the try reports onFail.
     */
    fun showInterstitialAd(listener: AdDialog.Listener?, action: String?) {
        if (action != null) {
            val adDialog = adDialogMap[action]
            if (adDialog != null) {
                try {
                    openAdConfig?.let {
                        it.interstitialConfig()?.let { model ->
                            model.actions()?.let {str->
                                val split = str.split(",")
                                if(split.contains(action)){
                                    adDialog.let {
                                        adDialog.show(supportFragmentManager,"ADMOB_NATIVE",listener)
                                    }
                                }
                            }
                        }
                    }
                } catch (e : Exception){
                    listener?.onFail()
                }
            } else {
                listener?.onFail()
            }
        } else {
            listener?.onFail()
        }
    }


    /**
     * A two-argument call resolves to this overload, not to the default-argument one, and passes
     * forMyDelivery = false.
     */
    fun showInterstitialAdInstant(listener: AdDialog.Listener?, action: String?){
        showInterstitialAdInstant(listener,action,false)
    }

    /**
     * A null action shows a fresh, uncached dialog with a 5000 ms time on SAMPLE_AD_KEY. Otherwise
     * a new dialog is built on every call and replaces any cached one for the action, with a
     * negative delayMillis falling back to defaultTimeMillis.
     */
    fun showInterstitialAdInstant(listener: AdDialog.Listener?, action: String?, animation : Int, text : String) {
        if (action == null) {
            val adDialog = AdDialog.createWithAnimation(null,5000,animation,text)
            adDialog?.let {
                adDialog.show(SAMPLE_AD_KEY,supportFragmentManager,"ADMOB_NATIVE",listener)
            }
        } else {
            // Each ?: listener?.onFail() below covers the null case of the lookup it follows: no
            // String ad_unit_id, no entry for the action, no ad units map, no actions string, no
            // interstitial config or no openAdConfig.
            openAdConfig?.let {
                it.interstitialConfig()?.let { interstitial ->
                    interstitial.actions()?.let {str->
                        val split = str.split(",")
                        if(split.contains(action)){
                            Logger.log("DEVLOG_NT_AD","ACTION CONTAIN!! $action")
                            interstitial.adUnits()?.let { adUnits ->
                                adUnits[action]?.let { unitInfo->
                                    if (unitInfo.type().equals("admob") && unitInfo.isEnabled()) {
                                        val adDialog = if (unitInfo.delayMillis() < 0) {
                                            AdDialog.createWithAnimation(action, interstitial.defaultTimeMillis,animation,text)
                                        } else {
                                            AdDialog.createWithAnimation(action, unitInfo.delayMillis(),animation,text)
                                        }
                                        adDialogMap[action] = adDialog
                                        (unitInfo.params()["ad_unit_id"] as String?)?.let {
                                            if (adDialog != null) adDialog.show(it,supportFragmentManager,"ADMOB_NATIVE",listener)
                                        } ?: listener?.onFail()
                                    } else
                                        listener?.onFail()
                                } ?: listener?.onFail()
                            } ?: listener?.onFail()
                        } else
                            listener?.onFail()
                    } ?: listener?.onFail()
                } ?: listener?.onFail()
            } ?: listener?.onFail()
        }
    }

    /**
     * Follows the same flow as the animation overload but builds dialogs with createWithRepeat, so
     * repeatCount is passed on too. The null-action path uses the same 5000 ms and SAMPLE_AD_KEY.
     */
    fun showInterstitialAdInstant(listener: AdDialog.Listener?, action: String?, animation : Int, repeatCount : Int, text : String) {
        if (action == null) {
            val adDialog = AdDialog.createWithRepeat(null,5000,animation,repeatCount,text)
            adDialog?.let {
                adDialog.show(SAMPLE_AD_KEY,supportFragmentManager,"ADMOB_NATIVE",listener)
            }
        } else {
            openAdConfig?.let {
                it.interstitialConfig()?.let { interstitial ->
                    interstitial.actions()?.let {str->
                        val split = str.split(",")
                        if(split.contains(action)){
                            Logger.log("DEVLOG_NT_AD","ACTION CONTAIN!! $action")
                            interstitial.adUnits()?.let { adUnits ->
                                adUnits[action]?.let { unitInfo->
                                    if (unitInfo.type().equals("admob") && unitInfo.isEnabled()) {
                                        val adDialog = if (unitInfo.delayMillis() < 0) {
                                            AdDialog.createWithRepeat(action, interstitial.defaultTimeMillis,animation,repeatCount,text)
                                        } else {
                                            AdDialog.createWithRepeat(action, unitInfo.delayMillis(),animation,repeatCount,text)
                                        }
                                        adDialogMap[action] = adDialog
                                        (unitInfo.params()["ad_unit_id"] as String?)?.let {
                                            if (adDialog != null) adDialog.show(it,supportFragmentManager,"ADMOB_NATIVE",listener)
                                        } ?: listener?.onFail()
                                    } else
                                        listener?.onFail()
                                } ?: listener?.onFail()
                            } ?: listener?.onFail()
                        } else
                            listener?.onFail()
                    } ?: listener?.onFail()
                } ?: listener?.onFail()
            } ?: listener?.onFail()
        }
    }

    /**
     * Follows the same flow with createDelivery, passing forMyDelivery on both the null-action and
     * the configured paths. Unlike loadInterstitialAd, it rebuilds the dialog on every call.
     */
    fun showInterstitialAdInstant(listener: AdDialog.Listener?, action: String?, forMyDelivery: Boolean = false) {
        if (action == null) {
            AdDialog.createDelivery(null,5000,forMyDelivery)?.show(SAMPLE_AD_KEY,supportFragmentManager,"ADMOB_NATIVE",listener)
        } else {
            openAdConfig?.let { config ->
                config.interstitialConfig()?.let {
                    it.actions()?.let {str->
                        val split = str.split(",")
                        if(split.contains(action)){
                            Logger.log("DEVLOG_NT_AD","ACTION CONTAIN!! $action")
                            it.adUnits()?.let { adUnits ->
                                adUnits[action]?.let { unitInfo->
                                    if (unitInfo.type().equals("admob") && unitInfo.isEnabled()) {
                                        val adDialog = if (unitInfo.delayMillis() < 0) {
                                            AdDialog.createDelivery(action, it.defaultTimeMillis,forMyDelivery)
                                        } else {
                                            AdDialog.createDelivery(action, unitInfo.delayMillis(),forMyDelivery)
                                        }

                                        adDialogMap[action] = adDialog
                                        (unitInfo.params()["ad_unit_id"] as String?)?.let {
                                            if (adDialog != null) adDialog.show(it,supportFragmentManager,"ADMOB_NATIVE",listener)
                                        } ?: listener?.onFail()
                                    } else
                                        listener?.onFail()
                                } ?: listener?.onFail()
                            } ?: listener?.onFail()
                        } else
                            listener?.onFail()
                    } ?: listener?.onFail()
                } ?: listener?.onFail()
            } ?: listener?.onFail()
        }
    }



    /**
     * Delivered on the main thread (ThreadMode.MAIN); the body is empty, so the event has no
     * effect here.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onAdInfoEvent(event: AdInfoEvent) {

    }

    /**
     * Only logs; this event changes no ad state.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onAdStart(event: AdStartEvent) {
        Logger.log("DEVLOG", "AD ON/OFF EVENT!!")
    }
}
