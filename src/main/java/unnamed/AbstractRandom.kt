package unnamed

import kotlin.random.Random as BaseRandom

import java.util.Random

abstract class AbstractRandom : BaseRandom() {
    /**
     * Takes the requested count of high bits from one random int, so every value comes from the
     * wrapped generator.
     */
    override fun nextBits(bitCount: Int): Int = RandomBits.takeUpperBits(random.nextInt(), bitCount)

    abstract val random: Random
    override fun nextInt(): Int = random.nextInt()
    override fun nextIntBounded(until: Int): Int = random.nextInt(until)
    override fun nextLong(): Long = random.nextLong()
}
