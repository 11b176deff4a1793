package unnamed

/** A poll's answers as sent (PollRequestData): region (0 = unset), record, poll, auth (empty = unset), chosen answer ids. */
class PollParams(
    val regionId: Int,
    val recordId: Long,
    val pollId: String,
    val appAuth: String,
    val answers: List<Long>
)
