package unnamed

/** The answers tab's name for the app's settings. */
typealias IPreferencesFacade = PreferencesFacade

/** The first page of the answers list (the server gives all new answers at once). */
val PreferencesFacade.pages: Int get() = 1

/** The size of a page of answers: the app's page size. */
val PreferencesFacade.perPage: Int get() = getPageSize()
