/*
 * Wraps one private Long value as a content block.
 */
package unnamed

class LongValue(private val value: Long) : ContentBlock
