package unnamed

import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Interface for classes who can resolve the target dimensions when the size of a [View] is unknown.
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    /**
     * The view whose size is being resolved.
     */
    val view: T

    /**
     * Set `true` to subtract the view's padding from the measured size.
     * Set `false` to keep the view's padding in the measured size.
     *
     * The default implementation is `true`.
     */
    val subtractPadding: Boolean get() = true

    /**
   * @see ViewSizeResolver.Companion.awaitSizeFrom
   */
    override suspend fun size(): Size = awaitSizeFrom()

    private fun getSize(): Size? {
        // A null layoutParams is treated as -1, so the measured width decides.
        val width = (if (subtractPadding) view.paddingLeft + view.paddingRight else 0).let { widthPadding ->
            getDimension(view.layoutParams?.width ?: -1, view.width, widthPadding)
        } ?: return null
        val height = (if (subtractPadding) view.paddingTop + view.paddingBottom else 0).let { heightPadding ->
            getDimension(view.layoutParams?.height ?: -1, view.height, heightPadding)
        } ?: return null

        return Size(width, height)
    }

    /**
     * The captured observer may no longer be alive once the view is attached elsewhere. In that
     * case the listener is removed from the view's current observer.
     */
    private fun removePreDrawListener(current: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        if (current.isAlive) {
            current.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    companion object {
        // Returns the size right away if it is known, otherwise waits for the next pre-draw pass.
        private suspend fun <T : View> ViewSizeResolver<T>.awaitSizeFrom(): Size =
                getSize() ?: suspendCancellableCoroutine { cont ->
                    val viewTreeObserver = view.viewTreeObserver
                    // resumed makes sure the continuation is resumed at most once, since a second
                    // resume would throw.
                    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        private var resumed = false

                        override fun onPreDraw(): Boolean {
                            getSize()?.let { size ->
                                removePreDrawListener(viewTreeObserver, this)
                                if (!resumed) {
                                    resumed = true
                                    cont.resume(size)
                                }
                            }
                            // Returning true lets the current draw go ahead.
                            return true
                        }
                    }
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    // Removes the listener on cancellation so it does not keep the view and
                    // continuation reachable.
                    cont.invokeOnCancellation { removePreDrawListener(viewTreeObserver, preDrawListener) }
                }

        /**
         * The layout param is tried first, then the measured size, each minus padding.
         * MATCH_PARENT (-1) or a missing param gives a value of zero or less, so the measured size
         * is used. For example, param 200 with padding 16 gives 184.
         */
        private fun getDimension(dimension: Int, viewSize: Int, paddingDimension: Int): Dimension? {
            if (dimension == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined
            val adjustedParamSize = dimension - paddingDimension
            if (adjustedParamSize > 0) return Dimension(adjustedParamSize)
            val adjustedViewSize = viewSize - paddingDimension
            if (adjustedViewSize > 0) return Dimension(adjustedViewSize)
            return null
        }
    }
}
