package unnamed

/** A confirmation code for a login, sent in a session. */
data class ConfirmBody(val login: String, val code: String, val sessionToken: String)
