/*
 * Null-tolerant equality and success checks for two result types: two nulls compare equal,
 * otherwise both must be successes holding equal values, so any failure or lone null is unequal.
 */
package unnamed

fun <T> areResultsEqual(
    s: Expression<T>?,
    s2: Expression<T>?
): Boolean {
    if (s == null && s2 == null) {
        return true
    }

    return s?.isSuccessResult() == true &&
        s2?.isSuccessResult() == true &&
        s.value() == s2.value()
}

fun <T> areSuccessesEqual(
    h: ResultValue<T>?,
    h2: ResultValue<T>?
): Boolean {
    if (h == null && h2 == null) {
        return true
    }

    return h is SuccessValue &&
        h2 is SuccessValue &&
        h.value() == h2.value()
}

fun <T> Expression<T>.isSuccessResult(): Boolean = this is Expression.Success
fun <T> ResultValue<T>.isSuccessValue(): Boolean = this is SuccessValue

/**
 * Treats null as passing, unlike the plain success checks.
 */
fun <T> Expression<T>?.isNullOrSuccess(): Boolean = this == null || isSuccessResult()
fun <T> ResultValue<T>?.isNullOrSuccessValue(): Boolean = this == null || isSuccessValue()
