package unnamed

import kotlinx.coroutines.flow.Flow

fun interface SliderFactory {

    fun createFlow(sliderId: ValueFlow<Int>): Flow<SliderCommand>

    /**
     * Both stock factories are shared instances created once with the companion.
     */
    companion object Companion {
        val Default: SliderFactory = DefaultSliderFactory()

        val Layout: SliderFactory = LayoutSliderFactory()
    }
}
