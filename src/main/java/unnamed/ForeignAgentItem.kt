package unnamed

/** The legally required foreign-agent note of an article. */
data class ForeignAgentItem(val text: String) : ContentBlock
