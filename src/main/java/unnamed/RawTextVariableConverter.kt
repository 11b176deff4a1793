/*
 * Converts RawTextVariable to and from JSON. deserialize and serialize delegate to parse and
 * write, which map the text through the "raw_text_variable" key using JsonParsers. Both are
 * declared to throw ParsingException.
 */
package unnamed

import unnamed.Deserializer as TemplateDeserializer
import com.yandex.div.json.ParsingException
import org.json.JSONObject

class RawTextVariableConverter(
  private val component: NativeComponent
) : TemplateDeserializer<JSONObject, RawTextVariable>, EntitySerializer<JSONObject, RawTextVariable> {

  override fun deserialize(context: ParsingContext, data: JSONObject): RawTextVariable =
      parse(context, data)

  override fun serialize(context: ParsingContext, value: RawTextVariable): JSONObject =
      write(context, value)

  @Throws(ParsingException::class)
  fun parse(context: ParsingContext, data: JSONObject): RawTextVariable {
    return RawTextVariable(
      text = JsonParsers.read(context, data, "raw_text_variable")
    )
  }

  @Throws(ParsingException::class)
  fun write(context: ParsingContext, value: RawTextVariable): JSONObject {
    // A fresh JSONObject is filled in place through also, so the populated object itself is
    // returned.
    return JSONObject().also {
      JsonParsers.write(context, it, "raw_text_variable", value.text)
      JsonParsers.write(context, it, "type", "phone")
    }
  }
}
