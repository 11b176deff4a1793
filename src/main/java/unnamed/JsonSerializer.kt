/*
 * Declares a conversion that turns input data into a value, using a ParsingEnvironment2.
 */
package unnamed

interface JsonSerializer<in D : Any, out V : Any> {

    fun resolve(env: ParsingEnvironment2, data: D): V

}
