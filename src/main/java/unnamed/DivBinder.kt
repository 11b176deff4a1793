/*
 * Declares the one call that binds a div's block data to an already made view.
 */
package unnamed

import android.view.View
import com.yandex.div.core.view2.BindingContext

/** Binds a div's data to its made view (DivKit's DivBinder), as DivViewBuilder calls it; DivViewBuilder names it ViewBinder. */
interface DivBinder {
    /**
     * The binding context and state path are passed through with the view and data.
     */
    fun bind(context: BindingContext, view: View, data: DivBlock, path: DivStatePath)
}
