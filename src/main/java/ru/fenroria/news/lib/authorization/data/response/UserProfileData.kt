/*
 * Raw profile fields, each nullable, which UserProfileResponse.parse() reads through these getters
 * and replaces with empty strings, 0L or false when absent. sex stays a string and is handed to
 * GenderFactory.create there. trusted defaults to false when omitted, and a null is also mapped to
 * false by parse().
 */
package ru.fenroria.news.lib.authorization.data.response

class UserProfileData(
        private val id: Long?,
        private val nick: String?,
        private val sex: String?,
        private val avatar: String?,
        private val link: String?,
        private val email: String?,
        private val about: String?,
        private val birthday: String?,
        private val registerDate: String?,
        private val trusted: Boolean? = false
) {
    fun getAbout(): String? {
        return about
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun getBirthday(): String? {
        return birthday
    }

    fun getEmail(): String? {
        return email
    }

    fun getId(): Long? {
        return id
    }

    fun getLink(): String? {
        return link
    }

    fun getNick(): String? {
        return nick
    }

    fun getRegisterDate(): String? {
        return registerDate
    }

    fun getSex(): String? {
        return sex
    }

    fun getTrusted(): Boolean? {
        return trusted
    }
}
