/*
 * Shows a full-screen dialog with a native ad, a loading animation and a countdown before the user
 * may close it. The companion factories pack settings into arguments, and initValue copies them
 * into fields in onCreate or load. onCreate also prepares the host activity's ad controller and
 * creates a NativeAdLoader if none exists yet. onViewCreated picks the loading visual, then shows
 * either an already loaded ad or one loaded by key. The show overloads set isShow and listener
 * before adding the fragment, and onDismiss checks isShow so its cleanup runs once per show.
 */
package lib.page.core.ad.nativead

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lib.page.core.BaseActivity2
import lib.page.core.R
import lib.page.core.databinding.DialogNativeAdBinding
import unnamed.AdController
import unnamed.Analytics
import unnamed.AppContextProvider
import com.airbnb.lottie.LottieCompositionFactory
import unnamed.Logger
import unnamed.NativeAdLoader

class AdDialog : DialogFragment() {
    companion object {
        /**
         * Both animation ids are stored: the first plays looped until its first loop ends, then
         * the repeat animation replaces it (see onViewCreated). Bundle keys here must match those
         * read in initValue.
         */
        fun createWithRepeat(action: String?, duration: Long, animation: Int, repeatAnimation: Int, text: String): AdDialog {
            val dialog = AdDialog()
            val args = Bundle()
            args.putString("action", action)
            args.putLong("duration", duration)
            args.putInt("animation", animation)
            args.putInt("repeatAnimation", repeatAnimation)
            args.putString("text", text)
            dialog.arguments = args
            return dialog
        }

        fun createWithAnimation(action: String?, duration: Long, animation: Int, text: String): AdDialog {
            val dialog = AdDialog()
            val args = Bundle()
            args.putString("action", action)
            args.putLong("duration", duration)
            args.putInt("animation", animation)
            args.putString("text", text)
            dialog.arguments = args
            return dialog
        }

        /**
         * No animation is stored, so animation stays -1 and onViewCreated takes the non-Lottie
         * branch, where isDelivery picks the Lottie loading view unless the package-name check
         * matches first.
         */
        fun createDelivery(action: String?, duration: Long, isDelivery: Boolean = false): AdDialog {
            val dialog = AdDialog()
            val args = Bundle()
            args.putString("action", action)
            args.putLong("duration", duration)
            args.putBoolean("isDelivery", isDelivery)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Defaults apply when no arguments exist; initValue falls back to the same values (5000 ms,
     * -1).
     */
    var duration: Long = 5000
    var action: String? = null
    var animation = -1
    var repeatAnimation = -1
    var text: String? = ""
    var isDelivery = false
    /**
     * Null means onViewCreated shows an ad already loaded through load(); a key set by show(adKey,
     * ...) makes it load and show at once.
     */
    var adKey: String? = null
    var admob: NativeAdLoader? = null
    var listener: Listener? = null
    lateinit var binding: DialogNativeAdBinding
    /**
     * Stays false until the countdown in setTimer finishes; the back-key listener in
     * onCreateDialog reads it.
     */
    var canClose = false
    /**
     * Set true by both show overloads and reset in onDismiss, so a second dismiss does no cleanup.
     */
    var isShow = false
    var isInstant = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.textField.text = text
        // An animation id above -1 means a raw Lottie resource was passed; -1 is the "none"
        // default.
        if (animation > -1) {
            if (repeatAnimation > -1) {
                // Switch to the repeat animation once, after the first loop finishes
                var isRepeating = true
                binding.lotteAniField.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    // With repeatCount -1 this fires after every loop, but isRepeating limits the
                    // switch to the first loop only.
                    override fun onAnimationRepeat(animation: Animator) {
                        if (isRepeating) {
                            isRepeating = false
                            // Parses the composition synchronously on the main thread; if the
                            // result is null the old composition stays, yet playAnimation still
                            // restarts it.
                            LottieCompositionFactory.fromRawResSync(requireContext(), repeatAnimation)?.value?.let { binding.lotteAniField.setComposition(it) }
                            binding.lotteAniField.playAnimation()
                        }
                    }
                })
            }

            this.binding.loadingField.visibility = View.GONE
            this.binding.lotteLoadingField.visibility = View.VISIBLE
            this.binding.lotteAniField.setAnimation(animation)
            // -1 makes Lottie loop without end, which is what triggers onAnimationRepeat above.
            this.binding.lotteAniField.repeatCount = -1
            this.binding.lotteAniField.playAnimation()
        } else {
            // This package check wins over isDelivery, so for matching packages the delivery flag
            // has no visible effect here.
            if (AppContextProvider.getAppContext().packageName.startsWith("net.wordbit")) {
                this.binding.loadingField.visibility = View.VISIBLE
                this.binding.lotteLoadingField.visibility = View.GONE
                this.binding.loadingField.setImageResource(R.drawable.ad_loading_dia)
            } else if (isDelivery) {
                this.binding.loadingField.visibility = View.GONE
                this.binding.lotteLoadingField.visibility = View.VISIBLE
            } else {
                this.binding.loadingField.visibility = View.VISIBLE
                this.binding.lotteLoadingField.visibility = View.GONE
                this.binding.loadingField.setImageResource(R.drawable.ad_loading_dia_arrow)
            }

            (binding.loadingField.drawable as AnimationDrawable).start()
        }

