/*
 * Wraps a page width Size, compares it through a pair of resolvers, memoizes its hash, and
 * converts to and from JSON through the page-size serializer that ServiceLocator provides.
 */
package unnamed

import org.json.JSONObject

class PageSize : DivSerializable, Hashable {

    @JvmField
    val pageWidth: Size

    constructor(pageWidth: Size) {
        this.pageWidth = pageWidth
    }

    fun isEqualTo(other: PageSize?, resolver: Resolver, otherResolver: Resolver): Boolean {
        // A null other is never equal, and otherwise the widths are compared with each side paired
        // with its own resolver.
        return other != null && pageWidth.isEqualTo(other.pageWidth, resolver, otherResolver)
    }

    private var _cachedHash: Int? = null
    override fun hash(): Int {
        val cachedHashValue = _cachedHash
        if (cachedHashValue != null) {
            return cachedHashValue
        }
        // Adds the class hash to the width hash, so a class hash of 7 and a width hash of 5 give
        // 12, which is stored and returned on later calls.
        val hash = PageSize::class.hashCode() + pageWidth.hash()
        _cachedHash = hash
        return hash
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getComponent().getPageSizeSerializer().value
            .serialize(ServiceLocator.getContext(), this)
    }

    companion object {
        private val PARSER: (ParsingEnvironment, JSONObject) -> PageSize =
            { env, it -> PageSize.fromJson(env, it) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): PageSize {
            return ServiceLocator.getComponent().getPageSizeSerializer().value
                .deserialize(env, json)
        }
    }
}
