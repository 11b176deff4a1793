package unnamed

/** The direction a DivKit animation plays in (DivKit: com.yandex.div2.DivAnimationDirection). */
enum class Direction2 { NORMAL, REVERSE, ALTERNATE, ALTERNATE_REVERSE }
