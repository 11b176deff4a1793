/*
 * Lists the six screen keys. Because they are stored by name, a renamed constant no longer matches
 * values saved earlier.
 */
package ru.fenroria.news.lib.config.domain

/** The screens the app can open on start or switch to; stored by name (PreferencesStorage.currentScreen). */
enum class ScreenKey {
    DIGEST, WEATHER, PROFILE, AFISHA, EXCHANGE, VIDEO
}
