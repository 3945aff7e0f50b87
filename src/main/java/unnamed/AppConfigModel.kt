/*
 * Holds app-wide settings parsed from remote configuration and exposes them only through read
 * accessors.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Remote-config "<package name with underscores>": ad timing, app versions and the history flag.
 */
class AppConfigModel(
    @SerializedName("ad_time") private val adTime: Long = 20000L,
    @SerializedName("current_version") private val currentVersion: String? = null,
    @SerializedName("emergency_version") private val emergencyVersion: String? = null,
    @SerializedName("pre_ad") private val preAdModel: AdModelHost.AdModel? = null,
    @SerializedName("write_history") private val writeHistory: Boolean = true
) {
    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
     * deserializer that uses it keeps 20000 for a missing ad_time and true for a missing
     * write_history.
     */
    fun adTime() = adTime

    fun currentVersion() = currentVersion

    fun emergencyVersion() = emergencyVersion

    fun preAdModel() = preAdModel

    fun isWriteHistory() = writeHistory
}
