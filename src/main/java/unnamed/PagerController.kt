/*
 * A thin forwarder: each screen call maps to exactly one PagerActions method, and the back
 * handlers return the presenter's Boolean unchanged.
 */
package unnamed

/**
 * The pager screen's calls to its presenter: set up the pages, follow the selected one, and the two
 * ways back (inside a chain of screens, or the plain one).
 */
class PagerController(private val presenter: PagerActions) {

    fun initialize() = presenter.onViewReady()

    fun selectPage(position: Int) = presenter.setCurrentPosition(position)

    fun handleBackInside(): Boolean = presenter.onNextPressed()

    fun handleBackDefault(): Boolean = presenter.onBackPressed()
}
