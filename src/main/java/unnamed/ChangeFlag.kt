package unnamed

/** What changed in a DivKit card, as ChangeFlags checks a list of them for. */
enum class ChangeFlag { STATE_CHANGE, DATA_CHANGE, VISIBILITY_CHANGE }
