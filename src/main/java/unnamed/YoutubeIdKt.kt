package unnamed

/** The YouTube id of a YouTube link ("youtube.com/embed/<id>"); see DateUtils.extractYoutubeId. */
fun String.extractYoutubeId(): String = DateUtils.extractYoutubeId(this)
