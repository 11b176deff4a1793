package unnamed

/** A feed section's entry, under the name `ItemStateSource` gives it. */
typealias ItemModel = FeedEntry
