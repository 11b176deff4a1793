package unnamed

/** [TestController] in memory, one per article list. */
class DefaultTestController : TestController {

    private val answers = HashMap<String, Int>()
    private val listeners = LinkedHashSet<TestController.Listener>()

    override fun saveAnswers(testId: String, answerId: Int, position: Int, isWithoutAnswer: Boolean) {
        answers[testId] = answerId
    }

    override fun getStatus(testId: String): Int = answers[testId] ?: -1

    override fun addListener(listener: TestController.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: TestController.Listener) {
        listeners.remove(listener)
    }

    override fun reset() {
        answers.clear()
        listeners.toList().forEach { it.reset() }
    }
}
