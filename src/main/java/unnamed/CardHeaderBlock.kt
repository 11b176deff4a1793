package unnamed

/** The head of one card of an article made of cards. */
class CardHeaderBlock(val title: String, val subtitle: String) : ContentBlock
