package unnamed

/** The log-in form's fields. */
data class AuthBody(val login: String, val password: String)
