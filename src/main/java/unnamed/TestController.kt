/*
 * Defines the contract between test rows and the per-screen answer store. Rows read and write
 * answers by test id and register to hear when the answers are cleared.
 */
package unnamed

/**
 * Keeps the answers given to an article's tests while its screen lives: a test row asks for the
 * answer saved under its test id when it is bound (so a recycled row shows it again) and saves the
 * one chosen. Rows listen while bound, to hear when the answers are cleared.
 */
interface TestController {

    /** A bound test row. */
    interface Listener {
        /** The answers were cleared: show the test unanswered. */
        fun reset()
    }

    /**
     * Saves [answerId] as the answer to test [testId] (the row at [position]); [isWithoutAnswer]:
     * the test has no right answer, so the choice is not counted as right or wrong.
     */
    fun saveAnswers(testId: String, answerId: Int, position: Int, isWithoutAnswer: Boolean)

    /** The answer saved for [testId], or -1 while it is unanswered. */
    fun getStatus(testId: String): Int

    /**
     * Rows add themselves while bound and remove themselves when unbound, so reset reaches only
     * rows still on screen.
     */
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)
}
