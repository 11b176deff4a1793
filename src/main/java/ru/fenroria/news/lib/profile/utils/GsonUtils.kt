/*
 * Turns JSON strings into widget models with Gson and catches any exception, so callers get an
 * empty list or default settings instead of a failure.
 */
package ru.fenroria.news.lib.profile.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.WidgetItem
import unnamed.WidgetSettings

fun parseList(json:String): List<WidgetItem> {

    return try {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // WidgetItem elements rather than generic maps.
        val type = object : TypeToken<ArrayList<WidgetItem>>() {}.type
        Gson().fromJson<List<WidgetItem>>(json, type)
    } catch (e:Exception) {
        // malformed JSON falls back to an empty list
        "${e.message} wrong json : $json"
        emptyList()
    }
}

fun parseSettings(json:String):WidgetSettings {
    return try {
        val type = object : TypeToken<WidgetSettings>() {}.type
        Gson().fromJson(json, type)
    } catch (e:Exception) {
        // malformed JSON falls back to default settings
        "${e.message} wrong json : $json"
        WidgetSettings()
    }
}
