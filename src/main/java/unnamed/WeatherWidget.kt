package unnamed

/** A placed weather widget as the profile's widget settings list it: its id, settings and weather. */
typealias WeatherWidget = RenderParams
