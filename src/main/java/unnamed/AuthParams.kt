package unnamed

/**
 * What the log-in form sends: the login (a phone number or an e-mail) and the password.
 */
data class AuthParams(val login: String, val password: String)
