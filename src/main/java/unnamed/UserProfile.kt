/*
 * Holds a user's account profile as mutable fields, with an empty constructor and one that fills
 * every field from mapped account data.
 */
package unnamed

open class UserProfile : DatabaseModel {
    var id: Long = 0

    var nick: String = ""

    var avatar: String = ""

    var link: String = ""

    var email: String = ""

    var sex: String? = null

    var trusted: Boolean = false

    var gender: Gender = Gender.UNKNOWN

    var about: String = ""

    var birthday: String = ""

    var registerDate: String = ""

    var hasBan: Boolean = false

    /**
     * Leaves every field at its default: zero id, empty strings, null sex, false flags and
     * Gender.UNKNOWN.
     */
    constructor()

    /** The profile as the account API gives it (see AuthMapper). */
    constructor(
        nick: String,
        avatar: String,
        userId: Long,
        sex: Gender,
        link: String,
        email: String,
        about: String,
        birthday: String,
        registerDate: String,
        hasBan: Boolean,
        trusted: Boolean
    ) {
        this.id = userId
        this.nick = nick
        this.avatar = avatar
        this.gender = sex
        // Both gender fields come from the one argument: the enum itself and, in sex, its value.
        this.sex = sex.value
        this.link = link
        this.email = email
        this.about = about
        this.birthday = birthday
        this.registerDate = registerDate
        this.hasBan = hasBan
        this.trusted = trusted
    }
}
