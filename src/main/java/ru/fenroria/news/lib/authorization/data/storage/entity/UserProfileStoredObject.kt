/*
 * Holds a stored user profile as a Realm object, with nullable text fields and two flags that
 * default to false.
 */
package ru.fenroria.news.lib.authorization.data.storage.entity

import io.realm.RealmObject

/**
 * This class is open and every constructor parameter has a default because Realm subclasses model
 * classes and needs a no-argument constructor, which Kotlin generates when all parameters have
 * defaults.
 */
open class UserProfileStoredObject(
    name: String? = null,
    avatarUrl: String? = null,
    userId: String? = null,
    sex: String? = null,
    link: String? = null,
    email: String? = null,
    about: String? = null,
    birthday: String? = null,
    registerDate: String? = null,
    hasProfile: Boolean = false,
    trusted: Boolean = false
) : RealmObject() {

    /**
     * Each constructor parameter only sets the first value of the mutable property with the same
     * name, and Realm stores those properties.
     */
    var name: String? = name

    var avatarUrl: String? = avatarUrl

    var userId: String? = userId

    var sex: String? = sex

    var link: String? = link

    var email: String? = email

    var about: String? = about

    var birthday: String? = birthday

    var registerDate: String? = registerDate

    var hasProfile: Boolean = hasProfile

    var trusted: Boolean = trusted
}
