package unnamed

/** The favourites fragment's name for its presenter's actions ([ListActions]). */
typealias BaseListPresenter = ListActions
