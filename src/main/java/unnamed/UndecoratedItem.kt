package unnamed

/** A feed entry that keeps no margins wherever it sits (`NewsLayoutType`). */
interface UndecoratedItem : FeedEntry
