/*
 * Builds the websocket URLs for hot news and new comments from the messages host, an optional test
 * entry point and a region id. The region comes from SharedPreferences, with the app config's
 * default region used when none is stored. In test mode, which either the app config or the stored
 * flag switches on, the test region key is read instead of the normal one.
 * HostSelectionInterceptor calls these builders for each request.
 */
package ru.fenroria.news.lib.core.websocket

import android.content.SharedPreferences
import unnamed.ApiHosts
import unnamed.AppConfig

class ConfigWebSocket (val sharedPreferences: SharedPreferences, val appConfig: AppConfig){
    companion object {
        const val TEST_MODE = "is_in_test_mode_shared_key"
        const val REGION_ID_KEY = "region_id_key"
        const val TEST_ENTRYPOINT = "test_entrypoint_shared_key"
        const val TEST_REGION = "test_region_shared_key"

        val BASE_URL get() = ApiHosts.messages
        const val HOT_NEWS_URL = "/wss/hot-news/subscribe?regionId="
        const val NEW_COMMENTS_URL = "/wss/new-comments/subscribe?regionId="

        const val DEFAULT_TIMEOUT_IN_SEC = 10L
        const val DEFAULT_MAX_DURATION_IN_MS = 5000L
        const val DEFAULT_BASE_DURATION_IN_MS = 5000L
    }

    fun getNewCommentUrl(): String {
        // The entry point goes straight after the host, before the path. With entry point "dev"
        // and region 5 the URL is BASE_URL + ".dev/wss/new-comments/subscribe?regionId=5". An
        // empty entry point adds nothing.
        val testEntryPoint = if ((getTestEntryPoint().isNotEmpty())) ".${getTestEntryPoint()}" else ""
        val regionId = getCurrentRegionId()

        return "$BASE_URL$testEntryPoint$NEW_COMMENTS_URL$regionId"
    }

    fun getHotNewsUrl(): String {
        val testEntryPoint = if ((getTestEntryPoint().isNotEmpty())) ".${getTestEntryPoint()}" else ""
        val regionId = getCurrentRegionId()

        return "$BASE_URL$testEntryPoint$HOT_NEWS_URL$regionId"
    }

    fun getTestEntryPoint(): String {
        return sharedPreferences.getString(TEST_ENTRYPOINT, "") ?: ""
    }

    fun getRegionId(): Int {
        return sharedPreferences.getInt(REGION_ID_KEY , appConfig.getDefaultRegionId())
    }

    fun getTestRegion(): Int {
        return sharedPreferences.getInt(TEST_REGION, appConfig.getDefaultRegionId())
    }

    fun getCurrentRegionId(): Int {
        return if (isInTestMode()) getTestRegion() else getRegionId()
    }
    /**
     * Either source alone turns test mode on, and the stored flag defaults to false.
     */
    fun isInTestMode() = (appConfig.isTestModeEnabled() || sharedPreferences.getBoolean(TEST_MODE, false))
}
