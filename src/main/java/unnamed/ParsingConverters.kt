package unnamed

/** DivKit's value converters under the name ImageSliderParser uses (StringToColorInt holds them). */
typealias ParsingConverters = StringToColorInt
