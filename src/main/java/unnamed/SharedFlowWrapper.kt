/*
 * A hot flow that collects its upstream through a TransformingCollector, which wraps each
 * collector with the given transform. Like the upstream, collect never returns normally.
 */
package unnamed

internal class SharedFlowWrapper<T>(
    private val upstream: HotFlow<T>,
    private val transform: suspend Collector<T>.() -> Unit,
) : HotFlow<T> {

    override suspend fun collect(collector: Collector<T>): Nothing {
        upstream.collect(
            TransformingCollector(
                collector,
                transform,
            ),
        )
    }
}
