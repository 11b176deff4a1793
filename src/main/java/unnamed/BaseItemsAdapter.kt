package unnamed

/**
 * ItemsAdapter's base: the delegate adapter with a [DelegationAdapter.delegatesManager] to register its row
 * delegates on and the [DelegationAdapter.items] it shows.
 */
typealias BaseItemsAdapter<T, M> = DelegationAdapter<T, M>
