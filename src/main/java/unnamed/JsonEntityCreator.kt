/*
 * Wraps JsonEntity's four-argument constructor as a function, so every invoke throws
 * UnsupportedOperationException.
 */
package unnamed

import org.json.JSONObject

internal object JsonEntityCreator : Function2<ParsingEnvironment, JSONObject, JsonEntity> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): JsonEntity = JsonEntity(env, json = json)
}
