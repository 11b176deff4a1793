package unnamed

/** A comment being posted: the message the comments API's post request is built from. */
typealias NewComment = ChatMessage
