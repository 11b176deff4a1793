package unnamed

/**
 * The account behind a login: whether it has a public profile, the login and the avatar address.
 */
data class Account(val hasProfile: Boolean, val login: String, val avatar: String)
