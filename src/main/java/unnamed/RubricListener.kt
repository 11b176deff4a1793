/*
 * A fun interface, so a Kotlin lambda can stand for it.
 */
package unnamed

/** A rubric row of the news menu popup was tapped. */
fun interface RubricListener {
    fun onRubricClick(rubricItem: RubricItem)
}
