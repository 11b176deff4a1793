package unnamed

/** A lead paragraph (HTML) shown above an article's body. */
class LeadBlock(val text: String) : ContentBlock
