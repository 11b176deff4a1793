package unnamed

/**
 * A null receiver is replaced by fp5.a before wrapping, so the state never holds null itself.
 */
public fun <T> T.toFlowState(): u65<T> = qd7(this ?: fp5.a)

private val NONE: an7 = an7("NONE")
private val PENDING: an7 = an7("PENDING")

public val none: an7
    get() = NONE
public val pending: an7
    get() = PENDING

// for these settings nothing has to change, so the flow itself is returned
public fun <T> pd7<out T>.buffer(
    context: vx0,
    capacity: Int,
    onBufferOverflow: vz
): qe3<T> {
    // Capacity 0, 1 or -2 with DROP_OLDEST returns the same flow without wrapping; anything else
    // goes to x57.e.
    if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == vz.DROP_OLDEST) {
        @Suppress("UNCHECKED_CAST")
        return this as qe3<T>
    }
    return x57.e(this, context, capacity, onBufferOverflow)
}
