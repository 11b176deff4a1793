/*
 * Gives CardItem and NewsPost the blocks, subtitle and caption properties, computed anew on each
 * read; a card with empty text yields no paragraph.
 */
package unnamed

/** The body of one card of an article made of cards: its text as a paragraph. */
val CardItem.blocks: List<ContentBlock>
    get() = if (text.isEmpty()) emptyList() else listOf(ParagraphItem(text))

/** Cards carry no subtitle of their own. */
val CardItem.subtitle: String
    get() = ""

/** Live posts carry no caption or extra blocks of their own; the post is its text. */
val NewsPost.caption: String
    get() = ""

/**
 * Always empty, so a post adds no blocks beyond its text.
 */
val NewsPost.blocks: List<ContentBlock>
    get() = emptyList()
