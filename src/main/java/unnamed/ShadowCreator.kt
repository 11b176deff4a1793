/*
 * Wraps Shadow.fromJson as a (ParsingEnvironment, JSONObject) -> Shadow function.
 */
package unnamed

import org.json.JSONObject

internal object ShadowCreator :  Function2<ParsingEnvironment, JSONObject, Shadow> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): Shadow {
        return Shadow.fromJson(env, json)
    }
}
