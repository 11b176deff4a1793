/*
 * Turns JSON into a RawTextVariable by resolving the template's rawTextVariable entry against data
 * under the "raw_text_variable" key, and may throw ParsingException when resolution fails.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

internal class RawTextVariableParser(
  private val component: ProviderRegistry
) : JsonParser<JSONObject, RawTextVariableTemplate, RawTextVariable> {
  @Throws(ParsingException::class)
  override fun parse(context: ParsingEnvironment2, template: RawTextVariableTemplate, data: JSONObject): RawTextVariable {
    return RawTextVariable(
      JsonResolver.resolve(context, template.rawTextVariable, data, "raw_text_variable")
    )
  }
}
