/*
 * Ad dialog listener given to the next button's interstitial ad; it only logs when the dialog is
 * dismissed or fails.
 */
package lib.bible.pray

import lib.page.core.ad.nativead.AdDialog

import unnamed.Logger

class NextAdListener : AdDialog.Listener {
    override fun onDismiss() {
        Logger.info("showInterstitialAdInstant onDismiss")
    }

    override fun onFail() {
        Logger.error("showInterstitialAdInstant onFail")
    }
}
