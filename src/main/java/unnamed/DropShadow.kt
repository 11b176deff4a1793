package unnamed

import org.json.JSONObject

class DropShadow(
  @JvmField val alpha: e63<Double>,
  @JvmField val blur: e63<Long>,
  @JvmField val color: e63<Int>,
  @JvmField val offset: ac2
) : xb4, yy3 {

  override fun v(): JSONObject {
    return j00.a().J6().value.e(j00.b(), this)
  }

  /**
   * Each side resolves its values with its own resolver, so different expression objects can still
   * be equivalent.
   */
  fun isEquivalentTo(other: DropShadow?, resolver: i63, otherResolver: i63): Boolean {
    if (other == null) return false
    return this.alpha.b(resolver).toDouble() == other.alpha.b(otherResolver).toDouble() &&
      this.blur.b(resolver).toLong() == other.blur.b(otherResolver).toLong() &&
      this.color.b(resolver).toInt() == other.color.b(otherResolver).toInt() &&
      this.offset.a(other.offset, resolver, otherResolver)
  }

  private var hashCache: Int? = null

  /**
   * The hash is cached after the first call, so it assumes the fields do not change.
   */
  override fun h(): Int {
    val serializedHash = hashCache
    if (serializedHash != null) { return serializedHash }
    var result = DropShadow::class.hashCode()
    var tmp = 0


    // The parts are summed, so swapping equal-hash fields gives the same result.
    tmp += this.alpha.hashCode()
    tmp += this.blur.hashCode()
    tmp += this.color.hashCode()
    tmp += this.offset.h()
    result += tmp
    hashCache = result
    return result
  }

  companion object {
    private val DEFAULT_ALPHA: e63<Double> = e63.a(0.19)
    private val DEFAULT_BLUR: e63<Long> = e63.a(2L)
    private val DEFAULT_COLOR: e63<Int> = e63.a(0)
    private val CREATOR: (c26, JSONObject) -> DropShadow = { env, it -> fromJson(env, it) }

    fun fromJson(env: c26, json: JSONObject): DropShadow {
        return j00.a().J6().value.d(env, json)
    }
  }
}
