package unnamed

/**
 * A DivKit template that resolves to an entity of type T (DivKit: com.yandex.div.json.JsonTemplate). The DivKit
 * copies here only use it as a supertype (TypedSerializer), so it declares no members.
 */
interface TemplateValue<T>
