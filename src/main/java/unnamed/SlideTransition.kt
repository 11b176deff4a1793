/*
 * Converts slide-transition settings between JSON and value or template objects, drawing on
 * defaults and validators kept in a private companion. JsonParser reads a JSON object straight
 * into a SlideTransitionValue and writes a value back out tagged with type slide.
 * TemplateJsonParser merges JSON onto an optional parent template to build a
 * SlideTransitionTemplate, and can also write a template back. TemplateResolver then combines a
 * template with concrete JSON data to produce the final value. Both paths that produce a value
 * fall back on the same companion defaults.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class SlideTransition {
    private companion object {
        /**
         * Defaults are ease-in-out interpolation and 1.0 alpha and scale for both neighbouring
         * pages. They are used wherever a field yields nothing.
         */
        @JvmField val defaultInterpolator = Expression.constant(Interpolator.EASE_IN_OUT)
        @JvmField val defaultNextPageAlpha = Expression.constant(1.0)
        @JvmField val defaultNextPageScale = Expression.constant(1.0)
        @JvmField val defaultPreviousPageAlpha = Expression.constant(1.0)
        @JvmField val defaultPreviousPageScale = Expression.constant(1.0)
        /**
         * Type helper for interpolator fields, created with the first Interpolator constant and a
         * check that accepts only Interpolator instances.
         */
        @JvmField val interpolatorTypeHelper = ValidatedValue.create(Interpolator.values().first(), { v: Any -> v is Interpolator })
        /**
         * Alpha validators accept 0.0 through 1.0 inclusive, so 0.5 passes and 1.2 fails.
         */
        @JvmField val nextPageAlphaValidator: ValueValidator<Double> = ValueValidator { v: Double -> v in 0.0..1.0 }
        /**
         * Scale validators accept any non-negative number, so 2.0 and 0.0 pass and -0.1 fails.
         */
        @JvmField val nextPageScaleValidator: ValueValidator<Double> = ValueValidator { v: Double -> v >= 0 }
        @JvmField val previousPageAlphaValidator: ValueValidator<Double> = ValueValidator { v: Double -> v in 0.0..1.0 }
        @JvmField val previousPageScaleValidator: ValueValidator<Double> = ValueValidator { v: Double -> v >= 0 }
    }

    /**
     * Reads and writes fully resolved values. The untyped overrides cast their arguments and
     * forward to the typed methods, so passing any other type throws a ClassCastException.
     */
    class JsonParser(private val component: ProviderRegistry ) : Resolver2, JsonSerializer {
        override fun resolve(context: ParsingEnvironment2, value: Any?): Any = resolve(context, value as SlideTransitionValue)
        override fun deserialize(context: ParsingEnvironment2, data: Any): Any = parse(context, data as JSONObject)

        /**
         * Each field is read with its type helper and converter, plus its validator for the
         * numeric fields. The elvis fallback means every field of the result is non-null even when
         * a read returns null, e.g. a missing next_page_scale becomes 1.0.
         */
        @Throws(ParsingException::class)
        fun parse(context: ParsingEnvironment2, data: JSONObject): SlideTransitionValue {
            val interpolator = readOptionalExpression(context, data, "interpolator", interpolatorTypeHelper, Interpolator.FROM_STRING, defaultInterpolator) ?: defaultInterpolator
            val nextPageAlpha = readOptionalExpressionWithValidator(context, data, "next_page_alpha", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, nextPageAlphaValidator, defaultNextPageAlpha) ?: defaultNextPageAlpha
            val nextPageScale = readOptionalExpressionWithValidator(context, data, "next_page_scale", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, nextPageScaleValidator, defaultNextPageScale) ?: defaultNextPageScale
            val previousPageAlpha = readOptionalExpressionWithValidator(context, data, "previous_page_alpha", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, previousPageAlphaValidator, defaultPreviousPageAlpha) ?: defaultPreviousPageAlpha
            val previousPageScale = readOptionalExpressionWithValidator(context, data, "previous_page_scale", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, previousPageScaleValidator, defaultPreviousPageScale) ?: defaultPreviousPageScale
            return SlideTransitionValue(interpolator, nextPageAlpha, nextPageScale, previousPageAlpha, previousPageScale)
        }

        /**
         * Writes each field as an expression under its JSON key, turning the interpolator into
         * text. It then adds type slide so the output names this transition kind.
         */
        @Throws(ParsingException::class)
        fun resolve(context: ParsingEnvironment2, value: SlideTransitionValue): JSONObject = JSONObject().apply {
            writeExpression(context, this, "interpolator", value.interpolator, Interpolator.TO_STRING)
            writeExpression(context, this, "next_page_alpha", value.nextPageAlpha)
            writeExpression(context, this, "next_page_scale", value.nextPageScale)
            writeExpression(context, this, "previous_page_alpha", value.previousPageAlpha)
            writeExpression(context, this, "previous_page_scale", value.previousPageScale)
            writeString(context, this, "type", "slide")
        }
    }

    /**
     * Handles templates, whose fields may still be unresolved. The untyped mergeTemplate casts its
     * arguments and accepts a null parent.
     */
    class TemplateJsonParser(private val component: ProviderRegistry) : Resolver2, JsonDeserializer2 {
        override fun resolve(context: ParsingEnvironment2, value: Any?): Any = resolve(context, value as SlideTransitionTemplate)
        override fun mergeTemplate(context: ParsingEnvironment2, parent: TemplateValue?, data: Any): TemplateValue = mergeTemplate(context, parent as SlideTransitionTemplate?, data as JSONObject)

        @Throws(ParsingException::class)
        fun resolve(context: ParsingEnvironment2, value: SlideTransitionTemplate): JSONObject = JSONObject().apply {
            // Uses the template field writer rather than writeExpression, because template fields
            // are not yet resolved expressions.
            writeFieldWithExpression(context, this, "interpolator", value.interpolator, Interpolator.TO_STRING)
            writeFieldWithExpression(context, this, "next_page_alpha", value.nextPageAlpha)
            writeFieldWithExpression(context, this, "next_page_scale", value.nextPageScale)
            writeFieldWithExpression(context, this, "previous_page_alpha", value.previousPageAlpha)
            writeFieldWithExpression(context, this, "previous_page_scale", value.previousPageScale)
            writeString(context, this, "type", "slide")
        }

        @Throws(ParsingException::class)
        fun mergeTemplate(context: ParsingEnvironment2, template: SlideTransitionTemplate?, data: JSONObject): SlideTransitionTemplate {
            // The override flag is read from the original context before the restricted context is
            // built. Each field read gets this flag alongside the restricted context.
            val allowOverride = context.allowPropertyOverride
            val restrictedContext = restrictPropertyOverride(context)
            // Each template field is read from data together with the matching parent field, if a
            // parent was given. No default values are passed here; defaults are applied only in
            // TemplateResolver.
            return SlideTransitionTemplate(
                readOptionalFieldWithExpression(restrictedContext, data, "interpolator", interpolatorTypeHelper, allowOverride, template?.interpolator, Interpolator.FROM_STRING),
                readOptionalFieldWithExpressionAndValidator(restrictedContext, data, "next_page_alpha", StringTypeHelper.DOUBLE, allowOverride, template?.nextPageAlpha, NumberToIntConverter.converter, nextPageAlphaValidator),
                readOptionalFieldWithExpressionAndValidator(restrictedContext, data, "next_page_scale", StringTypeHelper.DOUBLE, allowOverride, template?.nextPageScale, NumberToIntConverter.converter, nextPageScaleValidator),
                readOptionalFieldWithExpressionAndValidator(restrictedContext, data, "previous_page_alpha", StringTypeHelper.DOUBLE, allowOverride, template?.previousPageAlpha, NumberToIntConverter.converter, previousPageAlphaValidator),
                readOptionalFieldWithExpressionAndValidator(restrictedContext, data, "previous_page_scale", StringTypeHelper.DOUBLE, allowOverride, template?.previousPageScale, NumberToIntConverter.converter, previousPageScaleValidator)
            )
        }
    }

    /**
     * Produces the final value from a template plus instance data, using the same keys, validators
     * and defaults as JsonParser.parse.
     */
    class TemplateResolver(private val component: ProviderRegistry): TemplateParser<JSONObject, SlideTransitionTemplate, SlideTransitionValue> {
        @Throws(ParsingException::class)
        override fun resolve(context: ParsingEnvironment2, template: SlideTransitionTemplate, data: JSONObject): SlideTransitionValue {
            // Each field is resolved from the template entry and the data key together. If nothing
            // resolves, the companion default is used, e.g. a next_page_alpha with neither a
            // template entry nor data becomes 1.0.
            val interpolator = resolveOptionalExpression(context, template.interpolator, data, "interpolator", interpolatorTypeHelper, Interpolator.FROM_STRING, defaultInterpolator) ?: defaultInterpolator
            val nextPageAlpha = resolveOptionalExpressionWithValidator(context, template.nextPageAlpha, data, "next_page_alpha", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, nextPageAlphaValidator, defaultNextPageAlpha) ?: defaultNextPageAlpha
            val nextPageScale = resolveOptionalExpressionWithValidator(context, template.nextPageScale, data, "next_page_scale", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, nextPageScaleValidator, defaultNextPageScale) ?: defaultNextPageScale
            val previousPageAlpha = resolveOptionalExpressionWithValidator(context, template.previousPageAlpha, data, "previous_page_alpha", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, previousPageAlphaValidator, defaultPreviousPageAlpha) ?: defaultPreviousPageAlpha
            val previousPageScale = resolveOptionalExpressionWithValidator(context, template.previousPageScale, data, "previous_page_scale", StringTypeHelper.DOUBLE, NumberToIntConverter.converter, previousPageScaleValidator, defaultPreviousPageScale) ?: defaultPreviousPageScale
            return SlideTransitionValue(interpolator, nextPageAlpha, nextPageScale, previousPageAlpha, previousPageScale)
        }
    }
}
