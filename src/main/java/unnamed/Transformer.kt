/*
 * Generic one-method contract for turning an input of type A into a result of type R.
 */
package unnamed

interface Transformer<A : Any?, R : Any?> {
    fun transform(input: A): R
}
