package unnamed

/** The poll request's (PollRequestData) name for the app's request: the app's [ApiRequest]. */
typealias RequestData = ApiRequest
