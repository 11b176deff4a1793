package unnamed

/** How a DivKit animation runs over its time (DivKit: com.yandex.div2.DivAnimationInterpolator). */
enum class Interpolator2 { LINEAR, EASE, EASE_IN, EASE_OUT, EASE_IN_OUT, SPRING }
