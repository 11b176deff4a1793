package unnamed

/** A user's answer carried by an analytics event (VoteEvent). */
enum class Answer { YES }
