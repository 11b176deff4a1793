package unnamed

/** A DivKit radial gradient (DivKit: com.yandex.div2.DivRadialGradient): its colours from the centre out. */
class RadialGradient(@JvmField val colors: ExpressionList<Int>)
