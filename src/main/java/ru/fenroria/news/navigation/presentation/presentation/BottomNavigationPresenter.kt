/*
 * Holds the selected tab index and forwards tab and answer events to the view through Moxy's
 * viewState.
 */
package ru.fenroria.news.navigation.presentation.presentation

import moxy.MvpPresenter

/**
 * Keeps which tab of the bottom bar is selected (it survives the activity's re-creation) and
 * tells the view to show it.
 */
class BottomNavigationPresenter(private val startTab: Int = 0) : MvpPresenter<BottomBarNavigationView>() {

    private var selected: Int = startTab

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, when the first view is attached.
        viewState.showTab(selected)
    }

    fun selectedTab(): Int = selected

    fun select(position: Int) {
        selected = position
        viewState.showTab(position)
    }

    /** New answers to the user's comments: the badge and a short message. */
    fun onNewAnswers(count: Int) {
        viewState.showNewAnswersToast(count)
    }

    /** A tapped push about answer [answerId]: its comments open, once. */
    fun onAnswerPush(answerId: Int) {
        viewState.showAnswerComments(answerId)
        // The push id is cleared right after showing, so the same push does not open the comments
        // again.
        viewState.clearPushId()
    }
}
