package unnamed

/** DivKit's type helpers under the name some parser copies use (StringTypeHelper holds them). */
typealias TypeHelpers = StringTypeHelper
