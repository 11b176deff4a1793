/*
 * Contract for turning a value into a string, given Coil request options.
 */
package unnamed

import coil.request.Options as OptionsHolder

interface Stringifier<T> {

    fun stringify(t: T, optionsHolder: OptionsHolder): String
}
