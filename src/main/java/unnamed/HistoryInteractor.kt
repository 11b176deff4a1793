package unnamed

/** The history's page loader under the name the component and the history screens give it. */
typealias HistoryInteractor = GetHistoryInteractor
