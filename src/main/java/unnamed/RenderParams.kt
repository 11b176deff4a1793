/*
 * Bundles an index with a widget config and its data.
 */
package unnamed

class RenderParams(

        val index: Int,

        val config: WidgetConfig,

        val data: WidgetData
)
