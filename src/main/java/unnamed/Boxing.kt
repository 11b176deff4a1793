/*
 * Turns primitives into boxed Java objects: int, double and long each get a new wrapper from its
 * constructor, while boolean becomes a nullable Boolean.
 */
package unnamed

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
object Boxing {
    @JvmStatic
    fun boxInt(value: Int) : java.lang.Integer {  return java.lang.Integer(value) }
    @JvmStatic
    fun boxDouble(value: Double) : java.lang.Double {  return java.lang.Double(value) }
    @JvmStatic
    fun boxLong(value: Long) : java.lang.Long {  return java.lang.Long(value) }
    @JvmStatic
    fun boxBoolean(value: Boolean) : Boolean? {  return value }
}
