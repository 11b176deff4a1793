package unnamed

/** The tag a main screen's fragment is kept under (its [Screen] name). */
typealias ScreenKey = String
