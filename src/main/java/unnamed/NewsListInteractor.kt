package unnamed

/** The list fragments' name for the news list interactor. */
typealias NewsListInteractor = GetNewsListInteractor
