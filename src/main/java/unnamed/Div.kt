package unnamed

/** A DivKit div as VideoPlayerRegistry keys its video views (DivKit: com.yandex.div2.DivVideo): its id, if any. */
class Div(@JvmField val id: String?)
