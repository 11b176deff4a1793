/*
 * A functional interface for a call with five typed arguments. As a fun interface, it can be
 * written as a lambda.
 */
package unnamed

import kotlin.Function as TypedFunction

fun interface FiveArgFunction<P1, P2, P3, P4, P5,  R> : TypedFunction<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
