package unnamed

import kotlinx.coroutines.flow.Flow

internal class EagerSharingStarted : SliderFactory {
    /**
     * Ignores the subscriber count and emits START once, with no later command.
     */
    override fun createFlow(count: Wrapper<Int>): Flow<Result> = FlowBuilders.flowOf(Result.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
