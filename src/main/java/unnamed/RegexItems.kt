package unnamed

/** The stored url rules by regex, in stored order. */
class RegexItems(val items: Map<String, RegexItem>)
