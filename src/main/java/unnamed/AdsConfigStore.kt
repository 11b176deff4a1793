/*
 * Keeps the ads config JSON in the default shared preferences and parses it lazily into AdsConfig,
 * with a one-entry cache. Callers get the store through of, which keys it by application context,
 * so they all share one instance. refresh writes the new JSON and then calls config, so the parse
 * and the remote-config defaults take effect at once.
 */
package unnamed

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.WeakHashMap

/**
 * The app's ads config (NuevoApp.analytics): the "x-ads" part of the app configuration the news
 * server gives (GET config: the ad blocks by place, and the remote-config values of the ads, such
 * as the interstitial's frequency), kept in the app's preferences. Screens read the stored one;
 * [refresh] fetches it again (once a run, from the digest's ads handler), so a new config applies
 * to the screens built after it came.
 */
class AdsConfigStore private constructor(context: Context) {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    @Volatile
    private var refreshed = false

    /**
     * Holds the last JSON string and its parsed config; config parses again only when the stored
     * string differs from this one.
     */
    private var parsed: Pair<String, AdsConfig>? = null

    /** The stored config; none stored yet: no blocks (no ads). */
    @Synchronized
    fun config(): AdsConfig {
        val json = prefs.getString(KEY_ADS_CONFIG, null) ?: "{}"
        // A cache hit returns early, so the remote defaults are set only when a new JSON is
        // parsed.
        parsed?.let { if (it.first == json) return it.second }
        return AdsConfig.fromJson(json).also {
            parsed = json to it
            applyRemoteValues(json)
        }
    }

    /**
     * Fetches the config on the calling (background) thread the first time in this run and stores
     * its ads part; a failed fetch keeps the stored config. True when a config was stored.
     */
    fun refresh(): Boolean {
        if (refreshed) return false
        return try {
            val request = Request.Builder().url(ApiHosts.news + "config").build()
            // use closes the response; a non-2xx status or a missing body gives null, which leads
            // to false below.
            val body = OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
            // An object body without "x-ads" also returns false and leaves refreshed unset, so a
            // later call tries again.
            val ads = body?.let { JsonParser.parseString(it).asJsonObject.getAsJsonObject("x-ads") } ?: return false
            prefs.edit().putString(KEY_ADS_CONFIG, ads.toString()).apply()
            refreshed = true
            config()
            true
        } catch (e: Exception) {
            // Network and parse errors, including a body that is not a JSON object, end here
            // without storing anything.
            false
        }
    }

    /** The config's remote values (e.g. adInterstitialsDetailsViewCount) as remote config defaults. */
    private fun applyRemoteValues(json: String) {
        val remote = runCatching { JsonParser.parseString(json).asJsonObject.getAsJsonObject("remoteConfig") }.getOrNull()
            ?: return
        // Each value is read as a string, so a number becomes its text; for example 3 becomes "3".
        FirebaseRemoteConfig.getInstance().setDefaults(remote.entrySet().associate { (key, value) -> key to value.asString as Any })
    }

    companion object {
        const val KEY_ADS_CONFIG = "ads_config"

        private val stores = WeakHashMap<Context, AdsConfigStore>()

        /** The application's one store. */
        @JvmStatic
        @Synchronized
        fun of(context: Context): AdsConfigStore =
            stores.getOrPut(context.applicationContext) { AdsConfigStore(context.applicationContext) }
    }
}
