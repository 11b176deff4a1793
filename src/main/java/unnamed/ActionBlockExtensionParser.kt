/*
 * Wraps ActionBlock.Extension.parse as a reusable function object taking an environment and JSON.
 */
package unnamed

import org.json.JSONObject

internal object ActionBlockExtensionParser : Function2<ParsingEnvironment, JSONObject, ActionBlock.Extension> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = ActionBlock.Extension.parse(env, json)
}
