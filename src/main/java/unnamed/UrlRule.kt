package unnamed

/** The configuration's url rule is the stored RegexItem. */
typealias UrlRule = RegexItem
