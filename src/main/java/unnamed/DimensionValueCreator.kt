/*
 * Exposes DimensionValue.fromJson as a (ParsingEnvironment, JSONObject) -> DimensionValue
 * function, so parsing can be passed as a value.
 */
package unnamed

import org.json.JSONObject

internal object DimensionValueCreator : Function2<ParsingEnvironment, JSONObject, DimensionValue> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DimensionValue {
        return DimensionValue.fromJson(env, json)
    }
}
