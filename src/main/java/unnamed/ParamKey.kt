package unnamed

/** The parameter names UserAccountRequest uses: the app's [RequestParameter]. */
typealias ParamKey = RequestParameter
