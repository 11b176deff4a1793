/*
 * Contract only: none of the three methods returns anything to its caller.
 */
package unnamed

/** Listens to an article's view counter ([Timer]): the count, the text scale, and letting go. */
interface ViewsListener {
    fun setViews(newVal: Long)

    fun scaleText(ratio: Float)

    fun unbind()
}
