package unnamed

/**
 * A delegate adapter whose model is the list of its rows: [bindModel] shows the list as given;
 * subclasses register their delegates on [delegatesManager].
 */
abstract class BaseItemsAdapter<T : Any, M : List<T>> : BaseDelegateAdapter<T, M>() {

    protected val delegatesManager get() = delegatesManager()

    override fun bindModel(model: M) {
        items.clear()
        items.addAll(model)
        notifyDataSetChanged()
    }
}
