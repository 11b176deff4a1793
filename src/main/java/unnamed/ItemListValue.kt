/*
 * Holds a list of ItemValue entries and converts it to and from JSON through the parser obtained
 * from ServiceLocator. It compares and hashes the entries one by one. calculateHash builds on
 * computeBaseHash, and both cache their first result, so later changes to the items are not
 * reflected.
 */
package unnamed

import org.json.JSONObject

class ItemListValue(@JvmField val items: List<ItemValue>) : JsonEncodable, HashProvider {

	private var hashCodeCache : Int? = null
	private var hashCache : Int? = null

	companion object Parser {
		private val TEMPLATE_CREATOR: Function2<ParsingEnvironment, JSONObject, ItemListValue> = { env, json ->
			ItemListValue.fromJson(env, json)
		}

		fun fromJson(env: ParsingEnvironment, json: JSONObject): ItemListValue {
			return ServiceLocator.component().itemListValueParser().value.deserialize(env, json)
		}
	}

	/**
	 * Null gives false. Otherwise sizes must match and each pair at the same index must be
	 * equivalent under the two resolvers.
	 */
	fun isEquivalentTo(other: ItemListValue?, resolver: Resolver, otherResolver: Resolver): Boolean {
		if (other == null) return false

		val sizeTHIS = this.items.size
		val sizeOTHER = other.items.size

		if(sizeTHIS == sizeOTHER) {
			this.items.forEachIndexed { i, t ->
				if(!t.isEquivalent(other.items[i], resolver, otherResolver)) {
					return false
				}
			}
		} else {
			return false
		}

		return true
	}

	override fun calculateHash(): Int {
		hashCache?.let { return it }
		var hash = computeBaseHash()
		for (item in items) {
			// Adding item hashes ignores order, so [a, b] and [b, a] hash the same. Sums past
			// Int.MAX_VALUE wrap around.
			hash += item.calculateHash()
		}
		hashCache = hash
		return hash
	}

	override fun computeBaseHash(): Int {
		hashCodeCache?.let { return it }
		// The base is the class's hash, identical for every instance.
		val hash = ItemListValue::class.hashCode()
		hashCodeCache = hash
		return hash
	}

	override fun toJson(): JSONObject {
		return ServiceLocator.component().itemListValueParser().value.serialize(ServiceLocator.parsingContext(), this)
	}

}
