/*
 * Turns a slider's id flow into the command stream of a sharing strategy.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/** SliderFactory.Layout: kotlinx's SharingStarted.Lazily (starts on the first subscriber and never stops). */
internal class LayoutSliderFactory : SliderFactory {
    /**
     * sliderId serves as the subscription count. START is emitted once its value first exceeds
     * zero, and no STOP ever follows.
     */
    override fun createFlow(sliderId: StateFlow<Int>): Flow<SharingCommand> = SharingStarted.Lazily.command(sliderId)
}
