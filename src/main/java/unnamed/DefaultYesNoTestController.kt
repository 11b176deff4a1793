/*
 * Records yes/no answers per test and question in nested maps and hands them back per test.
 */
package unnamed

/** [YesNoTestController] of DependencyModule2, in memory: one per module call. */
class DefaultYesNoTestController : YesNoTestController {

    private val answers = HashMap<String, MutableMap<Int, Int>>()

    override fun saveAnswer(testId: String, questionId: Int, optionId: Int) {
        // A test's inner map is made on its first answer. Answering a question again overwrites
        // its option and keeps the first-answer order.
        answers.getOrPut(testId) { LinkedHashMap() }[questionId] = optionId
    }

    /**
     * An unknown test gives an empty map; a known one returns the stored map itself, so later
     * answers show through it.
     */
    override fun getAnswers(testId: String): Map<Int, Int> = answers[testId].orEmpty()
}
