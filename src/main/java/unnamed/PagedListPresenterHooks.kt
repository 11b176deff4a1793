/*
 * Extension functions that set PagedListPresenter's listener fields and read its page;
 * setOnFirstPageListener and setOnLoaded write the same field, so whichever runs last wins.
 */
package unnamed

/**
 * The list presenters' names for [PagedListPresenter]'s hooks and state: the first page's
 * listener, each page's listener, the next page (also after a failed one), the page reached and
 * the tag analytics gives the list.
 */
fun <T> PagedListPresenter<T>.setOnFirstPageListener(listener: (List<T>) -> Unit) {
    firstPageListener = listener
}

/** Every page that loads, empty ones included. */
fun <T> PagedListPresenter<T>.setOnResultsListener(listener: (List<T>) -> Unit) {
    resultListener = listener
}

/** A first page that brought items (an empty list has no first element to report). */
fun <T> PagedListPresenter<T>.setOnLoaded(listener: (List<T>) -> Unit) {
    firstPageListener = listener
}

/**
 * Retrying only asks for the next page again.
 */
fun <T> PagedListPresenter<T>.retry() = loadNextPage()

fun <T> PagedListPresenter<T>.currentPage(): Int = page

/**
 * The tag carries the current page number, e.g. page 3 gives "page_3".
 */
fun <T> PagedListPresenter<T>.getAnalyticsTag(): String = "page_$page"
