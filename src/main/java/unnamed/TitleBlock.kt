package unnamed

/** The article's title repeated further down its list (after an [InsertionMarker]). */
class TitleBlock(val title: String) : ContentBlock
