package unnamed

/** Where a div sits among a card's states (DivKit's DivStatePath); the copies only hand it on. */
class DivStatePath
