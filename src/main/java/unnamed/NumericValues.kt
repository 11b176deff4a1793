/*
 * A binder that also gives its value as an Int and as a Long.
 */
package unnamed

interface NumericValues : StatementBinder {
    fun getIntValue(): Int
    fun getLongValue(): Long
}
