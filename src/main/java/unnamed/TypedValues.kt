/*
 * An object used only as a namespace; the nested interface reads and writes one untyped, nullable
 * value.
 */
package unnamed

/**
 * The holder of ColorValueProperty's target type: [PropertyTarget] is something that keeps one value (a colour
 * variable's, as ColorValueProperty stores it) behind getValue/setValue.
 */
object TypedValues {

    interface PropertyTarget {
        fun getValue(): Any?
        fun setValue(value: Any?)
    }
}
