package unnamed

/** A supercover of the digest, as the storage and the digest's loader name it. */
typealias SavedNewsItem = SupercoverDetails
