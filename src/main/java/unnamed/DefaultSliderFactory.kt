/*
 * A SliderFactory that turns a StateFlow into sharing commands with the Eagerly policy.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/** SliderFactory.Default: kotlinx's SharingStarted.Eagerly (starts at once, whatever the subscriber count). */
internal class DefaultSliderFactory : SliderFactory {
    /**
     * Eagerly ignores the subscription count in sliderId, so sharing starts at once and is never
     * stopped by it.
     */
    override fun createFlow(sliderId: StateFlow<Int>): Flow<SharingCommand> = SharingStarted.Eagerly.command(sliderId)
}
