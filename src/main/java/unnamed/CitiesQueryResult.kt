package unnamed

/**
 * The cities a city search found, in the server's order.
 */
class CitiesQueryResult(val cities: List<City2>)
