/*
 * Exposes ActionBlock.Section.parse as a stateless two-argument function from environment and
 * JSON.
 */
package unnamed

import org.json.JSONObject

internal object SectionParser : Function2<ParsingEnvironment, JSONObject, ActionBlock.Section> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = ActionBlock.Section.parse(env, json)
}
