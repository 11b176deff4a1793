package unnamed

/**
 * Video param provider
 *
 * @property param param name
 * @property value param value
 */
class VideoParamProvider(private val param: String, private val value: String) : AnalyticsEvent {
    /**
     * Every event from this provider is in the "Video" category.
     */
    private val category = "Video"

    override fun category(): String = category

    /**
     * Each event carries exactly one parameter pair.
     */
    override fun params(): Map<String, String> {
        return mapOf(param to value)
    }
}
