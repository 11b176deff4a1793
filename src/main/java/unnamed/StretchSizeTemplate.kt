package unnamed

/** DivSizeParser's name for the stretched placement a DivSize template holds (StretchSizeValue). */
typealias StretchSizeTemplate = StretchSizeValue
