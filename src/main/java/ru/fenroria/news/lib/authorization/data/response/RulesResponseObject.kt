/*
 * Top-level rules reply; its nullable static_page is what parse() reads.
 */
package ru.fenroria.news.lib.authorization.data.response

data class RulesResponseObject(
        val static_page: StaticPage?
)
