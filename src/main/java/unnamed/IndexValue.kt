package unnamed

/** DivKit's scroll destination by item index (DivKit: com.yandex.div2.DivIndexDestination): the index. */
class IndexValue(@JvmField val value: Expression<Long>)
