/*
 * Sharing strategy that emits one START command and ignores the subscriber count. Sharing begins
 * at once and is never told to stop.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand as Result
import kotlinx.coroutines.flow.SharingStarted as SliderFactory
import kotlinx.coroutines.flow.StateFlow as Wrapper
import kotlinx.coroutines.flow.flowOf

internal class EagerSharingStarted : SliderFactory {
    override fun command(count: Wrapper<Int>): Flow<Result> = flowOf(Result.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
