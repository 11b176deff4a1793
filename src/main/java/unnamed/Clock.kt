/*
 * Abstract time source; subclasses define what now() returns and its units.
 */
package unnamed

abstract class Clock {
    abstract fun now(): Long
}
