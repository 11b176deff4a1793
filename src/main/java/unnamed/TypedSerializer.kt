/*
 * Marks a template value whose type parameter must be DivSerializable.
 */
package unnamed

interface TypedSerializer<T : DivSerializable> : TemplateValue<T>
