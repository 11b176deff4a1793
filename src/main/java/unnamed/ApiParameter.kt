package unnamed

/** The parameter names of the news-API style requests (ComplainReasonsRequest): the app's [RequestParameter]. */
typealias ApiParameter = RequestParameter
