package unnamed

/** The head of a live article's posts: whether the broadcast is long and whether it has started. */
class PostsHeaderBlock(val long: Boolean, val started: Boolean) : ContentBlock
