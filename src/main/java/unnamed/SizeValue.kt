/*
 * The three forms a parsed size can take. Callers branch on the subclass.
 */
package unnamed

/**
 * A DivKit size as SizeJsonParser reads it (DivKit: com.yandex.div2.DivSize and its pager kin): a fixed size, a
 * share of the parent, or the content's own size (whether it is held to the parent's).
 */
sealed class SizeValue {
    class Fixed(@JvmField val value: DivFixedSize) : SizeValue()

    class Percentage(@JvmField val value: Expression<Double>) : SizeValue()

    /**
     * The Boolean expression tells whether the content's size is held to its parent's.
     */
    class WrapContent(@JvmField val value: Expression<Boolean>) : SizeValue()
}
