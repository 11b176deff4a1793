package unnamed

/**
 * A forecast day row of a city's weather page.
 */
class AstroItem(val astroInfo: AstroInfo)