        binding.progressCloseBtn.setOnClickListener { dismissAllowingStateLoss() }

        // Example: after load("key", activity), adKey is still null here, so the preloaded ad is
        // shown; after show("key", ...), loading starts now. With admob null nothing is shown.
        if (this.adKey == null) admob?.showLoadedAd(this.binding.adLayout)
        else admob?.loadAndShow(this.adKey!!, this.binding.adLayout)

//        DEBUG
        if (AdController.isDebug() ?: false) {
            binding.txtDebugAction.visibility = View.VISIBLE
            binding.txtDebugAction.text = action
        }
//        DEBUG
    }

    /**
     * Counts duration down in 100 ms ticks, updating the label, the progress bar and the caller's
     * button, then re-enables the button as "close". For 100 ms or less no timer runs and only the
     * close button is revealed, without changing canClose.
     */
    fun setTimer(btn: Button) {
        duration.let {
            if (it > 100) {
                val timer = object : CountDownTimer(it, 100) {
                    override fun onTick(p0: Long) {
                        this@AdDialog.canClose = false
                        // Integer division rounds down and +1 rounds up, so 4300 ms shows "5" and
                        // 999 ms shows "1"; the label never reads 0 while ticking.
                        val time = "${(p0 / 1000) + 1}"
                        this@AdDialog.binding.progressTime.text = time
                        // Progress is set in raw milliseconds remaining, so it depends on the
                        // bar's max matching duration.
                        this@AdDialog.binding.progressClose.progress = p0.toInt()
                        context?.let { ctx ->
                            Log.d("JDOE_NT_AD", "COUNT_CLOSE")
                            btn.setTextColor(ContextCompat.getColor(ctx, R.color.nt_ad_disable_close))
                            btn.text = time
                            btn.isEnabled = false
                        }
                    }

                    override fun onFinish() {
                        this@AdDialog.binding.progressTime.visibility = View.GONE
                        this@AdDialog.binding.progressClose.visibility = View.GONE
                        this@AdDialog.binding.progressCloseBtn.visibility = View.VISIBLE
                        this@AdDialog.canClose = true
                        context?.let { ctx ->
                            Log.d("JDOE_NT_AD", "ACTIVE_CLOSE")
                            btn.setText(R.string.close)
                            btn.setTextColor(ContextCompat.getColor(ctx, R.color.nt_ad_enable_close))
                            btn.isEnabled = true
                        }

                        Logger.log("JDOE_NT_AD", "COUNTDOWN_FINISH!!")
                    }
                }
                this.binding.progressTime.visibility = View.VISIBLE
                this.binding.progressClose.visibility = View.VISIBLE
                this.binding.progressCloseBtn.visibility = View.GONE
                timer.start()
            } else {
                this.binding.progressTime.visibility = View.GONE
                this.binding.progressClose.visibility = View.GONE
                this.binding.progressCloseBtn.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initValue()

        activity?.let {
            // The cast throws for hosts that are not BaseActivity2; the catch logs it and leaves
            // admob as it was, possibly null.
            try {
                (it as BaseActivity2).adController?.prepare()

                this.duration = this.duration
                this.action = this.action

                // A loader already created by load() is kept, so a preloaded ad survives into
                // onViewCreated.
                if (this.admob == null) admob = NativeAdLoader(it, this, this.duration, this.action)
            } catch (e: Exception) {
                Logger.printError(e)
            }
        }

        // setStyle must run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen)
        isCancelable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a dialog opened through show() has isShow set, so dismissing it runs release, map
        // removal, ad destruction and the listener callback once.
        if (isShow) {
            Logger.log("JDOE", "ONDISMISS")
            activity?.let {
                (it as BaseActivity2).apply {
                    adController?.release(this)
                    // The activity's map is keyed by action, so a null or repeated action removes
                    // whichever entry holds that key.
                    adDialogMap.remove(action)
                }
            }
            this.admob?.apply {
                destroyAd()
            }
            this.listener?.onDismiss()
            this.isShow = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNativeAdBinding.inflate(inflater)
        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Block the back key while an ad is attached and the countdown is still running
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up event is consumed, which is where the dialog handles back; with
                // no loader, or once canClose is true, back dismisses normally.
                if (event?.action == KeyEvent.ACTION_UP && this.admob != null && !canClose) {
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        return dialog
    }


    /**
     * Adds the fragment only when the loader reports a loaded ad and the fragment is not already
     * added; otherwise onFail is called. If admob is null, neither happens, yet isShow is still
     * set.
     */
    fun show(manager: FragmentManager, tag: String?, l: Listener?) {
        isShow = true
        listener = l
        this.admob?.let {
            if (!it.isAdLoaded() || isAdded) {
                l?.onFail()
            } else {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }
        }

    }

    /**
     * Adds the fragment with no load check; the ad is fetched by key in onViewCreated.
     */
    fun show(adKey: String, manager: FragmentManager, tag: String?, l: Listener?) {
        isShow = true
        this.adKey = adKey
        this.listener = l

        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /**
     * Called from onCreate and from load; without arguments the fields keep their current values.
     */
    fun initValue(){
        arguments?.let {
            this.duration = it.getLong("duration", 5000)
            this.action = it.getString("action")
            this.animation = it.getInt("animation", -1)
            this.repeatAnimation = it.getInt("repeatAnimation", -1)
            // Unlike the field default "", a missing text argument yields null.
            this.text = it.getString("text", null)
            this.isDelivery = it.getBoolean("isDelivery", false)

        }
    }

    /**
     * Reveals the close button like the countdown's end, but leaves canClose as it is.
     */
    fun activeClose() {
        this.binding.progressTime.visibility = View.GONE
        this.binding.progressClose.visibility = View.GONE
        this.binding.progressCloseBtn.visibility = View.VISIBLE
    }

    /**
     * Preloads an ad before showing, using the given activity because the fragment may not be
     * attached yet; errors are printed and swallowed.
     */
    fun load(adKey: String, baseActivity: BaseActivity2) {
        try {
            initValue()
            if (this.admob == null) this.admob = NativeAdLoader(baseActivity, this, this.duration, this.action)
            admob?.loadAd(adKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destroy() {
        admob?.destroyAd()
    }

    fun onLoaded() {
        // The event name embeds action, so a null action yields the suffix "null".
        Analytics.logEvent("load_native_it_$action")
    }

    fun onLoadFail() {
        // Load failure can arrive before onCreateView has inflated the binding, hence the check;
        // otherwise the close button is revealed so the dialog can still be closed.
        if(this::binding.isInitialized) {
            this.binding.progressTime.visibility = View.GONE
            this.binding.progressClose.visibility = View.GONE
            this.binding.progressCloseBtn.visibility = View.VISIBLE
        }
        Analytics.logEvent("error_native_it_$action")
    }

    fun onClick() {
        Analytics.logEvent("click_native_it_$action")
    }

    /**
     * Callbacks from show(): onFail when there is no loaded ad to display, onDismiss after the
     * cleanup in onDismiss.
     */
    interface Listener {
        fun onFail()
        fun onDismiss()
    }
}
