/*
 * Hands back the converter factory that CoreModule provides, unchanged.
 */
package unnamed

import retrofit2.Converter

/** The JSON converter of the Retrofit clients. */
object RouterFactory {
    @JvmStatic
    fun create(module: CoreModule): Converter.Factory = module.provideConverterFactory()
}
