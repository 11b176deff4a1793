/*
 * Creates an Android view for a div node and binds data to it. createView first lets the runtime
 * visitor process the node and path against the div view. It then asks the view creator for a view
 * using the context's expression resolver. createAndBind binds that view, and a recoverable
 * parsing error still returns the partly bound view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.internal.widget.DivLayoutParams
import com.yandex.div.json.ParsingException
import unnamed.DivBinder as ViewBinder
import unnamed.DivBlock as DivNode
import unnamed.DivStatePath as DivPath

open class DivViewBuilder(
    private val viewCreator: ViewCreator,
    private val viewBinder: ViewBinder,
    private val runtimeVisitor: RuntimeVisitor,
) {

    open fun createAndBind(
        data: DivNode,
        context: BindingContext,
        path: DivPath,
    ): View =
        createView(data, context, path).also {
            try {
                viewBinder.bind(context, it, data, path)
            } catch (e: ParsingException) {
                // Only non-recoverable errors escape. A recoverable one leaves the view as far as
                // binding got.
                if (!e.isRecoverable) {
                    throw e
                }
            }
        }

    open fun createView(
        data: DivNode,
        context: BindingContext,
        path: DivPath,
    ): View {
        val resolver = context.expressionResolver
        // Runs before the view exists, on every call, including calls made through createAndBind.
        runtimeVisitor.visit(data, path, context.divView)

        return viewCreator.create(data, resolver)
            .also {
                // Overwrites any layout params the creator set with full width and content height.
                it.layoutParams = DivLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
    }
}
