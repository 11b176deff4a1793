package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/** SliderFactory.Default (kotlinx's SharingStarted.Eagerly): starts at once, whatever the subscriber count. */
internal class DefaultSliderFactory : SliderFactory {
    override fun createFlow(sliderId: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)
}
