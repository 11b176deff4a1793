package unnamed

/** The answer to "do you like the app?". */
enum class AnswerType { Like, Dislike }
