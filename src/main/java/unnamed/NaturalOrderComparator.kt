/*
 * Orders values by their own compareTo, and reversing it returns the separate
 * ReverseOrderComparator object.
 */
package unnamed

import java.util.Comparator

private object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
