package unnamed

/** DivSizeParser's name for the default placement a DivSize template holds (DefaultSizeValue). */
typealias DivDefaultSizeTemplate = DefaultSizeValue
