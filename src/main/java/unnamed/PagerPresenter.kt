package unnamed

/** The pager fragments' name for their presenter's pager side ([PagerActions]). */
typealias PagerPresenter = PagerActions
