/*
 * Declares the resolve contract and type aliases that fix its parameters for particular callers: a
 * nullable parent, JSON-object data, or a result of the template's own type. TemplateSelfReader
 * has the same shape under another method name.
 */
package unnamed

import org.json.JSONObject

/**
 * Resolves a DivKit template of type T against the JSON data D into R (DivKit: com.yandex.div.serialization
 * .TemplateResolver), with resolve only (JsonDeserializer also answers to deserialize), for the parser copies
 * that declare a deserialize of their own.
 */
interface TemplateResolver<D, T, R> {
    /**
     * The one method that every alias below stands for, so implementing an alias means
     * implementing resolve.
     */
    fun resolve(context: ParsingContext, template: T, data: D): R
}

/** Reads a DivKit template over its parent template, which may be null (DivKit: TemplateDeserializer), as resolve. */
typealias TemplateSelfResolver<T> = TemplateResolver<JSONObject, T?, T>

/** The same as resolveTemplate (CopyToClipboardTemplate). */
interface TemplateSelfReader<T> {
    // Not a subtype of TemplateResolver, so an implementation of one cannot be passed where the
    // other is expected.
    fun resolveTemplate(context: ParsingContext, template: T?, data: JSONObject): T
}

/** The same with the data type given first and the template type twice (HideTooltipJsonParser's JsonDeserializer2). */
typealias NullableParentResolver<D, T, R> = TemplateResolver<D, T?, R>

/** A writer of a DivKit entity of type X as a JSON object, implemented as resolve (the first-commit JsonSerializer). */
typealias ToJsonResolver<X> = JsonSerializer<X, JSONObject>

/** A resolver of a template of type T against a JSON object into the same type (ColorTemplateJsonParser's JsonDeserializer2<T>). */
typealias SameTypeResolver<T> = TemplateResolver<JSONObject, T, T>
