/*
 * Builds PollVotes from a loaded container's news items and state plus the given string.
 */
package unnamed

class NewsDetailsMapper (private val newsDetails: NewsContainer) : Function1<String, PollVotes> {
    override fun invoke(it: String): PollVotes {
        return PollVotes(newsDetails.news().items(), it, newsDetails.news().state())
    }
}
