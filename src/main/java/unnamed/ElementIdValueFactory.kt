/*
 * Function object that builds an ElementIdValue from JSON by calling ElementIdValue.fromJson.
 */
package unnamed

import org.json.JSONObject

internal object ElementIdValueFactory : (ParsingEnvironment, JSONObject) -> ElementIdValue {
    override fun invoke(p1: ParsingEnvironment, p2: JSONObject): ElementIdValue {
        return ElementIdValue.fromJson(p1, p2)
    }
}
