package unnamed

/**
 * Represents a value consumer.
 *
 * @param T The type of the input to the operation.
 */
public interface ValueConsumer<T> {

    /**
     * Returns nothing, so it is used only for its side effect.
     */
    public fun accept(t: T): Unit
}
