/*
 * The choices for the screen the app opens on.
 */
package unnamed

/** The screen the app opens on: the digest (default), the weather or the profile tab. */
enum class StartScreen {
    DIGEST,
    WEATHER,
    PROFILE
}
