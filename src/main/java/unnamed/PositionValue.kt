/*
 * Sealed set of four scroll targets: offset and index wrap an IntegerValue2, while start and end
 * wrap an untyped value.
 */
package unnamed

/**
 * Where a DivKit scroll action scrolls to (DivKit: com.yandex.div2.DivActionScrollDestination): an offset, an item
 * index, the start or the end. The start and end carry nothing of their own.
 */
sealed class PositionValue {
    /**
     * Same wrapped type as IndexValue; only the subclass tells them apart.
     */
    class OffsetValue(@JvmField val value: IntegerValue2) : PositionValue()

    class IndexValue(@JvmField val value: IntegerValue2) : PositionValue()

    class StartValue(@JvmField val value: Any) : PositionValue()

    class EndValue(@JvmField val value: Any) : PositionValue()
}
