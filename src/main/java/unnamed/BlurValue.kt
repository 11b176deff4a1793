package unnamed

/** A DivKit blur filter (DivKit: com.yandex.div2.DivBlur): its radius. */
class BlurValue(@JvmField val radius: Expression<Long>)
