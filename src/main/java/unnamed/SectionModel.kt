package unnamed

/** A feed section, under the name `ItemStateSource` gives it. */
typealias SectionModel = FeedElement
