/*
 * Exposes the integer type helper as a JVM field under this name.
 */
package unnamed

/** DivKit's type helper of integer fields under the name ParserHolder uses (DivKit: TypeHelpersKt.TYPE_HELPER_INT). */
object NumberValidator {
    @JvmField
    val TYPE_HELPER_NUMBER: TypeHelper<Long> = StringTypeHelper.INT
}
