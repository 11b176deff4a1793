package unnamed

/** The note that an opinion article gives its author's view. */
data class OpinionDisclaimerItem(val text: String) : ContentBlock
