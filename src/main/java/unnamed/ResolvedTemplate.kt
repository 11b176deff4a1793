/*
 * Serializes itself by fetching the shared template serializer from the service locator on every
 * call and passing it the current parsing context.
 */
package unnamed

import org.json.JSONObject

/**
 * The entity a DivKit Template resolves to (DivKit: the resolved template-list entity). TemplateJsonParser makes
 * it; it writes itself through the shared template serializer, like the other entities here.
 */
class ResolvedTemplate : DivSerializable {
    override fun toJson(): JSONObject =
        ServiceLocator.component().templateSerializer().value.serialize(ServiceLocator.parsingContext(), this)
}
