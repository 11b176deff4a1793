package unnamed

/** The list fragments' name for what their presenter answers ([ListActions]). */
typealias ListFragmentPresenter = ListActions
