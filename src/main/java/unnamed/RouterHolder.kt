/*
 * Wraps a Cicerone Router and exposes its internal commandBuffer as a NavigatorHolder; the
 * suppressions allow access to that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.NavigatorHolder as ViewBinder

public class RouterHolder<T : Router> private constructor(public val router: T) {
    public val state: ViewBinder
        get() = router.commandBuffer

    public companion object Factory {
        public fun <T : Router> wrap(customRouter: T): RouterHolder<T> = RouterHolder(customRouter)
    }
}
