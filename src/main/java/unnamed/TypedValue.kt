/*
 * Wraps one of eight value classes in a matching subclass so code can branch on the kind with
 * exhaustive when expressions. equalsWith requires both sides to be the same subclass and then
 * delegates to the wrapped value's comparison, passing each side its own resolver. hash adds the
 * subclass's class hash to the wrapped value's hash, mixing the kind into the result.
 */
package unnamed

/**
 * The value of a DivKit variable or action, of one of the expression types (DivKit: com.yandex.div2.DivTypedValue):
 * as Variable compares and hashes it (two values are compared each with its own resolver) and ActionValueTemplate
 * reads and writes it by its kind.
 */
sealed class TypedValue : Hashable {
    class NumberValue(@JvmField val value: unnamed.NumberValue) : TypedValue()
    class StringValue(@JvmField val value: unnamed.StringValue) : TypedValue()
    class UrlValue(@JvmField val value: unnamed.UrlValue) : TypedValue()
    class DictValue(@JvmField val value: unnamed.DictValue) : TypedValue()
    class BooleanValue(@JvmField val value: unnamed.BooleanValue) : TypedValue()
    class ArrayValue(@JvmField val value: unnamed.ArrayValue) : TypedValue()
    class ColorValue(@JvmField val value: unnamed.ColorValue) : TypedValue()
    class IntegerValue(@JvmField val value: unnamed.IntegerValue) : TypedValue()

    /**
     * A different subclass or a null other gives false before any resolving. ColorValue alone is
     * compared directly by name and value, with no resolver involved.
     */
    fun equalsWith(other: TypedValue?, resolver: Resolver, otherResolver: Resolver): Boolean = when (this) {
        is NumberValue -> other is NumberValue && value.isEquivalentTo(other.value, resolver, otherResolver)
        is StringValue -> other is StringValue && value.isSameAs(other.value, resolver, otherResolver)
        is UrlValue -> other is UrlValue && value.isEquivalentTo(other.value, resolver, otherResolver)
        is DictValue -> other is DictValue && value.isEquivalentTo(other.value, resolver, otherResolver)
        is BooleanValue -> other is BooleanValue && value.isEquivalentTo(other.value, resolver, otherResolver)
        is ArrayValue -> other is ArrayValue && value.isEquivalentTo(other.value, resolver, otherResolver)
        is ColorValue -> other is ColorValue && value.name == other.value.name && value.value == other.value.value
        is IntegerValue -> other is IntegerValue && value.isEqualTo(other.value, resolver, otherResolver)
    }

    /**
     * ColorValue's part is its name's hash plus its int value; the sum may overflow and wrap, as
     * Int addition does.
     */
    override fun hash(): Int = this::class.hashCode() + when (this) {
        is NumberValue -> value.hash()
        is StringValue -> value.hash()
        is UrlValue -> value.hash()
        is DictValue -> value.hash()
        is BooleanValue -> value.hash()
        is ArrayValue -> value.hash()
        is ColorValue -> value.name.hashCode() + value.value
        is IntegerValue -> value.hash()
    }
}
