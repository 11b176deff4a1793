package unnamed

/** A DivKit integer variable (DivKit: com.yandex.div2.IntegerVariable): its name and value. */
class IntegerVariable(@JvmField val name: String, @JvmField val value: Long)
