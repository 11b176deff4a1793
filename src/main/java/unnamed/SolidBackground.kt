package unnamed

/** A DivKit solid background or fill (DivKit: com.yandex.div2.DivSolidBackground): its colour. */
class SolidBackground(@JvmField val color: Expression<Int>)
