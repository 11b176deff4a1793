/*
 * Holds a rounded-rectangle shape's color, corner radius and optional stroke. It can compare
 * itself with another shape, hash itself and convert to and from JSON. Equivalence evaluates each
 * expression through its own resolver, so shapes built from different expressions can still match.
 * JSON work in both directions goes to a parser fetched from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class RoundedRectangleShape(
  @JvmField val color: Expression<Int>,
  @JvmField val cornerRadius: Expression<Long>,
  @JvmField val stroke: Stroke?
) : JsonEncodable, Hashable {

  /**
   * With no stroke on this shape, the other shape must have none either; otherwise the stroke's
   * own check decides.
   */
  fun isEquivalentTo(other: RoundedRectangleShape?, resolver: Resolver, otherResolver: Resolver): Boolean {
    if (other == null) return false
    return this.color.evaluate(resolver) == other.color.evaluate(otherResolver)
        && this.cornerRadius.evaluate(resolver) == other.cornerRadius.evaluate(otherResolver)
        && (if (this.stroke != null) this.stroke.isEquivalentTo(other.stroke, resolver, otherResolver) else other.stroke == null)
  }

  private var cachedHash: Int? = null


  override fun computeHashCode():Int {
    val hash = this.cachedHash
    if (hash != null) {
      return hash
    }
    // The hash is computed once and reused. It sums the class hash, both expression hashes and the
    // stroke's hash, or 0 when there is no stroke.
    this.cachedHash = RoundedRectangleShape::class.hashCode() + this.color.hashCode() + this.cornerRadius.hashCode() + (this.stroke?.computeHashCode() ?: 0)
    return this.cachedHash!!
  }


  override fun toJson(): JSONObject {
    return (ServiceLocator.getComponent().getRoundedRectangleShapeParser().value as RoundedRectangleShapeJsonParser.EntityParser).serialize(ServiceLocator.getParsingContext(), this)
  }

  companion object {
    private val FROM_JSON: (ParsingEnvironment, JSONObject) -> RoundedRectangleShape = { env, json -> fromJson(env, json) }

    fun fromJson(env: ParsingEnvironment, json: JSONObject): RoundedRectangleShape {
      return (ServiceLocator.getComponent().getRoundedRectangleShapeParser().value as RoundedRectangleShapeJsonParser.EntityParser).deserialize(env, json)
    }
  }
}
