/*
 * Flow collector that throws the stored cause on every emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrowingEmitter(@JvmField val cause: Throwable) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = throw cause
}
