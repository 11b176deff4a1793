/*
 * Function object that builds a StateSetter from JSON by calling StateSetter.fromJson.
 */
package unnamed

import org.json.JSONObject

internal object StateSetterFactory : (ParsingEnvironment, JSONObject) -> StateSetter {
    override fun invoke(p1: ParsingEnvironment, p2: JSONObject): StateSetter {
        return StateSetter.fromJson(p1, p2)
    }
}
