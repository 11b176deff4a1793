package unnamed

/** The answers tab's name for the account's session side. */
typealias IAuthFacade = AuthFacade

/** Whether a user is signed in (the property form the answers tab reads). */
val AuthFacade.isAuthorized: Boolean get() = isAuthorized()
