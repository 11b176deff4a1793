/*
 * Declares paired getters and setters for a stored city's code, flag, city name and timestamp; the
 * last two use Realm's realmGet$ and realmSet$ names.
 */
package unnamed

/**
 * The accessors of a stored exchange city (CityRecord) that a managed copy would override.
 */
interface RealmCityInterface {
    fun codeValue(): String
    fun setCodeValue(code: String)
    fun setFlag(flag: Boolean)
    fun isFlag(): Boolean
    fun `realmGet$city`(): String
    fun `realmSet$city`(city: String)
    fun `realmGet$timeStamp`(): Long
    fun `realmSet$timeStamp`(timeStamp: Long)
}
