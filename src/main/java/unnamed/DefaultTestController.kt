/*
 * Keeps each test's chosen answer in a map by test id and reports it back, for as long as the
 * controller lives. Listeners are accepted and dropped.
 */
package unnamed

/**
 * [TestController] in memory, one per article list. Nothing clears the answers while the list
 * lives, so a bound row has nothing to hear.
 */
class DefaultTestController : TestController {

    private val answers = HashMap<String, Int>()

    /**
     * Only the last answer per test is kept; position and isWithoutAnswer are not stored.
     */
    override fun saveAnswers(testId: String, answerId: Int, position: Int, isWithoutAnswer: Boolean) {
        answers[testId] = answerId
    }

    /**
     * -1 means no answer was saved for this test.
     */
    override fun getStatus(testId: String): Int = answers[testId] ?: -1

    override fun addListener(listener: TestController.Listener) {}

    override fun removeListener(listener: TestController.Listener) {}
}
