/*
 * Implements the open-ad listener callback, which only logs when the ad finishes showing.
 */
package lib.page.core

import android.util.Log
import unnamed.AppContextProvider

class AdShowCompleteListener : AppContextProvider.OpenAdListener{
    override fun onShowAdComplete() {
        Log.d("DEVLOG", "onShowAdComplete")
    }

}
