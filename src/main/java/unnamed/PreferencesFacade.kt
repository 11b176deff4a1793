/*
 * Wraps one SharedPreferences instance with typed getters and setters, each bound to a key from
 * the companion object. A missing key falls back to a fixed default or to the constructor's
 * region. Many methods are aliases, so callers in different modules can read the same stored value
 * under their own names. Setters use apply(): the next read sees the value at once, while the disk
 * write happens later; only the news widgets' settings use commit(). Some reads chain fallbacks:
 * the weather city falls back to the weather page, which falls back to the region.
 */
package unnamed

import android.content.SharedPreferences

/**
 * The user's settings and session values, kept in the app's shared preferences. Screens and
 * repositories of every module read them through this one facade; [defaultRegionId] is the
 * region the build is made for, used until the user picks another.
 */
open class PreferencesFacade(
    private val prefs: SharedPreferences,
    private val defaultRegionId: Int = 0,
    private val debugBuild: Boolean = false
) {

    // Region and entry point

    fun getRegionId(): Int = prefs.getInt(KEY_REGION, defaultRegionId)

    /**
     * Same value as getRegionId(); region() is another alias for it.
     */
    fun regionId(): Int = getRegionId()

    fun region(): Int = getRegionId()

    /**
     * Changes only the stored region; getAppCode() keeps returning the constructor's region
     * whatever is stored here.
     */
    fun setRegion(regionId: Int) = prefs.edit().putInt(KEY_REGION, regionId).apply()

    /** The app code the server knows this build by: the region it is made for. */
    fun getAppCode(): Int = defaultRegionId

    /** The news widgets' settings activities' name for [getAppCode]. */
    fun getAppVariant(): Int = getAppCode()

    /**
     * A missing key already reads as the default ""; the elvis only covers the nullable platform
     * return.
     */
    fun entryPoint(): String = prefs.getString(KEY_ENTRY_POINT, "") ?: ""

    fun setEntryPoint(entryPoint: String) = prefs.edit().putString(KEY_ENTRY_POINT, entryPoint).apply()

    fun isDebugBuild(): Boolean = debugBuild

    /**
     * Always true in a debug build. Otherwise true only when the developer_mode flag was stored as
     * true.
     */
    val isDeveloperMode: Boolean
        get() = debugBuild || prefs.getBoolean(KEY_DEVELOPER_MODE, false)

    // User session

    val userId: String
        get() = prefs.getString(KEY_USER_ID, "") ?: ""

    val profileId: String
        get() = prefs.getString(KEY_PROFILE_ID, "") ?: ""

    fun currentUserId(): String = userId

    fun getUserToken(): String = prefs.getString(KEY_USER_TOKEN, "") ?: ""

    /**
     * All three values go through one editor, so they are applied together rather than as three
     * separate writes.
     */
    fun setUser(userId: String, profileId: String, token: String) {
        prefs.edit()
            .putString(KEY_USER_ID, userId)
            .putString(KEY_PROFILE_ID, profileId)
            .putString(KEY_USER_TOKEN, token)
            .apply()
    }

    // Push

    fun setPushToken(token: String) = prefs.edit().putString(KEY_PUSH_TOKEN, token).apply()

    fun setPlayerId(playerId: String) = prefs.edit().putString(KEY_PLAYER_ID, playerId).apply()

    fun setTagsJson(json: String) = prefs.edit().putString(KEY_TAGS_JSON, json).apply()

    /** True once the push tags name a region. */
    fun isRegionTagSet(): Boolean = (prefs.getString(KEY_TAGS_JSON, "") ?: "").contains("region")

    fun isTestTagEnabled(): Boolean = prefs.getBoolean(KEY_TEST_TAG, false)

    // Lists and layout

    fun getPageSize(): Int = prefs.getInt(KEY_PAGE_SIZE, DEFAULT_PAGE_SIZE)

    fun pageLimit(): Int = getPageSize()

    /**
     * One column unless another count was stored.
     */
    fun columnCount(): Int = prefs.getInt(KEY_COLUMN_COUNT, 1)

    fun isCompact(): Boolean = prefs.getBoolean(KEY_COMPACT, false)

    val isCoverEnabled: Boolean
        get() = prefs.getBoolean(KEY_COVER, true)

    fun shouldShowStories(): Boolean = prefs.getBoolean(KEY_SHOW_STORIES, true)

    /** How a news link opens: 0 inside the app, 1 in the browser. */
    fun newsLinkMode(): Int = prefs.getInt(KEY_NEWS_LINK_MODE, 0)

    fun getNewsJson(): String = prefs.getString(KEY_NEWS_JSON, "") ?: ""

    fun saveNewsJson(json: String) = prefs.edit().putString(KEY_NEWS_JSON, json).apply()

    // Text size

    /** The article text size in sp. */
    fun getTextSize(): Int = (DEFAULT_TEXT_SIZE * getFontController().fontScale).toInt()

    /**
     * Returns a new FontController over the same preferences on each call. getTextSize()
     * multiplies its fontScale by DEFAULT_TEXT_SIZE and truncates: a scale of 1.15 gives 16 × 1.15
     * = 18.4, stored as 18 sp.
     */
    fun getFontController(): FontController = FontController(prefs)

    // Ads (a paid or subscribed user sees none)

    fun isAdsEnabled(): Boolean = prefs.getBoolean(KEY_ADS_ENABLED, true)

    fun areAdsEnabled(): Boolean = isAdsEnabled()

    // Comments

    fun isCommentsHidden(): Boolean = commentsDisabled()

    /**
     * False until set. isCommentsHidden() returns the same value.
     */
    fun commentsDisabled(): Boolean = prefs.getBoolean(KEY_COMMENTS_DISABLED, false)

    fun setCommentsDisabled(disabled: Boolean) = prefs.edit().putBoolean(KEY_COMMENTS_DISABLED, disabled).apply()

    /**
     * Falls back to "asc" both when the key is missing and when a null comes back.
     */
    fun getCommentsSorting(): String = prefs.getString(KEY_COMMENTS_SORT, DEFAULT_COMMENTS_SORT) ?: DEFAULT_COMMENTS_SORT

    fun commentsSort(): String = getCommentsSorting()

    fun setCommentsSort(sort: String) = prefs.edit().putString(KEY_COMMENTS_SORT, sort).apply()

    /**
     * A null sort stores the default "asc"; it does not clear the key.
     */
    fun setSortingOrder(sort: String?) = setCommentsSort(sort ?: DEFAULT_COMMENTS_SORT)

    /** Where the complaint screen was opened from: 0 the news comments, 1 the profile. */
    fun sourceType(): Int = prefs.getInt(KEY_SOURCE_TYPE, 0)

    // Weather

    /** The region whose cities a weather widget without its own city picks from: the weather pages' unless set apart. */
    fun getCityId(): Int = prefs.getInt(KEY_CITY_ID, currentPageId())

    /** The region whose cities the weather pages show: the user's region unless set apart. */
    fun currentPageId(): Int = prefs.getInt(KEY_WEATHER_PAGE, getRegionId())

    /**
     * The alias of the weather city the user last chose, else the configuration's default city
     * (WeatherSettingsStore's current weather city; "" before either).
     */
    fun weatherAlias(): String = prefs.getString(KEY_WEATHER_ALIAS, "") ?: ""

    /**
     * An empty alias is how PreferencesStorageImpl.removeAlias clears the choice; weatherAlias()
     * then reads "" as before any choice.
     */
    fun setWeatherAlias(alias: String) = prefs.edit().putString(KEY_WEATHER_ALIAS, alias).apply()

    /** The news widgets' settings: a JSON object of widget id to that widget's settings JSON. */
    fun newsWidgetsConfig(): String = prefs.getString(KEY_NEWS_WIDGETS, "") ?: ""

    /**
     * Written with commit(), which writes synchronously and returns whether the write succeeded.
     * PreferencesStorageImpl passes that Boolean back from saving or deleting a widget.
     */
    fun setNewsWidgetsConfig(json: String) = prefs.edit().putString(KEY_NEWS_WIDGETS, json).commit()

    // Profile settings
    /** The push service's token, tags and external id (the support e-mail reports them). */
    val pushToken: String
        get() = prefs.getString(KEY_PUSH_TOKEN, "") ?: ""

    /**
     * Uses the same key that setTagsJson writes. isRegionTagSet() searches this text for the
     * substring "region", so any key or value containing it counts.
     */
    val tags: String
        get() = prefs.getString(KEY_TAGS_JSON, "") ?: ""

    /**
     * The user id itself; no separate key is stored for it.
     */
    val externalId: String
        get() = userId


    /** The screen the app opens on (the digest unless the user chose another). */
    fun startScreen(): StartScreen =
        StartScreen.values().firstOrNull { it.name == prefs.getString(KEY_START_SCREEN, null) } ?: StartScreen.DIGEST

    /**
     * Stored by enum constant name. Renaming a StartScreen constant makes startScreen() fall back
     * to DIGEST for users who had chosen it.
     */
    fun setStartScreen(startScreen: StartScreen) = prefs.edit().putString(KEY_START_SCREEN, startScreen.name).apply()

    /** The article text size (the scale FontController reads). */
    fun fontSize(): FontSizeSetting = FontSizeSetting(getFontController())

    /**
     * Matched by constant name like the start screen; a missing or unknown name gives LIGHT.
     */
    fun appTheme(): AppTheme =
        AppTheme.values().firstOrNull { it.name == prefs.getString(KEY_APP_THEME, null) } ?: AppTheme.LIGHT

    fun setAppTheme(theme: AppTheme) = prefs.edit().putString(KEY_APP_THEME, theme.name).apply()

    /**
     * Renaming a key orphans the values already stored under the old name, and reads then fall
     * back to their defaults.
     */
    companion object {
        // Used when no page size was stored; pageLimit() returns the same value.
        const val DEFAULT_PAGE_SIZE = 20
        const val DEFAULT_TEXT_SIZE = 16
        const val DEFAULT_COMMENTS_SORT = "asc"

        const val KEY_REGION = "region_id_key"
        const val KEY_ENTRY_POINT = "entry_point"
        const val KEY_DEVELOPER_MODE = "developer_mode"
        const val KEY_USER_ID = "user_id"
        const val KEY_PROFILE_ID = "profile_id"
        const val KEY_USER_TOKEN = "user_token"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_PLAYER_ID = "player_id"
        const val KEY_TAGS_JSON = "push_tags_json"
        const val KEY_TEST_TAG = "push_test_tag"
        const val KEY_PAGE_SIZE = "page_size"
        const val KEY_COLUMN_COUNT = "column_count"
        const val KEY_COMPACT = "compact_list"
        const val KEY_COVER = "cover_enabled"
        const val KEY_SHOW_STORIES = "show_stories"
        const val KEY_NEWS_LINK_MODE = "news_link_mode"
        const val KEY_NEWS_JSON = "widget_news_json"
        const val KEY_ADS_ENABLED = "ads_enabled"
        const val KEY_COMMENTS_DISABLED = "comments_disabled"
        const val KEY_COMMENTS_SORT = "comments_sort"
        const val KEY_SOURCE_TYPE = "comments_source_type"
        const val KEY_CITY_ID = "weather_city_id"
        const val KEY_WEATHER_PAGE = "weather_page_id"
        const val KEY_WEATHER_ALIAS = "current_weather_city"
        const val KEY_NEWS_WIDGETS = "news_widgets_config"
        const val KEY_START_SCREEN = "start_screen"
        const val KEY_APP_THEME = "app_theme"
    }
}
