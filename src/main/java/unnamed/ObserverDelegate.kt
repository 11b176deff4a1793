/*
 * Adapts an Emitter into a DataObserver by passing each event and its transaction number straight
 * to it.
 */
package unnamed

internal class ObserverDelegate<E>(
    @JvmField val delegate: Emitter<in Value<E>>
) : DataObserver {

    override fun onEvent(event: Event<*>, transaction: Int) {
        delegate.emit(event, transaction)
    }

}
