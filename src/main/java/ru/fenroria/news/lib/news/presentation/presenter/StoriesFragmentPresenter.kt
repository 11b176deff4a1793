/*
 * Presenter for a single story. loadStory fetches the story by id, stores it, shows it and then
 * sets the read button for currentPage. loadStoryStatus sends a status update, and a newer update
 * replaces any earlier pending one. The subscription fields are disposed in onDestroy.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.StoriesFragmentView
import unnamed.Disposable
import unnamed.GetStoriesInteractor
import unnamed.Story

@InjectViewState
class StoriesFragmentPresenter constructor(private val getStoriesInteractor: GetStoriesInteractor) : BasePresenter<StoriesFragmentView>()  {

    private var storiesSubscription: Disposable? = null
    private var statusSubscription: Disposable? = null
    private var pendingSubscription: Disposable? = null

    var currentPage: Int = 0
        private set
    private var storyId: Long? = null
    private var story: Story? = null
    private var status = "none"

    fun loadStory(storyId: Long) {
        this.storyId = storyId
        storiesSubscription = getStoriesInteractor.getStory(storyId)
                .subscribe({
                    story = it
                    viewState?.showStories(it!!)
                    // This must run after story is assigned, because showCurrentStatus reads that
                    // field.
                    showCurrentStatus()
                }, {
                    // the error text is built but not used
                    "getStories ${it.message}"
                })
    }

    fun loadStoryStatus(storyId: Long, status: String) {
        // Id 0 is treated as no story, so no request is sent.
        if (storyId == 0L) return
        // Cancels the previous status request so that only the latest one stays active.
        statusSubscription?.dispose()
        statusSubscription = getStoriesInteractor.updateStatus(storyId, status)
                .subscribe({
                }, {

                })
    }

    override fun onDestroy() {
        storiesSubscription?.dispose()
        pendingSubscription?.dispose()
        statusSubscription?.dispose()
        super.onDestroy()
    }

    fun showCurrentStatus() {
        // The text is empty when the story is not loaded, the page is out of range or the page has
        // no link, and the button is then hidden.
        val text = story?.pages?.getOrNull(currentPage)?.link?.text ?: ""
        if (text.isNotEmpty()) {
            viewState.showButtonRead(text)
        } else {
            viewState.hideButtonRead()
        }
    }

}
