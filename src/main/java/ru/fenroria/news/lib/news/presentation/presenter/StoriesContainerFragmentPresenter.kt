/*
 * Presenter for a stories container screen, working from the shared state of getStoriesInteractor
 * (its stories list and current index). On attach it picks the label for the read button from the
 * current story's page. loadStories fetches pages, keeps the list and passes it with the starting
 * index to the view, or goes back on failure. selectStoryDelayed tells the view to start stories
 * at a position after a fixed pause.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.StoriesContainerFragmentView
import unnamed.GetStoriesInteractor
import unnamed.Story
import io.reactivex.Single

@InjectViewState
class StoriesContainerFragmentPresenter constructor(private val getStoriesInteractor: GetStoriesInteractor) : BasePresenter<StoriesContainerFragmentView>() {

    private var stories: List<Story>? = null


    /**
     * Always returns true after asking the view to go back.
     */
    fun goBack(): Boolean {
        viewState.goBack()
        return true
    }
   override fun attachView(view: StoriesContainerFragmentView?) {
        super.attachView(view)

        // The current story is state.stories[state.index], and its own index picks the page. An
        // out-of-range story or a null index gives page 0. For example, state.index 2 with two
        // stories gives null, so the result is 0.
        val index = getStoriesInteractor.state.stories.getOrNull(getStoriesInteractor.state.index)?.index ?: 0
        // This reuses the page index from the line above. If the story, page or link is missing,
        // the default label is shown.
        val buttonText = getStoriesInteractor.state.stories.getOrNull(getStoriesInteractor.state.index)?.pages?.getOrNull(index)?.link?.text ?: "Подробнее"
        viewState.showButtonRead(buttonText)
    }

    fun getCurrentStoryTitle(): String {
        val index = getStoriesInteractor.state.index
        // Gives an empty string when the current story is absent or has no pages.
        return getStoriesInteractor.state.stories.getOrNull(index)?.pages?.firstOrNull()?.title ?: ""
    }

    fun loadStories() {
        addToComposite(
                getStoriesInteractor.loadPages()
                        .subscribe({
                            setStories(it.items)
                            viewState?.showDate(it.items, it.index)
                        }, {
                            // Any load failure closes the screen.
                            goBack()
                        })
        )
    }

    fun setStories(stories: List<Story>?) {
        this.stories = stories
    }

    fun selectStoryDelayed(index: Int?) {
        // A null index starts stories from the first position.
        val i = index ?: 0
        // The 700 ms wait runs on a background scheduler, and the result is moved to the main
        // thread before the view is called.
        addToComposite(
                Single.just(i)
                        .delay(700, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            viewState.startStories(i)
                        }, {

                        })
        )
    }

}
