package unnamed

/** The digest screen's name for a screen that handles the back button itself (see BackNavigable). */
typealias BackPressHandler = BackNavigable
