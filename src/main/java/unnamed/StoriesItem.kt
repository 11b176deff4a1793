package unnamed

/** A story as the digest's stories strip shows it (StoriesAdapterDelegate's rows). */
typealias StoriesItem = Story
