/*
 * Drives a stories view from an interactor. loadStories asks for a refresh, and once it ends, with
 * success or error, loadFeed subscribes to the stories stream and pushes each emitted list to the
 * view. Each load first disposes its own previous subscription, so at most one refresh and one
 * observation run at a time from this presenter.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class StoriesPresenter(private val getStoriesInteractor: GetStoriesInteractor,
                       private val viewController: StoriesView) {
    interface StoriesView {
        fun showEmpty()
        fun showStoriesState(status: DigestStatus)
        fun showContent()
    }

    private var storiesDisposable: Disposable? = null
    private var feedDisposable: Disposable? = null

    /**
     * Holds the last list the stream delivered. An error clears storiesState but leaves this value
     * as it was.
     */
    var stories: List<Story>? = null
    private var storiesState: DigestStatus? = null

    fun loadStories(force: Boolean) {
        storiesDisposable?.dispose()
        // The feed is reloaded whether the refresh succeeds or fails
        storiesDisposable = getStoriesInteractor.refreshStories(force)
                .subscribe(Consumer { loadFeed() }, Consumer { loadFeed() })
    }

    fun loadFeed() {
        feedDisposable?.dispose()
        feedDisposable = getStoriesInteractor.observeStories()
                .subscribe(Consumer<List<Story>> {
                    stories = it
                    storiesState = DigestStatus(it)
                    val data = storiesState
                    if (data == null) viewController.showEmpty() else {
                        viewController.showStoriesState(data)
                        // showContent runs only when the status holds at least one story; an empty
                        // or null list shows the state without content.
                        if (!data.stories().isNullOrEmpty()) {
                            viewController.showContent()
                        }
                    }
                }, Consumer {
                    storiesState = null
                    viewController.showEmpty()
                })
    }
}
