/*
 * of joins two objects by Kotlin interface delegation: every AuthFacade call goes to auth, and
 * every ProfileFacade call goes to profile.
 */
package unnamed

/**
 * The account as the profile component hands it to its screens: the session side (AuthFacade)
 * and the profile side (ProfileFacade) of the auth component, in one object.
 */
interface AccountFacade : AuthFacade, ProfileFacade {

    companion object {
        fun of(auth: AuthFacade, profile: ProfileFacade): AccountFacade =
            object : AccountFacade, AuthFacade by auth, ProfileFacade by profile {}
    }
}
