package unnamed

/** The caption under a live post. */
class CaptionBlock(val caption: String) : ContentBlock
