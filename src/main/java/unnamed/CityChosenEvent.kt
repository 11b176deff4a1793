package unnamed

/**
 * Posted on the app's event bus when the user chose the city (by its id) in the city list.
 */
class CityChosenEvent(val cityId: Int) : CitiesChangedEvent()
