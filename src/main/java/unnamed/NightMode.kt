/*
 * Maps three theme choices onto AppCompat's process-wide default night mode; each constant
 * overrides applyNightMode to set yes, no or follow-system.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate

enum class NightMode {

    DARK {
        override fun applyNightMode() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    },

    LIGHT {
        override fun applyNightMode() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    },

    /**
     * Defers to the device's system-wide dark theme setting.
     */
    DEFAULT {
        override fun applyNightMode() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    };

    abstract fun applyNightMode()
}
