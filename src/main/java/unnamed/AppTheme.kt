/*
 * Three theme choices; DEFAULT follows the system setting.
 */
package unnamed

/** The app's colour theme: light, dark, or as the system has it. */
enum class AppTheme {
    LIGHT,
    DARK,
    DEFAULT
}
