/*
 * A fixed analytics event: the name never changes, and the three constructor values become the
 * Device, Column and Position parameters through toString.
 */
package unnamed

/** Analytics event: a news page opened from the digest, with the device kind, the column and the paging position. */
class PhotoPageEvent(
    private val deviceKind: DeviceKind,
    private val side: ColumnSide,
    private val position: String
) : AnalyticsEvent {
    override fun params(): Map<String, String> =
        mapOf("Device" to deviceKind.toString(), "Column" to side.toString(), "Position" to position)

    override fun name() = "News page opened"
}
