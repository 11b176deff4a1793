/*
 * Adapts a java.util.Random supplied by subclasses to the Kotlin Random API by forwarding int,
 * bounded int and long draws to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.random.Random as BaseRandom
import kotlin.random.takeUpperBits

import java.util.Random

abstract class AbstractRandom : BaseRandom() {
    /**
     * Keeps only the high bitCount bits of one 32-bit draw from the wrapped generator.
     */
    override fun nextBits(bitCount: Int): Int = random.nextInt().takeUpperBits(bitCount)

    abstract val random: Random
    override fun nextInt(): Int = random.nextInt()
    override fun nextInt(until: Int): Int = random.nextInt(until)
    override fun nextLong(): Long = random.nextLong()
}
