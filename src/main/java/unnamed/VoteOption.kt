package unnamed

/** One reaction of an article's vote block: how many chose it, its key and its caption. */
data class VoteOption(
    val count: Int,
    val name: String,
    val title: String
) {
    /** The reaction's key (like, happy, surprised, angry, sad). */
    val key: String get() = name
}
