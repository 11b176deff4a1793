/*
 * A getter and setter pair for a stored object's Long id.
 */
package unnamed

/** The id accessors of a stored object, as Realm's generated code names them. */
interface RealmIdAccessor {
    fun `realmGet$id`(): Long

    fun `realmSet$id`(value: Long)
}
