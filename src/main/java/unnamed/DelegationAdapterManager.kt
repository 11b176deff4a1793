package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/** The endless list's name for the adapter's delegates manager. */
val <T, L> DelegationAdapter<T, L>.delegationManager: AdapterDelegatesManager<List<T>>
    get() = delegationAdapter()

/**
 * A row delegate over a list of any rows whose own type names its items in another form (a list
 * of Any?, a list of FeedItem, or the items untyped, as the article's delegates do): each one
 * tests and casts the rows it claims itself, so the manager of a list of Any takes it as it is.
 */
@Suppress("UNCHECKED_CAST")
fun AdapterDelegatesManager<List<Any>>.addDelegate(delegate: AdapterDelegate<*>): AdapterDelegatesManager<List<Any>> =
    addDelegate(delegate as AdapterDelegate<List<Any>>)
