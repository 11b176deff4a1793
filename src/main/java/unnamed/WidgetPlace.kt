package unnamed

/** The auto widget section's name for its [Place]. */
typealias WidgetPlace = Place
