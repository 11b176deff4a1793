package unnamed

/** The news menu (rubrics, themes, hot news) as the screens get it: DependencyModule2's MenuViewModel. */
typealias MenuInteractor = MenuViewModel
