/*
 * Contract that turns a value of type V into a D, with a ParsingEnvironment as context.
 */
package unnamed

interface Resolver2<D, V> {
    fun resolve(environment: ParsingEnvironment, value: V): D
}
