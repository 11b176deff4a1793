/*
 * Walks a tree of div blocks and records which variables their fixed width and height expressions
 * depend on. Each visit handles its own block's size, then passes every child to resolveBlock.
 * Containers, grids and pagers use the child resolver from containerItems, gridItems or rowItems;
 * galleries, states and tabs reuse the parent resolver. Every observer is kept through
 * addSubscription. Each callback appends the expression's variable names to variableNames, which
 * containsVariable searches.
 */
package unnamed

internal class VariableSubscriber : BaseSubscriber(), DivSubscriber {

    override val subscriptions: MutableList<Disposable> = mutableListOf()

    /**
     * A list, so repeated callbacks append the same names again; containsVariable still answers
     * the same way.
     */
    private val variableNames: MutableList<String> = mutableListOf()

    /**
     * Empties only the names; the observers stay subscribed and can add names again.
     */
    fun clearVariables() {
        variableNames.clear()
    }

    fun containsVariable(variable: String): Boolean {
        return variableNames.contains(variable)
    }

    override fun visit(data: DivBlock, resolver: ExpressionResolver) {
        resolveBase(data, resolver)
    }

    override fun visit(data: DivBlock.Container, resolver: ExpressionResolver) {
        resolveContainer(data, resolver)
    }

    override fun visit(data: DivBlock.Grid, resolver: ExpressionResolver) {
        resolveGrid(data, resolver)
    }

    override fun visit(data: DivBlock.Gallery, resolver: ExpressionResolver) {
        resolveGallery(data, resolver)
    }

    override fun visit(data: DivBlock.Pager, resolver: ExpressionResolver) {
        resolvePager(data, resolver)
    }

    override fun visit(data: DivBlock.State, resolver: ExpressionResolver) {
        resolveState(data, resolver)
    }

    override fun visit(data: DivBlock.Tabs, resolver: ExpressionResolver) {
        resolveTabs(data, resolver)
    }


    /**
     * Every block kind starts here, so each node's width and height are checked before its
     * children are walked.
     */
    private fun resolveBase(block: DivBlock, resolver: ExpressionResolver) {
        resolveSize(block, resolver)
    }

    private fun resolveContainer(data: DivBlock.Container, resolver: ExpressionResolver) {
        resolveBase(data, resolver)
        containerItems(data.items, resolver).forEach {
            resolveBlock(it.block, it.resolver)
        }
    }

    private fun resolveGrid(data: DivBlock.Grid, resolver: ExpressionResolver) {
        resolveBase(data, resolver)
        gridItems(data.items, resolver).forEach {
            resolveBlock(it.block, it.resolver)
        }
    }

    private fun resolveGallery(data: DivBlock.Gallery, resolver: ExpressionResolver) {
        resolveBase(data, resolver)
        galleryItems(data.items).forEach {
            resolveBlock(it, resolver)
        }
    }

    private fun resolvePager(data: DivBlock.Pager, resolver: ExpressionResolver) {
        resolveBase(data, resolver)
        rowItems(data.items, resolver).forEach {
            resolveBlock(it.block, it.resolver)
        }
    }

    private fun resolveState(data: DivBlock.State, resolver: ExpressionResolver) {
        resolveBase(data, resolver)
        // States with no block are skipped.
        data.value.states.forEach { state ->
            state.block?.let { resolveBlock(it, resolver) }
        }
    }

    private fun resolveTabs(data: DivBlock.Tabs, resolver: ExpressionResolver) {
        resolveBase(data, resolver)
        // Only each tab's title block is walked.
        data.value.items.forEach { tab ->
            resolveBlock(tab.title, resolver)
        }
    }

    private fun resolveSize(data: DivBlock, resolver: ExpressionResolver) {
        resolveLength(data.widget.width, resolver)
        resolveLength(data.widget.height, resolver)
    }

    // Collects the variable names a fixed-size expression depends on whenever it changes.
    private fun resolveLength(data: LengthValue, resolver: ExpressionResolver) {
        // Sizes other than DivFixedSize, and values that are not Expression.Mutable, register
        // nothing.
        val length = data.value as? DivFixedSize ?: return
        val value = length.value as? Expression.Mutable ?: return
        addSubscription(
            value.observe(resolver) {
                variableNames.addAll(value.variables)
            }
        )
    }

    /**
     * Walks each item of a change event with the single resolver given, not a per-item resolver.
     */
    fun resolveData(
        data: ChangeEvent,
        resolver: ExpressionResolver,
    ) {
        data.items.forEach {
            resolveBlock(it.block, resolver)
        }
    }
}
