/*
 * Exposes ActionBlock.Item.parse as a stateless two-argument function from environment and JSON.
 */
package unnamed

import org.json.JSONObject

internal object ActionBlockItemParser : Function2<ParsingEnvironment, JSONObject, ActionBlock.Item> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = ActionBlock.Item.parse(env, json)
}
