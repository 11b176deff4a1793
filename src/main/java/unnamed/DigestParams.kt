/*
 * The inputs of one digest request. The rubric falls back to "main" for the front page, and every
 * name the request needs comes from it.
 */
package unnamed

/**
 * One digest request: the device kind (which config rows), the rubric (the digest id; "" is the
 * main digest), whether to skip the stored copy, and live or placeholder content.
 */
class DigestParams(
    val deviceType: DeviceType,
    private val rubric: String,
    private val forceRefresh: Boolean = false,
    val mockType: MockType = MockType.LIVE
) {
    /** The digest the sections are stored under: the rubric, or "main" for the front page. */
    val rubricName: String get() = if (rubric.isEmpty()) MAIN_DIGEST else rubric

    /**
     * Same value as rubricName, under the caller's name.
     */
    val name: String get() = rubricName

    /**
     * True asks the loader to bypass the stored copy.
     */
    fun isForceRefresh(): Boolean = forceRefresh

    /** The server's digest id (the same as the stored rubric name). */
    fun getDigestId(): String = rubricName

    companion object {
        /**
         * An empty rubric maps here, e.g. rubric "" gives name, rubricName and getDigestId all
         * equal to "main".
         */
        const val MAIN_DIGEST = "main"
    }
}
