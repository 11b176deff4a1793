package unnamed

/** A size with its unit, as UnitValueTemplate resolves to (DivKit: com.yandex.div2.DivFixedSize, written as DivFixedSize). */
typealias UnitValue = DivFixedSize
