/*
 * An immutable profile value whose defaults make Profile() the guest, with derived flags and
 * display aliases computed from the stored fields. Draft is its mutable counterpart: fromProfile
 * copies every field in, the form changes them, and build makes a new Profile. from() maps the
 * account API's user and derives hasProfile from a non-empty nick.
 */
package unnamed

/**
 * The signed-in user's (or a commentator's) public profile. The default profile (id 0, empty
 * name) stands for a guest; [isRestricted] is true for it and for an account without a profile.
 */
data class Profile(
    val name: String = "",
    val avatarUrl: String = "",
    val id: Long = 0L,
    val gender: Gender = Gender.UNKNOWN,
    val link: String = "",
    val email: String = "",
    val about: String = "",
    val birthday: String = "",
    val registerDate: String = "",
    val hasProfile: Boolean = false,
    val trusted: Boolean = false
) {
    /**
     * Another read of name; it is not a separately stored value.
     */
    val username: String get() = name

    /**
     * This check and isVerified() differ. Id 5 with an empty name is restricted here, yet
     * isVerified() is true because the id is not 0.
     */
    val isRestricted: Boolean get() = id == 0L || name.isEmpty()

    /** The name shown under the user's name on the own profile (the log-in nick). */
    val nickname: String get() = name

    val birthDate: String get() = birthday

    /** Whether the user is online now (the server does not say: never). */
    val isOnline: Boolean get() = false

    /** The placeholder avatar's kind (by sex) for a user without a photo. */
    val avatarType: Int get() = gender.ordinal

    /** 1 for a trusted user (the name is shown bold), else 0. */
    val nameStyle: Int get() = if (trusted) 1 else 0

    /** Whether this is a signed-in user's profile (the feedback forms read it). */
    val isAuthorized: Boolean get() = !isRestricted

    /** Whether this is a real user's profile rather than the guest default. */
    fun isVerified(): Boolean = id != 0L

    /**
     * The edit form's changes to a profile; [build] gives the profile to send.
     */
    class Draft {
        var id: Long = 0L
        /**
         * Becomes the profile's name in build(); the draft calls it username.
         */
        var username: String = ""
        var avatarUrl: String = ""
        var gender: Gender = Gender.UNKNOWN
        var link: String = ""
        var email: String = ""
        var about: String = ""
        var birthday: String = ""
        var registerDate: String = ""
        var hasProfile: Boolean = false
        var trusted: Boolean = false

        /** The photo (the avatar's address; "" removes it). */
        var photo: String
            get() = avatarUrl
            set(value) {
                // photo has no field of its own, so writing it changes avatarUrl.
                avatarUrl = value
            }

        /**
         * Returns the same Draft, so the copy can be chained straight into build().
         */
        fun fromProfile(profile: Profile): Draft = apply {
            id = profile.id
            username = profile.name
            avatarUrl = profile.avatarUrl
            gender = profile.gender
            link = profile.link
            email = profile.email
            about = profile.about
            birthday = profile.birthday
            registerDate = profile.registerDate
            hasProfile = profile.hasProfile
            trusted = profile.trusted
        }

        /**
         * The arguments are positional, in the constructor's order (name, avatarUrl, id, …).
         * Reordering Profile's parameters would silently swap values of the same type.
         */
        fun build(): Profile = Profile(username, avatarUrl, id, gender, link, email, about, birthday, registerDate, hasProfile, trusted)
    }

    companion object {
        /**
         * Equal to Profile(): id 0 and an empty name, so isRestricted is true and isVerified()
         * false.
         */
        fun createDefault(): Profile = Profile()

        /** The profile of the account API's UserProfile. */
        fun from(user: UserProfile): Profile = Profile(
            name = user.nick,
            avatarUrl = user.avatar,
            id = user.id,
            gender = user.gender,
            link = user.link,
            email = user.email,
            about = user.about,
            birthday = user.birthday,
            registerDate = user.registerDate,
            hasProfile = user.nick.isNotEmpty(),
            trusted = user.trusted
        )
    }
}
