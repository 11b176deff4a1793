/*
 * Extension aliases over ParsingContext: every name maps onto either its templates store or its
 * isFallbackTransformationAllowed flag, and the context helpers return the receiver itself, so no
 * call here copies or changes state.
 */
package unnamed

/** What the parser copies here read off a parsing context under their own names. */

/** Its templates (templateProvider, getTemplates()). */
val ParsingContext.templateProvider: TemplateStore<TemplateValue<*>> get() = templates

/**
 * Same store as templateProvider, in call form.
 */
fun ParsingContext.getTemplates(): TemplateStore<TemplateValue<*>> = templates

/** Whether a template's fields may fall back to its parent's (isFallbackTransformationAllowed), as parser copies name it. */
fun ParsingContext.isEnabled(): Boolean = isFallbackTransformationAllowed

fun ParsingContext.getEnabled(): Boolean = isFallbackTransformationAllowed

val ParsingContext.allowsOverride: Boolean get() = isFallbackTransformationAllowed

val ParsingContext.allowOverride: Boolean get() = isFallbackTransformationAllowed

/** The context a template's own fields are read in: the same context here. */
fun ParsingContext.templateContext(): ParsingContext = this

/**
 * Also returns the receiver unchanged.
 */
fun ParsingContext.resolver(): ParsingContext = this
