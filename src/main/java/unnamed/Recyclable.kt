/*
 * onViewRecycled defaults to recycle, so overriding either one works; onRecycled stands apart and
 * does nothing by default.
 */
package unnamed

/**
 * A view holder that frees what it holds (images, players, ad listeners) when the list recycles
 * it. The adapter calls [onViewRecycled]; holders override either member.
 */
interface Recyclable {

    fun recycle() {}

    fun onViewRecycled() = recycle()

    fun onRecycled() {}
}
