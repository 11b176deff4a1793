package unnamed

/** A circle shape of DivKit (DivKit: com.yandex.div2.DivCircleShape): its radius. */
class CircleShape(@JvmField val radius: DivFixedSize = DivFixedSize(value = Expression.constant(10L)))
