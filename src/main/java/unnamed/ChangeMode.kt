package unnamed

/** Which changes a DivKit transition reacts to (DivKit: com.yandex.div2.DivTransitionTrigger's kinds). */
enum class ChangeMode { STATE_CHANGE, DATA_CHANGE, ANY_CHANGE }
