/*
 * Computes the last value a stepped progression from start toward end actually reaches, for Int
 * and Long, using a modulo that stays non-negative for a positive divisor; a zero step throws
 * IllegalArgumentException.
 */
package unnamed

fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // For start 1, end 9, step 3: mod(9,3)=0 and mod(1,3)=1, so the difference is mod(-1,3)=2 and
    // the last element is 7 (1, 4, 7).
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

private fun differenceModulo(a: Long, b: Long, c: Long): Long {
    return mod(mod(a, c) - mod(b, c), c)
}

private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
