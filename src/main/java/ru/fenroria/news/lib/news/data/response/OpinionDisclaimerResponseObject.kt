/*
 * Block element carrying one optional text string.
 */
package ru.fenroria.news.lib.news.data.response

class OpinionDisclaimerResponseObject(
    val text: String?
) : BlockElementResponseObject
