package unnamed

/**
 * One digest request: the device kind (which config rows), the rubric (the digest id; "" is the
 * main digest), whether to skip the stored copy, and live or placeholder content.
 */
class DigestParams(
    val deviceType: DeviceType,
    val rubricName: String,
    private val forceRefresh: Boolean = false,
    val mockType: MockType = MockType.LIVE
) {
    /** The rubric whose sections are read ("" for the main digest). */
    val name: String get() = rubricName

    fun isForceRefresh(): Boolean = forceRefresh

    /** The server's digest id: the rubric, or "main" for the front page. */
    fun getDigestId(): String = if (rubricName.isEmpty()) MAIN_DIGEST else rubricName

    companion object {
        const val MAIN_DIGEST = "main"
    }
}
