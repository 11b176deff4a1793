/*
 * Pairs a City2 with weather info that may be null.
 */
package unnamed

class CityRegion(val city: City2, val region: WeatherInfo?)
