package unnamed

/** How a DivKit slider's track is drawn (DivKit: com.yandex.div2.DivDrawable, a shape drawable): its colour. */
class TrackStyle(@JvmField val color: Expression<Int>)
