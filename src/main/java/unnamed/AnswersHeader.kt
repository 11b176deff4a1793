package unnamed

/** The answers list's title row: [count] new answers ([isNew]: the list is of unread answers). */
data class AnswersHeader(val count: Int, val isNew: Boolean)
