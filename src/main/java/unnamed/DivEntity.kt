/*
 * Wraps a resolved container div whose value is untyped, so readers cast it.
 */
package unnamed

/** A DivKit div resolved from its template (DivKit: com.yandex.div2.Div); the container variant the copies build. */
sealed class DivEntity {
    class Container(@JvmField val value: Any) : DivEntity()
}
