/*
 * Builds the favorites pager presenter: it starts at newsPosition within initialList and loads
 * further pages from GetFavoriteInteractor by offset and limit, mapping each returned item to its
 * newsId.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.GetFavoriteInteractor
import unnamed.Router
import unnamed.newsId

@InjectViewState
open class FavoritePagerFragmentPresenter(
    newsPosition: Int,
    initialList: List<Long>,
    getFavoriteInteractor: GetFavoriteInteractor,
    router: Router
) : AbstractPagerPresenter<NewsPagerView>(
    currentPosition = newsPosition,
    router = router,
    newsIdList = initialList,
    loadList = { offset, limit ->
        getFavoriteInteractor.execute(offset, limit).map { list -> list.map { it.newsId } }
    }
)
