/*
 * Handles two scroll actions on a pager view. handleAction sends ScrollTo and ScrollToPosition to
 * helpers, which evaluate their expressions against the resolver. The helpers then find the pager
 * by id through PagerViewFinder and move it. Any other action returns false.
 */
package unnamed

import com.yandex.div.core.view2.Div2View

class VariableActionHandler : ActionHandler {

    private fun applyStateAction(
        action: DivAction.ScrollTo,
        view: Div2View,
        resolver: ExpressionResolver
    ) {
        val id = action.value.id.evaluate(resolver)
        val itemIndex = action.value.offset.evaluate(resolver).toInt()
        val itemCount = action.value.itemCount.evaluate(resolver).toInt()
        val overflowMode = ScrollToData.Overflow.toValue(action.value.overflow.evaluate(resolver))
        val animated = action.value.animated.evaluate(resolver)

        // If no pager matches the id, the action ends here with no effect, yet handleAction still
        // returns true.
        val pagerView = PagerViewFinder.findPagerView(id, view, resolver) ?: return
        // The count is set before the current item, so setCurrentItem works against the new count,
        // and both calls use the same overflow mode.
        pagerView.setItemCount(overflowMode, itemCount, animated)
        pagerView.setCurrentItem(overflowMode, itemIndex, animated)
    }

    private fun applyDataAction(
        action: DivAction.ScrollToPosition,
        view: Div2View,
        resolver: ExpressionResolver
    ) {
        val id = action.value.id.evaluate(resolver)
        val animated = action.value.animated.evaluate(resolver)

        val pagerView = PagerViewFinder.findPagerView(id, view, resolver) ?: return

        val position = action.value.position
        // Offset and index evaluate their own value expression as an Int, while end and start need
        // no value.
        when (position) {
            is PositionValue.OffsetValue -> {
                val itemIndex = position.value.value.evaluate(resolver).toInt()
                pagerView.scrollToOffset(itemIndex, animated)
            }

            is PositionValue.IndexValue -> {
                val index = position.value.value.evaluate(resolver).toInt()
                pagerView.scrollToIndex(index, animated)
            }

            is PositionValue.EndValue -> pagerView.scrollToEnd(animated)
            is PositionValue.StartValue -> pagerView.scrollToStart(animated)
        }
    }

    override fun handleAction(
        id: String?,
        action: DivAction,
        view: Div2View,
        resolver: ExpressionResolver
    ): Boolean {
        // Returns true for both scroll actions even when the pager lookup found nothing.
        return when (action) {
            is DivAction.ScrollTo -> {
                applyStateAction(action, view, resolver)
                true
            }
            is DivAction.ScrollToPosition -> {
                applyDataAction(action, view, resolver)
                true
            }
            else -> false
        }
    }

}
