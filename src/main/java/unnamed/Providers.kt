/*
 * Exposes one shared DefaultProvider instance as a static field for Java callers.
 */
package unnamed

import javax.inject.Provider

@JvmField
val provider: Provider = DefaultProvider()
