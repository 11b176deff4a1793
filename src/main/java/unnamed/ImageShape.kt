/*
 * Selects the clipping for a row's small picture: circular or rectangular.
 */
package unnamed

/** How a row's small picture is cut: a circle (authors of opinions) or a plain rectangle. */
enum class ImageShape {
    CIRCLE,
    RECTANGLE
}
