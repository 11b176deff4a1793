package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/** SliderFactory.Layout (kotlinx's SharingStarted.Lazily): starts on the first subscriber and never stops. */
internal class LayoutSliderFactory : SliderFactory {
    override fun createFlow(sliderId: StateFlow<Int>): Flow<SharingCommand> = flow {
        var started = false
        sliderId.collect { count ->
            if (count > 0 && !started) {
                started = true
                emit(SharingCommand.START)
            }
        }
    }
}
