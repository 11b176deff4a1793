/*
 * Returns true only when status equals the string "200"; null or any other value gives false.
 */
@file:JvmName("UserBanResponseKt")

package ru.fenroria.news.lib.authorization.data.response

fun UserBanResponse.parse() : Boolean {
    return this.getStatus() == "200"
}
