/*
 * Sizes an item as a percentage of the total length and places it at the start, center or end of
 * that length.
 */
package unnamed

import unnamed.PageSizeProvider as SizeProvider
import unnamed.PageLayout.Alignment

class PercentSizeAligned(mode: PageSizeValue, resolver: Resolver, totalSize: Int, paddings: Paddings, alignment: Alignment) : SizeAlignedBase(totalSize, paddings, alignment), SizeProvider {
    private val percentage: Double = mode.value.value.evaluate(resolver)
    /**
     * For example, a total of 400 at 25 percent gives a size of 100.
     */
    private val size: Float = (totalSize * percentage / 100).toFloat()
    /**
     * This must stay below the size property, because it reads the size through ratio while the
     * object is being built.
     */
    private val offset: Float =
        when (alignment) {
            Alignment.START -> {
                paddings.start.toFloat()
            }

            // Splits the free space evenly, so 400 minus 100 gives an offset of 150.
            Alignment.CENTER -> {
                (totalSize - ratio) / 2
            }

            Alignment.END -> {
                totalSize - paddings.end - ratio
            }
        }
    override val ratio: Float
        get() = size
    override val isEnabled: Boolean = percentage < 100
    override fun getSizeAt(position: Int): Float = ratio
    override fun getOffset(): Float = offset
}
