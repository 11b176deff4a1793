package unnamed

/** The car rows' name for the [WidgetListener]. */
typealias OnWidgetClickListener = WidgetListener
