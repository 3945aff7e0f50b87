// Stand-in for Google Mobile Ads (not served by any registry): the status handed to the init listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "InitializationStatus(stand-in, no ad networks)";
    }
}
