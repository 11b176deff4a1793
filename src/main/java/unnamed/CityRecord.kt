/*
 * Stores a city name, a code, a flag and a timestamp as a Realm object. The constructor hands its
 * arguments to the interface setter methods in init. The public getters read back through the
 * matching interface getters, and each of those reads or writes one private backing field.
 */
package unnamed

import io.realm.RealmObject

open class CityRecord(city: String = "", code: String = "", flag: Boolean = false, timeStamp: Long = 0L) : RealmObject(),
        RealmCityInterface {
    private var city: String = ""
    private var timeStamp: Long = 0
    private var code: String = ""
    private var flag: Boolean = false

    /**
     * Context injection runs first, before the four setters. The constructor arguments then
     * overwrite the field defaults.
     */
    init {
        if (this is ManagedObject) {
            (this as ManagedObject).injectObjectContext()
        }
        `realmSet$city`(city)
        setCodeValue(code)
        setFlag(flag)
        `realmSet$timeStamp`(timeStamp)
    }

    fun getCity(): String {
        return `realmGet$city`()
    }

    fun getTimeStamp(): Long {
        return `realmGet$timeStamp`()
    }


    fun getCode(): String {
        return codeValue()
    }

    fun isFlagged(): Boolean {
        return isFlag()
    }


    override fun codeValue(): String {
        return code
    }

    override fun setCodeValue(code: String) {
        this.code = code
    }

    override fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    override fun isFlag(): Boolean {
        return this.flag
    }

    override fun `realmGet$city`(): String {
        return this.city
    }

    override fun `realmSet$city`(city: String) {
        this.city = city
    }

    override fun `realmGet$timeStamp`(): Long {
        return this.timeStamp
    }

    override fun `realmSet$timeStamp`(timeStamp: Long) {
        this.timeStamp = timeStamp
    }
}
