package unnamed

/** The button of a story slide: its caption and where it leads. */
class StoryLink(val text: String, val url: String)
