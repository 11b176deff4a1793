/*
 * File-private sealed base, covariant in T, with a private constructor.
 */
package unnamed

private sealed class PrivateBase<out T> private constructor()
