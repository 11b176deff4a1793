/*
 * Extension functions that give FavoriteFragmentPresenter the row-callback names its fragment
 * calls, each forwarding the id to one presenter method.
 */
package unnamed

import ru.fenroria.news.lib.news.presentation.presenter.FavoriteFragmentPresenter

/*
 * The favourites fragment's names for its presenter's row actions: a row shown is read, a row
 * swiped away leaves the favourites, a row opened opens its news; titles are not edited here.
 */
fun FavoriteFragmentPresenter.onItemSelected(id: Long) = markNewsRead(id)

fun FavoriteFragmentPresenter.onItemSwiped(id: Long) = toggleFavorite(id)

fun FavoriteFragmentPresenter.onItemOpened(id: Long) = onNewsClicked(id)

/**
 * Both title callbacks accept their arguments and do nothing; the suppression only silences the
 * unused-parameter warning.
 */
@Suppress("UNUSED_PARAMETER")
fun FavoriteFragmentPresenter.onItemRenamed(id: Long, title: String) {
}

@Suppress("UNUSED_PARAMETER")
fun FavoriteFragmentPresenter.onItemTitleChanged(id: Long, title: String) {
}
