/*
 * Reads and writes typed values in the private "app_prefs" SharedPreferences file of the
 * application context. Each call looks the store up again through the prefs getter, so
 * AppContextProvider must already hold a context. Each put or remove commits with apply, so a read
 * right after sees the new value in memory while the disk write finishes later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences store: flags, counters and ids that live outside the settings
 * table (KEY_BIBLE_TYPE, notification switches, chapter-summary switches, last quiz ids, ...).
 */
object Numbers {
    private val prefs: SharedPreferences
        get() = AppContextProvider.getAppContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()
}
