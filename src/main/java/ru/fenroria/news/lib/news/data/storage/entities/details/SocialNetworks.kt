/*
 * Fixed set of social networks; declaration order sets each constant's ordinal.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

enum class SocialNetworks {
    INSTAGRAM,
    TELEGRAM,
    VIBER,
    VK,
    WHATS_APP,
    YOUTUBE
}
