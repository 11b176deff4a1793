package unnamed

/** The app's [ApiRequest] under the name PasswordChangeRequest uses. */
typealias NetworkRequest = ApiRequest
