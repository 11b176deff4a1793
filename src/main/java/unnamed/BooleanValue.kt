/*
 * Wraps one Boolean expression so that two values can be compared after evaluation. Its hash is
 * computed once and cached. It is read from and written to JSON through the booleanParser obtained
 * from ServiceLocator, which both fromJson and toJson use.
 */
package unnamed

import org.json.JSONObject

class BooleanValue constructor(value: Expression<Boolean>) : Hashable, DivSerializable {
    @JvmField val value: Expression<Boolean>
    private var cachedHash: Int? = null

    init {
        this.value = value
    }

    /**
     * Two values are equivalent when their expressions evaluate to the same Boolean, each with its
     * own resolver; a null other is never equivalent.
     */
    fun isEquivalentTo(
        other: BooleanValue?,
        resolver: Resolver,
        otherResolver: Resolver
    ): Boolean {
        if (other == null) {
            return false
        }
        val thisValue = value.evaluate(resolver)
        val otherValue = other.value.evaluate(otherResolver)
        return thisValue == otherValue
    }

    /**
     * Built from the class hash plus the hashCode of the expression object, not of its evaluated
     * value, and cached after the first call; value is a val, so the cached number stays current.
     */
    override fun hash(): Int {
        cachedHash?.also {
            return it
        }
        var result =
            BooleanValue::class.hashCode() + value.hashCode()
        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.instance().booleanParser().value.toJson(
            ServiceLocator.context,
            this
        )
    }

    companion object {
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, BooleanValue> = BooleanValueCreator

        fun fromJson(env: ParsingEnvironment, json: JSONObject): BooleanValue {
            return ServiceLocator.instance().booleanParser().value.parse(env, json)
        }
    }
}
