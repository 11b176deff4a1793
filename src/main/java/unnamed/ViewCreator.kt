/*
 * A one-method contract: takes the div and a resolver and returns the built view.
 */
package unnamed

import android.view.View

/** Makes the Android view for a div (DivKit's DivViewCreator), as DivViewBuilder calls it. */
interface ViewCreator {
    fun create(data: DivBlock, resolver: Resolver): View
}
