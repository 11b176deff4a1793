package unnamed

/** A rounded "cloud" behind a text range (DivKit: com.yandex.div2.DivCloudBackground): its colour and corner radius. */
class CloudBackground(
    @JvmField val color: Expression<Int>,
    @JvmField val cornerRadius: Expression<Long>,
)
