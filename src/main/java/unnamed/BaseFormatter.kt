/*
 * An abstract converter with one format method; the constructor stores the error collectors and
 * the runtime provider as JvmField fields that subclasses and Java can read.
 */
package unnamed

/**
 * Formats a value of type T as R for a DivKit card (the base LongFormatter extends), with the card's error
 * collectors and expression runtimes at hand.
 */
abstract class BaseFormatter<T, R>(
    @JvmField protected val errorCollectors: ErrorCollectors,
    @JvmField protected val expressionsRuntimeProvider: ExpressionsRuntimeProvider,
) {
    abstract fun format(value: T): R
}
