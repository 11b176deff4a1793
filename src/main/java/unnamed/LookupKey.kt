/*
 * Abstract base whose subclasses must report a name through getName, its only member.
 */
package unnamed

/**
 * Base of the DivKit function copies that name themselves through getName() (a DivKit evaluable function
 * whose class name was lost). Written from its callers: they supply only the name.
 */
abstract class LookupKey {
    abstract fun getName(): String
}
