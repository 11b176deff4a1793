/*
 * Lists four vertical alignment choices: top, center, baseline and bottom.
 */
package unnamed

internal enum class VerticalAlignment2 {
    TOP, CENTER, BASELINE, BOTTOM
}
