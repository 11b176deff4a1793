/*
 * Wraps a ContentModel, passing equivalence checks and hashing to it and handing JSON conversion
 * to the parser from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class ContentEntity(
    val content: ContentModel
) : JsonEncodable, Hashable {

    /**
     * Memoized result of hash(); null until the first call and never reset afterwards.
     */
    private var cachedHash: Int? = null
    fun isEquivalentTo(other: ContentEntity?,
                       resolver: Resolver,
                       otherResolver: Resolver): Boolean {
        // A null other is never equivalent.
        if (other == null) {
            return false
        }
        return content.isEquivalentTo(other.content, resolver, otherResolver)
    }

    override fun hash(): Int {
        cachedHash?.let {
            return it
        }
        // The class hash plus the content hash, computed once and then served from cachedHash.
        var result = ContentEntity::class.hashCode()
        result += content.hash()
        cachedHash = result
        return result
    }

    override val asJson: JSONObject
        get() = ServiceLocator.get().parserProvider.value.serialize(
            ServiceLocator.environment(),
            this
        )

    companion object {
        private val creator: (ParsingEnvironment, JSONObject) -> ContentEntity =
            { env, json -> fromJson(env, json) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): ContentEntity {
            return ServiceLocator.get().parserProvider.value.parse(env, json)
        }
    }
}
