/*
 * Puts ProfileModule's mapper construction behind a lazy Provider.
 */
package unnamed

import javax.inject.Provider
import okhttp3.OkHttpClient

/** The profile component's factory of the profile API (ProfileModule). */
object MapperProviders {

    @JvmStatic
    fun provide(
        module: ProfileModule,
        callAdapterFactory: Provider<CallAdapterFactory>,
        converterFactory: Provider<ConverterFactory>,
        client: Provider<OkHttpClient>
    ): Provider<ProfileMapper> = Provider { module.provideMapper(callAdapterFactory.get(), converterFactory.get(), client.get()) }
}
