/*
 * Holds a long-valued expression field and produces JSON through a serializer obtained from
 * ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class LongTemplate constructor(
    @JvmField val value: ExpressionField<Expression<Long>>,
) : DivSerializable, TypedSerializer<LongEntity> {

    constructor(
        env: ParsingEnvironment,
        parent: LongTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject,
    ) : this(ExpressionField.nullField(false)) {
        // This constructor always throws, so usable instances come only from the primary
        // constructor.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun toJson(): JSONObject {
        // Serialization goes through the parser component's long template serializer with the
        // shared parsing context, not field by field here.
        return ServiceLocator.parserComponent().longTemplateSerializer().value.toJson(ServiceLocator.parsingContext(), this)
    }

    companion object Companion {

        private val parser:
            Function2<ParsingEnvironment, JSONObject, LongTemplate> =
            { env, it -> LongTemplate(env, json = it) }
    }
}
