/*
 * Ad dialog listener given to the previous button's interstitial ad; it only logs dismissal or
 * failure.
 */
package lib.bible.pray

import lib.page.core.ad.nativead.AdDialog

import unnamed.Logger

class PrevAdListener : AdDialog.Listener {
    override fun onDismiss() {
        Logger.info("showInterstitialAdInstant onDismiss")
    }

    override fun onFail() {
        Logger.error("showInterstitialAdInstant onFail")
    }
}
