/*
 * Keeps user, push, widget and display settings in one SharedPreferences instance, each under its
 * own key from the companion object. When a key is missing, reads fall back to fixed defaults or
 * to values from AppConfigContainer. The screen, font size and comment sort setters write with
 * commit, which blocks until the data is saved; every other setter uses apply, which writes in the
 * background. Widget configs live in one JSON object string that maps widget id to config; each
 * store or remove reads that string, changes it and writes it back whole.
 */
package ru.fenroria.news.lib.config.data.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.fenroria.news.lib.config.domain.AppConfigContainer
import ru.fenroria.news.lib.config.domain.PreferencesStorage
import ru.fenroria.news.lib.config.domain.ScreenKey

class PreferencesStorageImpl(private val sharedPrefs: SharedPreferences, private val appConfigContainer: AppConfigContainer) : PreferencesStorage {

	/**
	 * A debug build always reports test mode whatever is stored, so the setter changes the result
	 * only in non-debug builds.
	 */
	override var isInTestMode: Boolean
		get() = appConfigContainer.isDebugBuild ||
				sharedPrefs.getBoolean(IS_IN_TEST_MODE_SHARED_KEY, false)
		set(value) {
			sharedPrefs.edit().putBoolean(IS_IN_TEST_MODE_SHARED_KEY, value).apply()
		}

	/**
	 * ScreenKey.valueOf throws IllegalArgumentException unless the stored text exactly matches a
	 * constant's name, so this key should be written only through setCurrentScreen.
	 */
	override val currentScreen: ScreenKey
		get() {
			// Without a stored screen, weather builds start on the weather screen
			return ScreenKey.valueOf(
				sharedPrefs.getString(CURRENT_SCREEN_SHARED_KEY, null)
					?: if ("region1077".lowercase().contains("weather"))
						ScreenKey.WEATHER.toString()
					else
						ScreenKey.DIGEST.toString()
			)
		}

	/**
	 * commit writes synchronously, so the new screen is saved before the method returns; the
	 * annotation silences the lint warning that asks for apply.
	 */
	@SuppressLint("ApplySharedPref")
	override fun setCurrentScreen(screenKey: ScreenKey) {
		sharedPrefs.edit().putString(CURRENT_SCREEN_SHARED_KEY, screenKey.toString()).commit()
	}

	/**
	 * Returns "" when no size has been stored.
	 */
	override val fontSize: String
		get() {
			return sharedPrefs.getString(FONT_SIZE_SHARED_KEY, "") ?: ""
		}

	@SuppressLint("ApplySharedPref")
	override fun setFontSize(size: String) {
		sharedPrefs.edit().putString(FONT_SIZE_SHARED_KEY, size).commit()
	}

	/**
	 * Defaults to "asc" until setCommentSort stores a value.
	 */
	override val commentSort: String
		get() {
			return sharedPrefs.getString(COMMENT_SORT_SHARED_KEY, "asc") ?: "asc"
		}

	@SuppressLint("ApplySharedPref")
	override fun setCommentSort(sort: String) {
		sharedPrefs.edit().putString(COMMENT_SORT_SHARED_KEY, sort).commit()
	}

	override val isCommentDisabled: Boolean
		get() = sharedPrefs.getBoolean(COMMENT_DISABLED_SHARED_KEY, false)

	override fun setCommentDisabled(commentDisabled: Boolean) {
		sharedPrefs.edit().putBoolean(COMMENT_DISABLED_SHARED_KEY, commentDisabled).apply()
	}

	/**
	 * This getter and the string getters after it return "" instead of null when their key is
	 * unset.
	 */
	override val userId: String
		get() = sharedPrefs.getString(USER_ID_SHARED_KEY, "") ?: ""

	override val profileId: String
		get() = sharedPrefs.getString(PROFILE_ID_SHARED_KEY, "") ?: ""

	override val pushToken: String
		get() = sharedPrefs.getString(PUSH_TOKEN_SHARED_KEY, "") ?: ""

	override val pushTag: String
		get() = sharedPrefs.getString(PUSH_TAG_SHARED_KEY, "") ?: ""

	override fun setPushTag(tag: String) {
		sharedPrefs.edit().putString(PUSH_TAG_SHARED_KEY, tag).apply()
	}

	override val testEntrypoint: String
		get() = sharedPrefs.getString(TEST_ENTRYPOINT_SHARED_KEY, "") ?: ""

	override fun setTestEntrypoint(path: String) {
		sharedPrefs.edit().putString(TEST_ENTRYPOINT_SHARED_KEY, path).apply()
	}

	/**
	 * Falls back to appConfigContainer.defaultTestRegion until setTestRegion stores a value.
	 */
	override val testRegion: Int
		get() = sharedPrefs.getInt(TEST_REGION_SHARED_KEY, appConfigContainer.defaultTestRegion)

	override fun setTestRegion(region: Int) {
		sharedPrefs.edit().putInt(TEST_REGION_SHARED_KEY, region).apply()
	}

