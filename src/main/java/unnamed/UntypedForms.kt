/*
 * The type aliases fix every type argument of the generic parsing interfaces to Any, so one
 * implementation can serve any template or value, while JsonValueSerializer keeps its value type
 * and fixes the output to JSONObject. The two interfaces declared here are single-method contracts
 * that take the ParsingContext along: ValueSerializer turns a value into its output form, and
 * ValueTemplateDeserializer builds a template from a JSON object.
 */
package unnamed

import org.json.JSONObject

/*
 * The untyped forms of DivKit's serialization interfaces that some parser copies name without type arguments
 * (`Resolver2`, `TemplateResolver`, `JsonDeserializer2`, `TemplateValue`, taking and giving Any); each copy imports
 * the form it overrides under its own name.
 */

/** A template of any type (a raw TemplateValue). */
typealias AnyTemplate = Any

/** Resolver2 of any value to any result: resolve(context, value). */
typealias UntypedResolver = Resolver2<Any, Any>

/** A template of any type read over its parent from any data: deserialize(context, template, data). */
typealias UntypedTemplateDeserializer = JsonDeserializer<Any, Any, Any>

/** The same as resolve(context, template, data). */
typealias UntypedTemplateResolver = TemplateResolver<Any, Any, Any>

/** Writes a value of type V as D, as serializeValue. */
interface ValueSerializer<V, D> {
    fun serializeValue(context: ParsingContext, value: V): D
}

/** ValueSerializer of any value. */
typealias UntypedValueSerializer = ValueSerializer<Any, Any>

/** ValueSerializer of a template to a JSON object. */
typealias JsonValueSerializer<T> = ValueSerializer<T, JSONObject>

/** Reads a template of type T from a JSON object over the previous one, which may be null, as deserializeValue. */
interface ValueTemplateDeserializer<T> {
    fun deserializeValue(context: ParsingContext, previous: T?, data: JSONObject): T
}
