package unnamed

/**
 * Always throws; the Nothing return lets callers use it as an expression.
 */
fun throwInvalidNumber(input: String): Nothing {
    throw NumberFormatException("Invalid number format: '$input'")
}

public fun String.toIntOrNull(): Int? = this.toIntOrNull(10)

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Int
    val firstChar = this[0]
    // Both '+' and '-' sort below '0', so only such a first char can be a sign.
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // non-empty, single character, no digits
        start = 1

        when (firstChar) {
            '-' -> {
                isNegative = true
                // Digits accumulate as a negative number, because Int.MIN_VALUE has no positive
                // counterpart.
                limit = Int.MIN_VALUE
            }
            '+' -> {
                isNegative = false
                limit = -Int.MAX_VALUE
            }
            else ->
                return null
        }
    } else {
        start = 0
        isNegative = false
        limit = -Int.MAX_VALUE
    }

    // Passing this bound for radix 36 means no smaller radix has overflowed yet, so the division
    // for the exact bound is deferred.
    val limitForMaxRadix = -59652323 // limit for radix = MAX_RADIX : -(2^31 / 36).toInt()

    // the exact bound for this radix is computed only once the cheaper one is passed
    var limitBeforeMul = limitForMaxRadix
    var result = 0

    for (i in start until length) {
        val digit = digitOf(this[i], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                // Computed once; after this, falling below the bound again means overflow.
                limitBeforeMul = limit / radix

                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= radix
        // Checks result - digit >= limit without computing an overflowing value.
        if (result < limit + digit) {
            return null
        }

        result -= digit
    }

    // For "-2147483648" result is already Int.MIN_VALUE and returns unchanged.
    return if (isNegative) result else -result
}

/**
 * Parses the string as a signed [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(): Long? = this.toLongOrNull(10)

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Long
    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null // non-empty, single character, no digits
        start = 1

        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Long.MIN_VALUE
            }
            '+' -> {
                isNegative = false
                limit = -Long.MAX_VALUE
            }
            else ->
                return null
        }
    } else {
        start = 0
        isNegative = false
        limit = -Long.MAX_VALUE
    }

    // Same deferred-division scheme as the Int version, with Long bounds.
    val limitForMaxRadix = -256204778801521550L // limit for radix = MAX_RADIX : -(2^63 / 36).toLong()

    // the exact bound for this radix is computed only once the cheaper one is passed
    var limitBeforeMul = limitForMaxRadix
    var result = 0L

    for (i in start until length) {
        val digit = digitOf(this[i], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / radix

                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= radix
        // Overflow-free form of result - digit >= limit.
        if (result < limit + digit) {
            return null
        }

        result -= digit
    }

    return if (isNegative) result else -result
}
