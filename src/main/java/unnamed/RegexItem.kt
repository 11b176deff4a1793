package unnamed

/** A url rule: links matching [regex] open through [operation], with [parameters] read from the match. */
class RegexItem(
    val regex: String,
    val operation: Operation,
    val parameters: List<GroupEntry>
)
