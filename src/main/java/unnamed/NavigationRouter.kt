package unnamed

/** The answers tab's name for the tab's router. */
typealias NavigationRouter = Router
