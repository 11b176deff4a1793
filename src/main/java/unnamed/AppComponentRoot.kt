package unnamed

/**
 * The application's component graph as the application holds it (CoreApp.appComponent). The
 * feature components (news, weather, comments, ...) are views of the same object: a screen casts
 * it to the component it needs.
 */
interface AppComponentRoot
