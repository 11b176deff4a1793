/*
 * Gives an indicator the item count, size, shape and spacing for each position, builds item
 * rectangles, and takes the scroll position plus page callbacks; the four page callbacks default
 * to doing nothing.
 */
package unnamed

import android.graphics.RectF
import com.yandex.div.internal.widget.indicator.IndicatorParams.Shape

interface IndicatorAdapter {

    fun getItemCount(position: Int): Int

    fun getItemSize(position: Int): Float

    fun getItemRect(x: Float, y: Float, size: Float, active: Boolean): RectF

    fun getItemShape(position: Int): Shape

    fun getItemSpacing(position: Int): Int

    fun setScrollPosition(position: Int, offset: Float)

    fun onPageScrollStateChanged(state: Int) {}
    fun onPageScrollProgress(progress: Float) {}
    fun onPageSelected(position: Int) {}
    fun onPageScrollOffset(offset: Float) {}
}
