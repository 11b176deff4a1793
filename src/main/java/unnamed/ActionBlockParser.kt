/*
 * Exposes ActionBlock.parse as a stateless two-argument function from environment and JSON.
 */
package unnamed

import org.json.JSONObject

internal object ActionBlockParser : Function2<ParsingEnvironment, JSONObject, ActionBlock> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = ActionBlock.parse(env, json)
}
