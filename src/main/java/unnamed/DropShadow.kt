/*
 * Holds a shadow's alpha, blur and color as expressions, plus an offset. JSON writing and reading
 * both go through the shadow parser obtained from ServiceLocator. Equivalence compares resolved
 * values, while the hash combines component hashes once and caches the result.
 */
package unnamed

import org.json.JSONObject

class DropShadow(
  @JvmField val alpha: Expression<Double>,
  @JvmField val blur: Expression<Long>,
  @JvmField val color: Expression<Int>,
  @JvmField val offset: Offset
) : JsonSerializable, Hashable {

  override fun writeToJson(): JSONObject {
    return ServiceLocator.component().shadowParser().value.serialize(ServiceLocator.context(), this)
  }

  fun isEquivalentTo(other: DropShadow?, resolver: Resolver, otherResolver: Resolver): Boolean {
    if (other == null) return false
    // Each side is evaluated with its own resolver, so shadows built from different expressions
    // count as equivalent when they resolve to equal values; a null other is never equivalent.
    return this.alpha.evaluate(resolver).toDouble() == other.alpha.evaluate(otherResolver).toDouble() &&
      this.blur.evaluate(resolver).toLong() == other.blur.evaluate(otherResolver).toLong() &&
      this.color.evaluate(resolver).toInt() == other.color.evaluate(otherResolver).toInt() &&
      this.offset.isEquivalentTo(other.offset, resolver, otherResolver)
  }

  private var hashCache: Int? = null

  override fun hash(): Int {
    val serializedHash = hashCache
    if (serializedHash != null) { return serializedHash }
    // Adds the component hashes to the class hash. Expressions contribute their own hashCode, not
    // their resolved values, and the first result is kept in hashCache for later calls.
    var result = DropShadow::class.hashCode()
    var tmp = 0


    tmp += this.alpha.hashCode()
    tmp += this.blur.hashCode()
    tmp += this.color.hashCode()
    tmp += this.offset.hash()
    result += tmp
    hashCache = result
    return result
  }

  companion object {
    private val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.19)
    private val DEFAULT_BLUR: Expression<Long> = Expression.constant(2L)
    private val DEFAULT_COLOR: Expression<Int> = Expression.constant(0)
    private val CREATOR: (ParsingEnvironment, JSONObject) -> DropShadow = { env, it -> fromJson(env, it) }

    fun fromJson(env: ParsingEnvironment, json: JSONObject): DropShadow {
        return ServiceLocator.component().shadowParser().value.deserialize(env, json)
    }
  }
}