	override fun setPushToken(pushToken: String) {
		sharedPrefs.edit().putString(PUSH_TOKEN_SHARED_KEY, pushToken).apply()
	}

	/**
	 * Unlike the other flags this one defaults to true, and no method here writes it.
	 */
	override val isTooltipShown: Boolean
		get() = sharedPrefs.getBoolean(TOOLTIP_SHOWN_SHARED_KEY, true)

	override val isSubscribed: Boolean
		get() = sharedPrefs.getBoolean(SUBSCRIBED_SHARED_KEY, false)

	override fun setUserId(userId: String) {
		sharedPrefs.edit().putString(USER_ID_SHARED_KEY, userId).apply()
	}

	/**
	 * Raw JSON that maps widget ids as text to configs, such as {"3":"a"}; it is "" if never
	 * stored and "null" after a remove on empty storage.
	 */
	override val newsWidgetConfig: String
		get() = sharedPrefs.getString(WIDGET_CONFIG_SHARED_KEY, "") ?: ""

	/**
	 * Loads the whole map, sets this widget's entry (replacing any earlier one) and writes the map
	 * back; it always returns true. With {"3":"a"} stored, storeWidgetConfig(5, "b") saves
	 * {"3":"a","5":"b"}.
	 */
	override fun storeWidgetConfig(widgetId: Int, widgetConfig: String): Boolean {
		val configs: HashMap<String, String>?

		var jsonString = sharedPrefs.getString(WIDGET_CONFIG_SHARED_KEY, "") ?: ""

		// Nothing stored yet, so start a map that holds only this widget.
		if (jsonString.isEmpty()) {
			configs = HashMap()
			configs[widgetId.toString()] = widgetConfig
		} else {
			// Gson's fromJson throws JsonSyntaxException on malformed stored text, and the
			// exception propagates to the caller.
			val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
			// A stored "null" (left by removing from empty storage) starts a new map
			configs = Gson().fromJson<HashMap<String, String>>(jsonString, type) ?: HashMap()
			configs.put(widgetId.toString(), widgetConfig)
		}

		// Gson writes the HashMap as a JSON object with string keys.
		jsonString = Gson().toJson(configs)

		sharedPrefs.edit().putString(WIDGET_CONFIG_SHARED_KEY, jsonString).apply()

		return true
	}

    /**
     * Removing an unknown id rewrites the map unchanged; when nothing is stored, configs stays
     * null and Gson writes the text "null", which storeWidgetConfig later reads as an empty map.
     * It always returns true.
     */
    override fun removeWidgetConfig(widgetId: Int): Boolean {
        var configs: HashMap<String, String>?

        var jsonString = sharedPrefs.getString(WIDGET_CONFIG_SHARED_KEY, "") ?: ""

        if (jsonString.isEmpty()) {
            configs = null
        } else {
            val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
            configs = Gson().fromJson(jsonString, type)
            configs?.remove(widgetId.toString())
        }

        jsonString = Gson().toJson(configs)

        sharedPrefs.edit().putString(WIDGET_CONFIG_SHARED_KEY, jsonString).apply()

        return true
    }

	/**
	 * Keeps one JSON string under its own key, apart from the per-widget configs; getWidgetData
	 * returns it, or "" when nothing is stored.
	 */
	override fun saveWidgetData(json: String) {
		sharedPrefs.edit().putString(WIDGET_SAVE_DATA_SHARED_KEY, json).apply()
	}

	override fun getWidgetData(): String {
		return sharedPrefs.getString(WIDGET_SAVE_DATA_SHARED_KEY, "") ?: ""
	}

	/**
	 * Renaming any of these keys orphans the data already saved under the old name.
	 */
	companion object {
		private const val IS_IN_TEST_MODE_SHARED_KEY = "is_in_test_mode_shared_key"
		private const val USER_ID_SHARED_KEY = "user_id_onesignal"
		private const val PUSH_TAG_SHARED_KEY = "push_tag_onesignal"
		private const val PROFILE_ID_SHARED_KEY = "profile_id_key"
		private const val PUSH_TOKEN_SHARED_KEY = "push_token_onesignal"
		private const val COMMENT_SORT_SHARED_KEY = "comment_sort_shared_key"
		private const val TEST_ENTRYPOINT_SHARED_KEY = "test_entrypoint_shared_key"
		private const val TEST_REGION_SHARED_KEY = "test_region_shared_key"
		private const val CURRENT_SCREEN_SHARED_KEY = "current_screen_shared_key"
		private const val FONT_SIZE_SHARED_KEY = "font_size_shared_key"
		private const val COMMENT_DISABLED_SHARED_KEY = "comment_disabled_shared_key"
		private const val TOOLTIP_SHOWN_SHARED_KEY = "tooltip"
		private const val SUBSCRIBED_SHARED_KEY = "subscription"
		private const val WIDGET_CONFIG_SHARED_KEY= "newsWidgetConfig"
		private const val WIDGET_SAVE_DATA_SHARED_KEY= "saveDataWidget"
	}
}
