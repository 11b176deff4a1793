package unnamed

/** The kind of content a screen-view event reports. */
enum class ContentType { News }
