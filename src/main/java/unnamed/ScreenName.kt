package unnamed

/** The screen a screen-view event reports. */
enum class ScreenName { DIGEST }
