package unnamed

/**
 * What the registration form sends: the login (a phone number or an e-mail) and the password.
 */
data class RegisterParams(val login: String, val password: String)
