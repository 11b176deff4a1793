/*
 * Maps four navigation calls onto the inherited a, each with its own wrapper.
 */
package unnamed

open class ScreenRouter : gu() {
    fun forward(screen: ux6?) = a(br(screen))
    fun back() = a(yq())
    fun replace(screen: ux6) = a(xi3(screen))
    fun newRootScreen(screen: ux6) = a(hm6(screen))
}
