/*
 * Supplies the Retrofit clients' Rx call adapter factory from the core module.
 */
package unnamed

import retrofit2.CallAdapter

/** The Rx call adapter of the Retrofit clients. */
object CompositeHandlerFactory {
    /**
     * JvmStatic lets Java call it as a static method.
     */
    @JvmStatic
    fun create(module: CoreModule): CallAdapter.Factory = module.provideCallAdapterFactory()
}
