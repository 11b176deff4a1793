package unnamed

/** The registration form's fields and the session they are sent in. */
data class RegisterBody(val login: String, val password: String, val sessionToken: String)
