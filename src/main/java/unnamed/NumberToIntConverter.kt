package unnamed

/** DivKit's value converters under the name some parser copies use (StringToColorInt holds them). */
typealias NumberToIntConverter = StringToColorInt
