package unnamed

/** The router of the screen's host (the name the comments screens read it under). */
val NavigationProvider.navigator: Router get() = getRouter()

/** The router of the screen's host (the name the comment list reads it under). */
fun NavigationProvider.provideRouter(): Router = getRouter()
