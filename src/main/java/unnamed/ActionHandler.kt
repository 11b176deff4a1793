/*
 * Declares the single callback of a typed action handler; a true result means the action was
 * consumed here.
 */
package unnamed

import com.yandex.div.core.view2.Div2View

/** Handles the typed DivKit actions it knows (DivKit's DivActionTypedHandler); false leaves the action to others. */
interface ActionHandler {
    fun handleAction(id: String?, action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean
}
