/*
 * Hosts implement this; navigator, router and provideRouter all forward to getRouter.
 */
package unnamed

/**
 * A host (activity or container fragment) that gives its screens the router of the tab they are
 * shown in.
 */
interface NavigationProvider {
    fun getRouter(): Router
}
