package unnamed

/** A picture poll as its answer rows see it: the poll and how its rows are drawn. */
class ImagesPollModel(val poll: ImagesPollItem, val pollState: PollState)
