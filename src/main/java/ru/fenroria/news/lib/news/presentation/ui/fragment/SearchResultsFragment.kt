/*
 * A namespace for the Args the navigator passes; listParams turns them into
 * NewsListFragment.Params.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import java.io.Serializable

/**
 * The page of news the news navigator (`NewsNavigator`) opens: a rubric, theme, tag or format list
 * or a query's results, shown by [NewsListFragment]; [Args] are its params under the navigator's
 * names (isEmbedded is the list's embedded flag, `Params.searchEnabled`).
 */
object SearchResultsFragment {

    class Args(
        val title: String = "",
        val rubric: String = "",
        val theme: String = "",
        val tag: String = "",
        val format: String = "",
        val query: String = "",
        val isEmbedded: Boolean = false,
        val offset: Int = 0,
        val timestamp: Long = 0L,
        val newsAlias: String = "",
        val message: String = ""
    ) : Serializable {
        /**
         * Only title, rubric, theme, tag, format, query, isEmbedded and newsAlias reach the list's
         * Params.
         */
        fun listParams() = NewsListFragment.Params(title, rubric, theme, tag, format, query,
            searchEnabled = isEmbedded, newsAlias = newsAlias)
    }
}
