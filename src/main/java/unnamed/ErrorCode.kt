package unnamed

/** The parameter names ListRequestParams and ErrorProvider use (RUBRIC, PAGE, ...): the app's [RequestParameter]. */
typealias ErrorCode = RequestParameter
