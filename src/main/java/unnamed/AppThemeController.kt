/*
 * Stores the user's theme in PreferencesFacade and maps it to AppCompat's global night mode.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate

/** Keeps the chosen theme in the settings and applies it to the app (AppCompat's night mode). */
class AppThemeController(private val preferences: PreferencesFacade) {

    fun currentTheme(): AppTheme = preferences.appTheme()

    fun setTheme(theme: AppTheme) {
        // Stored before it is applied, so currentTheme, and applyCurrent at the next start, return
        // the new choice.
        preferences.setAppTheme(theme)
        apply(theme)
    }

    /** Applies the stored theme (at the start). */
    fun applyCurrent() = apply(currentTheme())

    /**
     * LIGHT and DARK force night mode off or on; DEFAULT leaves the choice to the system.
     */
    private fun apply(theme: AppTheme) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                AppTheme.DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
