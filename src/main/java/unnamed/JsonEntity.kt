/*
 * Defines a JSON template whose write() hands this instance and BuiltInParsers' shared context to
 * a serializer fetched from BuiltInParsers. The four-argument constructor always throws, including
 * when the companion's creator, JsonEntityCreator, calls it.
 */
package unnamed

import org.json.JSONObject

class JsonEntity() : DivSerializable, JsonTemplate<JsonEntityModel> {

    constructor(
        env: ParsingEnvironment,
        parent: JsonEntity? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this() {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun write(): JSONObject =
        BuiltInParsers.component().jsonEntitySerializer().value.serialize(BuiltInParsers.context(), this)

    companion object {
        private val creator: Function2<ParsingEnvironment, JSONObject, JsonEntity> = JsonEntityCreator
    }
}
