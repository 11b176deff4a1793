/*
 * Exposes ActionBlock.Section.Entry.parse as a stateless two-argument function from environment
 * and JSON.
 */
package unnamed

import org.json.JSONObject

internal object SectionEntryParser : Function2<ParsingEnvironment, JSONObject, ActionBlock.Section.Entry> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = ActionBlock.Section.Entry.parse(env, json)
}
