/*
 * Adapts DivValue2.parse to a two-argument function so it can serve as DivValue2's CREATOR.
 */
package unnamed

import org.json.JSONObject

internal object ValueParser : Function2<ParsingEnvironment, JSONObject, DivValue2> {

    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivValue2 {
        return DivValue2.parse(env, json)
    }
}
