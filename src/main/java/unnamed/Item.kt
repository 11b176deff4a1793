/*
 * Value type pairing an ads index with an id; equality, hashing and the string form all use both
 * fields.
 */
package unnamed

internal class Item(val adsIndex: Int = 1, private val id: Int = 0) {
    override fun toString(): String {
        return "AdsItem(adsIndex=" + adsIndex + ", id=" + id + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (adsIndex != other.adsIndex) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        var result = adsIndex.hashCode()
        // Combines both fields with a 31 multiplier, so items equal by adsIndex and id always hash
        // alike.
        result = 31 * result + this.id.hashCode()
        return result
    }
}
