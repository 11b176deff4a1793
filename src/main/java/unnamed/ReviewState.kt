/*
 * Review states, each paired with a human-readable label.
 */
package unnamed

enum class ReviewState(val label: String) {
    DISPLAYED("Displayed"),
    ANSWERED("Answered"),
    RATED("Rated"),
    WROTE("Wrote"),
    REJECTED_TO_RATE("Rejected to rate"),
    REJECTED_TO_WRITE("Rejected to write")
}
