/*
 * key() is the enum name, such as NEWS, so Screen.valueOf turns a key back into its screen.
 */
package unnamed

/**
 * The app's main screens, one per bottom-bar page (the afisha has none here). The tab switcher's
 * files also call it ScreenType; [key] is the tag its fragment is kept under.
 */
enum class Screen {
    NEWS,
    WEATHER,
    EXCHANGE,
    AFISHA,
    PROFILE,
    VIDEO;

    fun key(): ScreenKey = toString()
}
