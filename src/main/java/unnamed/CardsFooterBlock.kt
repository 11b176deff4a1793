package unnamed

/** Closes the cards of an article made of cards. */
class CardsFooterBlock : ContentBlock
