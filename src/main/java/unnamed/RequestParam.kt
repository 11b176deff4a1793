package unnamed

/** The news requests' parameter names: the app's [RequestParameter]. */
typealias RequestParam = RequestParameter
