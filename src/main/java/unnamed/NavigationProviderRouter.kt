package unnamed

/** The router of the screen's host (the name the profile screens read it under). */
val NavigationProvider.router: Router get() = getRouter()
