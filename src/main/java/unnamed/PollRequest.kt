package unnamed

/** A reader's vote in a poll: the poll, the article it is in, and the chosen answers. */
class PollRequest(val pollId: String, val newsId: Long, val answers: Array<String>)
