package unnamed

/**
 * PollPresenter's name for the first commit's [PollInteractor] (a poll's results: stored ones while
 * fresh, else the server's, else whatever is stored); FeedAdapter2 hands the same one to PollDelegate.
 */
typealias GetPollDataInteractor = PollInteractor
