/*
 * Template holding an isEnabled expression that defaults to constant true. JSON encoding and
 * decoding both go through the shared templateParser from parserComponent(), and the hash is
 * computed once and then reused.
 */
package unnamed

import org.json.JSONObject

public class CommentFeatureTemplate(
  @JvmField
  public val isEnabled: Expression<Boolean> = DEFAULT_IS_ENABLED
) : JsonEncodable, Hashable {
  /**
   * Null until hash() first runs; isEnabled is a val, so a cached value never goes stale.
   */
  private var cachedHash: Int? = null

  public override fun hash(): Int {
    var result = cachedHash
    if (result != null) {
      return result
    }
    // Mixes the class's hash with the expression's hash.
    result = CommentFeatureTemplate::class.hashCode() + isEnabled.hashCode()
    cachedHash = result
    return result
  }

  public override fun toJson(): JSONObject = parserComponent().templateParser.value.toJson(
      parsingContext(), this)

  public companion object {
    private val DEFAULT_IS_ENABLED: Expression<Boolean> = Expression.constant(true)

    private val CREATOR: (ParsingEnvironment, JSONObject) -> CommentFeatureTemplate =
        { env: ParsingEnvironment, it: JSONObject -> fromJson(env, it) }

    public fun fromJson(env: ParsingEnvironment, json: JSONObject): CommentFeatureTemplate =
        parserComponent().templateParser.value.fromJson(env, json)
  }
}
