/*
 * Shows a mixed list of filter items through four registered delegates, three of which share the
 * same controller. replaceItems swaps the whole backing list and then redraws.
 */
package unnamed

import unnamed.FilterListener as FilterListListener

class FilterAdapter(
    private val filterController: FilterController,
    private val filterListListener: FilterListListener,
) : DelegatingListAdapter<Any?>(filterAdapterNoOpAction) {
    init {
        val manager = delegatesManager()
        manager.addDelegate(FilterOptionDelegate(filterController, filterListListener))
        manager.addDelegate(FilterListDelegate(filterController, filterListListener))
        manager.addDelegate(FilterControlDelegate(filterController))
        manager.addDelegate(PlainItemDelegate())
    }

    fun replaceItems(model: List<Any>) {
        items().clear()
        items().addAll(model)
        // A full refresh is needed because the list is replaced without working out which items
        // changed.
        notifyDataSetChanged()
    }
}
