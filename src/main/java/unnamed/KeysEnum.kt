/*
 * Three fixed keys, whose declaration order gives ordinals 0, 1 and 2.
 */
package unnamed

/** The screens that send the reader back to the news (NewsBackSyntheticEvent). */
enum class KeysEnum {
    VideoOfDay,
    PhotoOfDay,
    Stories
}
