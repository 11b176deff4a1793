/*
 * Exposes only the template URL and the pixel size; callers substitute the width themselves.
 */
package unnamed

/**
 * An image attached to a block (an audio track's cover, a gallery photo): its URL template, in
 * which "##" stands for the requested width, and its size in pixels.
 */
interface ImageAttachment {
    val url: String
    val width: Int
    val height: Int
}
