/*
 * Functional predicate that decides whether a message is reported, with shared instances that
 * reject or accept every message.
 */
package unnamed

fun interface ReportPredicate {

    /**
     * Returns true if [message] should be reported.
     */
    fun report(message: String): Boolean

    companion object {

        private val REJECT_ALL = ReportPredicate { false }

        private val ACCEPT_ALL = ReportPredicate { true }

        val rejectAll: ReportPredicate get() = REJECT_ALL
        val acceptAll: ReportPredicate get() = ACCEPT_ALL
    }
}
