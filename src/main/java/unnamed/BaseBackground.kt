/*
 * Abstract base implementing BackgroundContract; it adds no members.
 */
package unnamed

abstract class BaseBackground : BackgroundContract
