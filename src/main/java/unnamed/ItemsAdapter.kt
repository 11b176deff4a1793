/*
 * Feed adapter that registers separator, news item and ad delegates, and whose list contents can
 * be replaced wholesale through replaceItems.
 */
package unnamed

class ItemsAdapter(actions: ItemActions) :
    BaseItemsAdapter<FeedItem, List<FeedItem>>() {

    init {
        delegatesManager.addDelegate(SeparatorDelegate())
        delegatesManager.addDelegate(NewsItemDelegate(actions))
        delegatesManager.addDelegate(AdDelegate(actions))
    }

    fun replaceItems(model: List<FeedItem>) {
        items.clear()
        items.addAll(model)
    }
}
