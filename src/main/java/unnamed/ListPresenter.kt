package unnamed

/** The news list fragment's name for its presenter's actions ([ListActions]). */
typealias ListPresenter = ListActions
