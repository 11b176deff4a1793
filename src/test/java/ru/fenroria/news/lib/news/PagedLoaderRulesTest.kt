/*
 * Exercises PagedLoader directly on plain Long ids. Every page number requested is recorded in
 * asked, and every list given to the listener is recorded in shown. The filter's set starts with
 * the held ids, so accept is false for any id that is already held or already accepted.
 */
package ru.fenroria.news.lib.news

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ListFilter
import unnamed.PagedLoader

/**
 * The paging the news pagers rest on (PagedLoader, 20 ids a page): the next page is asked for only
 * near the end of the ids held, it resumes after the pages already held, ids already held are not
 * added again, and a page with nothing new ends the list (no page is asked for after it).
 */
class PagedLoaderRulesTest {

    private val asked = ArrayList<Int>()
    private val shown = ArrayList<List<Long>>()

    private fun loader(held: List<Long>, pages: Map<Int, List<Long>>): PagedLoader<Long> {
        val seen = HashSet(held)
        // The page number is recorded before the Single is built, and pages missing from the map
        // load as empty lists.
        return PagedLoader(held.toMutableList(), { page, _ -> asked += page; Single.just(pages[page].orEmpty()) },
            object : PagedLoader.PageListener<Long> {
                override fun onPageLoaded(list: List<Long>) { shown += list.toList() }
            },
            object : ListFilter<Long> {
                override fun accept(item: Long) = seen.add(item)
                override fun clear() = seen.clear()
            })
    }

    @Test
    fun theNextPageLoadsNearTheEndWithoutTheIdsHeld() {
        val held = (1L..20L).toList()
        val loader = loader(held, mapOf(2 to listOf(20L, 21L, 22L)))

        loader.loadMoreIfNeeded(5)
        assertEquals(emptyList<Int>(), asked)

        // Twenty held ids make one full page, so position 5 asks for nothing while position 15
        // asks for page 2. Id 20 from that page is rejected by the filter, which leaves 21 and 22
        // to append.
        loader.loadMoreIfNeeded(15)
        assertEquals(listOf(2), asked)
        assertEquals(held + listOf(21L, 22L), shown.last())
    }

    @Test
    fun aPageWithNothingNewEndsTheList() {
        val loader = loader(listOf(1L, 2L), mapOf(1 to listOf(1L, 2L)))

        loader.loadMoreIfNeeded(1)
        // The second call asks for nothing, because page 1 brought only ids already held. That
        // ends the list, and the listener is never called.
        loader.loadMoreIfNeeded(1)

        assertEquals(listOf(1), asked)
        assertEquals(emptyList<List<Long>>(), shown)
    }
}
