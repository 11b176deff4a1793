/*
 * Types a seven-parameter function returning R and declares no members of its own.
 */
package unnamed

import kotlin.Function as ResultFunction

interface SevenParamFunction<P1, P2, P3, P4, P5, P6, P7, R> : ResultFunction<R>
