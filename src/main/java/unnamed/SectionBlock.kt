package unnamed

/** A feed entry laid out whole as one section row on landscape tablets (`NewsLayoutType`). */
interface SectionBlock : FeedEntry
