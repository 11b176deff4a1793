package unnamed

/** A url rule's type ("id" in the configuration) is the operation that opens the link. */
typealias UrlType = Operation
