/*
 * Builds a Provider as a ProviderImpl around an optional source, null by default.
 */
package unnamed

import javax.inject.Provider

fun create(source: ProviderSource? = null): Provider = ProviderImpl(source)
