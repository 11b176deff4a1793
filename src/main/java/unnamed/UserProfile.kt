package unnamed

/**
 * Profile record with empty-string and zero defaults instead of nulls; only sex may be null.
 */
open class UserProfile : DatabaseModel {
    var id: Long = 0

    var nick: String = ""

    var avatar: String = ""

    var link: String = ""

    var email: String = ""

    var sex: String? = null

    var trusted: Boolean = false
}
