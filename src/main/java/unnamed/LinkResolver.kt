/*
 * Owns one NewsLinkResolver built from the three dependencies. It forwards resolve to that
 * resolver's openLink and dispose to its destroy.
 */
package unnamed

/** A list's link opener: resolves a link met in the list or its menu and opens what it leads to. */
class LinkResolver(
    resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
    router: Router,
    navigationController: NavigationController
) {
    private val resolver = NewsLinkResolver(resolveNewsLinkInteractor, router, navigationController)

    fun resolve(url: String, title: String) = resolver.openLink(url, title)

    fun dispose() = resolver.destroy()
}
