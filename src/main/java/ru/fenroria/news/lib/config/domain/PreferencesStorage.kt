/*
 * The settings are read as properties and written through set methods, except isInTestMode, which
 * is a read-write property. profileId, isTooltipShown, isSubscribed and newsWidgetConfig have no
 * setter here. Widget configurations are keyed by the widget id.
 */
package ru.fenroria.news.lib.config.domain

/**
 * The app's stored settings of module config: test mode and its entry point and region, the start
 * screen, font size, comment sorting and switch, push ids, and the news widgets' configurations.
 */
interface PreferencesStorage {
    var isInTestMode: Boolean
    val currentScreen: ScreenKey
    fun setCurrentScreen(screenKey: ScreenKey)
    val fontSize: String
    fun setFontSize(size: String)
    val commentSort: String
    fun setCommentSort(sort: String)
    val isCommentDisabled: Boolean
    fun setCommentDisabled(commentDisabled: Boolean)
    val userId: String
    fun setUserId(userId: String)
    val profileId: String
    val pushToken: String
    fun setPushToken(pushToken: String)
    val pushTag: String
    fun setPushTag(tag: String)
    val testEntrypoint: String
    fun setTestEntrypoint(path: String)
    val testRegion: Int
    fun setTestRegion(region: Int)
    val isTooltipShown: Boolean
    val isSubscribed: Boolean
    val newsWidgetConfig: String
    /**
     * Storing and removing report a Boolean result, unlike the other setters. saveWidgetData and
     * getWidgetData hold a separate JSON string.
     */
    fun storeWidgetConfig(widgetId: Int, widgetConfig: String): Boolean
    fun removeWidgetConfig(widgetId: Int): Boolean
    fun saveWidgetData(json: String)
    fun getWidgetData(): String
}
