/*
 * Wraps a TypefaceProvider so it can be passed around as one value.
 */
package unnamed

class TypefaceProviderHolder(val typefaceProvider: TypefaceProvider)
