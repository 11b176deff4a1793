package unnamed

/** The list presenters' name for the stored news menu's interactor. */
typealias GetMenuInteractor = MenuInteractor
