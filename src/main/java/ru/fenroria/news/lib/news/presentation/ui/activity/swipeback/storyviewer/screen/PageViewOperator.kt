/*
 * Actions story pages ask of their host: page moves, closing, opening links, reporting views and
 * reactions.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

interface PageViewOperator {

    fun backPageView()

    fun nextPageView()

    fun closeStories()

    fun openNews(url: String)

    fun sendView(storyId: Long?, pos: Int)

    fun sentReaction(storyId: Long, status: String)
}
