package unnamed

/** Where a transition to a list, theme or section started (an analytics parameter). */
enum class TransitionSource { List, Menu, Digest, Stories }
