package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class RtlMirrorJsonParser(
    private val component: Component
) : x27<JSONObject, RtlMirror>, he1<JSONObject, RtlMirror> {

    /**
     * Any JSON yields a fresh RtlMirror, as the type carries no fields to read.
     */
    @Throws(ParsingException::class)
    override fun a(context: y16, data: JSONObject): RtlMirror {
        return RtlMirror()
    }

    @Throws(ParsingException::class)
    override fun b(context: y16, value: RtlMirror): JSONObject {
        // Only the "type" discriminator is written, so output always equals {"type":"rtl_mirror"}.
        val result = JSONObject()
        JsonPropertyWriter.write(context, result, "type", "rtl_mirror")

        return result
    }
}
