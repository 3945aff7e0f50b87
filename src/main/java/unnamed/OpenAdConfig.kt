/*
 * Describes the JSON that Gson reads for the open-ad config: a top-level Android Go flag, an
 * app-open unit, and interstitial settings whose ad units are keyed by name. Most fields are
 * private behind plain getters; the rest are read directly.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Remote-config "<last package segment>_open_ad": the app-open ad and the interstitial ads per
 * action, read with Gson.
 */
class OpenAdConfig(
    @SerializedName("compatible_android_go") private val compatibleAndroidGo: Boolean = false,
    @SerializedName("app_open") private val appOpen: AppOpenConfig? = null,
    @SerializedName("interstitial") private val interstitial: InterstitialConfig? = null
) {
    fun compatibleAndroidGo() = compatibleAndroidGo

    fun appOpenConfig() = appOpen

    fun interstitialConfig() = interstitial

    class AppOpenConfig(
        @SerializedName("unit_id") val unitId: String? = null,
        @SerializedName("is_always_open") val isAlwaysOpen: Boolean = false
    )

    class InterstitialConfig(
        @SerializedName("actions") private val actions: String? = null,
        @SerializedName("ad_units") private val adUnits: Map<String, AdUnit>? = null,
        @SerializedName("default_time_millis") val defaultTimeMillis: Long = 0
    ) {
        fun actions() = actions

        fun adUnits() = adUnits
    }

    /**
     * delayMillis defaults to -1 rather than 0, so a reader can tell an absent delay_millis from
     * an explicit zero delay.
     */
    class AdUnit(
        @SerializedName("type") private val type: String = "",
        @SerializedName("enabled") private val enabled: Boolean = false,
        @SerializedName("delay_millis") private val delayMillis: Long = -1,
        @SerializedName("params") private val params: Map<String, Any?> = emptyMap()
    ) {
        fun type() = type

        fun isEnabled() = enabled

        fun delayMillis() = delayMillis

        fun params() = params
    }
}
