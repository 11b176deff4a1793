package unnamed

/** The videos to open in the video-of-the-day screen and the one to start at. */
class VideoBundleParams(val items: List<ItemEntry>, val startIndex: Int)
