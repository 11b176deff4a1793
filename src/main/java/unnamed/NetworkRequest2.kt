package unnamed

/** A request of the news API (method + parameters): the app's [ApiRequest] under the name the news requests use. */
typealias NetworkRequest2 = ApiRequest
