/*
 * Adapts BooleanValue.fromJson to a (ParsingEnvironment, JSONObject) -> BooleanValue function, so
 * parsing can be passed around as a value.
 */
package unnamed

import org.json.JSONObject

internal object BooleanValueCreator : Function2<ParsingEnvironment, JSONObject, BooleanValue> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): BooleanValue {
        return BooleanValue.fromJson(env, json)
    }
}
