package unnamed

/** The app's main component: the graph the application holds (CoreApp.appComponent()). */
typealias MainComponent = AppComponentRoot
