/*
 * Declares storage operations for widgets keyed by widget id: listing render params, checking
 * presence, comparing and reading configs, and deleting.
 */
package unnamed

interface WidgetStorage {
    fun getItems(): MutableList<RenderParams>

    fun isItemPresent(currentWidgetId: Int): Boolean
    fun matchesConfig(currentWidgetId: Int, widgetConfig: WidgetConfig): Boolean
    fun getConfig(currentWidgetId: Int): WidgetConfig
    fun delete(currentWidgetId: Int): Boolean

}
