/*
 * Wraps a list-valued expression of template items and turns itself into JSON through the template
 * parser that ServiceLocator provides.
 */
package unnamed

import org.json.JSONObject

class Template(
    @JvmField val items: IntegerExpression<List<TemplateItem>>
) : DivSerializable, TypedSerializer<ResolvedTemplate> {

    /**
     * Delegates with an empty expression and then always throws UnsupportedOperationException, so
     * no instance can be built from JSON this way.
     */
    constructor(env: ParsingEnvironment, template: Template? = null, topLevel: Boolean = false, json: JSONObject) :
            this(IntegerExpression.empty(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.get().templateParsers().value.parse(ServiceLocator.jsonContext(), this)
    }

    companion object {

        /**
         * Calls the throwing JSON constructor, so invoking it always ends in
         * UnsupportedOperationException.
         */
        private val CREATOR: (ParsingEnvironment, JSONObject) -> Template = { env, it -> Template(env, json = it) }
    }
}
