/*
 * A single-method interface that takes the div, its state path and the Div2View that hosts it.
 */
package unnamed

import com.yandex.div.core.view2.Div2View

/** Visits a div before its view is made, to set up its local variables' runtime (DivKit's DivRuntimeVisitor). */
interface RuntimeVisitor {
    fun visit(data: DivBlock, path: DivStatePath, divView: Div2View)
}
