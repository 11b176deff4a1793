package unnamed

/**
 * One block of an article's body as the details list shows it (a paragraph, a photo, a poll, ...).
 * A marker: each block type is its own class and the details adapters pick them by type.
 */
interface ContentBlock
