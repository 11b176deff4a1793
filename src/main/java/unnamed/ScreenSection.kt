package unnamed

/** The section a list screen-view event reports. */
enum class ScreenSection { News, History }
