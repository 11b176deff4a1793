/*
 * A namespace object that only carries Args, whose defaults let callers leave out both values.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

/**
 * The two-pane favourites and history screens under the news navigator's (`NewsNavigator`) name:
 * [Args] are their [AbstractModularFragment.ModularParams] (filterMode and timestamp ride along
 * unread: the two panes list the whole favourites or history).
 */
object NewsFeedFragment {

    class Args(val filterMode: Boolean = false, val timestamp: Long = 0L) : AbstractModularFragment.ModularParams()
}
