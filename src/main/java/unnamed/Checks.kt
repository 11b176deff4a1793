/*
 * Each kind of failure throws its own exception: a missing builder part throws
 * IllegalStateException, a null setter argument throws a bare NullPointerException, and a null
 * from a dependency throws a NullPointerException with a message.
 */
package unnamed

/**
 * The null checks of the generated components: a builder's mandatory parts, the arguments of its
 * setters and the values read from a component's dependencies.
 */
object Checks {

    /** Fails when a mandatory part was not given to the builder. */
    @JvmStatic
    fun <T> requireBuilderSet(value: T?, type: Class<*>) {
        // Example: a missing part of type unnamed.CoreModule gives "unnamed.CoreModule must be
        // set". For local or anonymous classes canonicalName is null, and the message reads "null
        // must be set".
        if (value == null) throw IllegalStateException(type.canonicalName + " must be set")
    }

    /** A builder setter's argument. */
    @JvmStatic
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException()

    /** A value a dependencies interface handed out; a null is the dependency's fault. */
    @JvmStatic
    fun <T> requireNonNullValue(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}
