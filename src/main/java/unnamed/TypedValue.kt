package unnamed

/**
 * The value of a DivKit variable, of one of the expression types (DivKit: com.yandex.div2.DivTypedValue), as
 * Variable compares and hashes it: two values are compared each with its own resolver.
 */
interface TypedValue : Hashable {
    fun equalsWith(other: TypedValue?, resolver: Resolver, otherResolver: Resolver): Boolean
}
