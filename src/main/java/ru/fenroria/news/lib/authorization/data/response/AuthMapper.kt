/*
 * Extension functions that turn the nullable response wrappers into the domain types UserProfile,
 * SessionToken and Account, so callers never handle null fields from the wire.
 */
package ru.fenroria.news.lib.authorization.data.response

import unnamed.Account
import unnamed.GenderFactory
import unnamed.SessionToken
import unnamed.SessionTokenFactory
import unnamed.UserProfile

/**
 * Each field walks profile, then data; a null at either level or in the field gives an empty
 * string, 0L or false, and hasBan is always set to false rather than read.
 */
fun UserProfileResponse.parse() : UserProfile {
    return UserProfile(
            nick = this.getProfile()?.getData()?.getNick() ?: "",
            avatar = this.getProfile()?.getData()?.getAvatar() ?: "",
            userId = this.getProfile()?.getData()?.getId() ?: 0L,
            sex = GenderFactory.create(this.getProfile()?.getData()?.getSex() ?: ""),
            link = this.getProfile()?.getData()?.getLink() ?: "",
            email = this.getProfile()?.getData()?.getEmail() ?: "",
            about = this.getProfile()?.getData()?.getAbout() ?: "",
            birthday = this.getProfile()?.getData()?.getBirthday() ?: "",
            registerDate = this.getProfile()?.getData()?.getRegisterDate() ?: "",
            hasBan = false,
            trusted = this.getProfile()?.getData()?.getTrusted() ?: false
    )
}

fun SessionResponse.toSessionToken() : SessionToken? {
    val publicKey = this.getPublicKey()
    val expiresIn = this.getExpiresIn()
    // Returns null unless the key is non-empty and a lifetime exists; otherwise expiry is
    // absolute, e.g. expiresIn 3600 gives now plus 3,600,000 ms.
    if (publicKey != null && publicKey.isNotEmpty() && expiresIn != null) {
        return SessionTokenFactory.create(
                token = publicKey,
                expiredIn = (System.currentTimeMillis() + (1000 * expiresIn))
        )
    } else return null
}

fun UserAccountResponse.parse() : Account {
    return Account(
            hasProfile = this.getHasProfile(),
            login = this.getLogin() ?: "",
            avatar = this.getAvatar() ?: ""
    )
}
