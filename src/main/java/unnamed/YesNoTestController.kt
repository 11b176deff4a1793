package unnamed

/**
 * The answers of an article's yes/no tests (FeedAdapter2 hands it to YesNoTestAdapter) while its
 * screen lives, so a recycled test row shows them again: the option chosen for each question.
 */
interface YesNoTestController {

    /** Keeps [optionId] as the answer to question [questionId] of test [testId]. */
    fun saveAnswer(testId: String, questionId: Int, optionId: Int)

    /** The answers given to test [testId], by question id. */
    fun getAnswers(testId: String): Map<Int, Int>
}
