/*
 * Gives parsers the template store, an error handler, and whether fallback transformations are
 * allowed (true unless overridden).
 */
package unnamed

interface ParsingContext {

    val isFallbackTransformationAllowed: Boolean get() = true

    val templates: TemplateStore<TemplateValue<*>>

    val errorCollector: ParsingErrorHandler
}
