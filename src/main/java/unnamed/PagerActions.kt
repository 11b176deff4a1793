/*
 * Four calls a pager screen makes on its presenter; PagerController forwards to them one-for-one.
 */
package unnamed

/**
 * What a news pager's presenter does for its screen: shows the held ids once the pages are set up
 * ([onViewReady]), follows the page the reader is on ([setCurrentPosition]: it also loads the next
 * page of the list near its end), and leaves the pager by back ([onBackPressed]) or for the list
 * the pager was opened from inside another chain ([onNextPressed]).
 */
interface PagerActions {
    fun onViewReady()

    fun setCurrentPosition(position: Int)

    fun onBackPressed(): Boolean

    fun onNextPressed(): Boolean
}
