/*
 * Block element carrying only a required source string.
 */
package ru.fenroria.news.lib.news.data.response

class DisclaimerResponseObject(
    val source: String
) : BlockElementResponseObject
