package unnamed

/** A vertical gap between blocks of an article body. */
class WhitespaceItem : ContentBlock
