/*
 * Functional interface that turns a StateFlow of Int slider ids into a Flow of SharingCommand
 * values; the companion offers Default and Layout instances.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand as SliderCommand
import kotlinx.coroutines.flow.StateFlow as ValueFlow

fun interface SliderFactory {

    fun createFlow(sliderId: ValueFlow<Int>): Flow<SliderCommand>

    companion object Companion {
        val Default: SliderFactory = DefaultSliderFactory()

        val Layout: SliderFactory = LayoutSliderFactory()
    }
}
