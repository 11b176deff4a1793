package unnamed

/** A link resolved to a video of an article: the article's id and the video's place in it, as the link gives them. */
class VideoId(val id: String, val position: String?)
