package unnamed

/** A thin line between an article's body and what follows it (links, related news). */
class DividerItem : ContentBlock
