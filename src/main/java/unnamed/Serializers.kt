/*
 * Serializing a UnitValueTemplate never yields JSON. The only method throws ParsingException
 * whatever its arguments, so every caller must expect that exception instead of a JSONObject.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

/**
 * DivKit's template writers as UnitValueTemplate names them (DivKit: the serialization component's
 * DivFixedSizeJsonTemplateParser). DivKit is not served: like the parser component, this writes no DivKit JSON.
 */
object Serializers {
    class UnitValueTemplateSerializer {
        fun serialize(context: ParsingEnvironment, value: UnitValueTemplate): JSONObject =
            throw ParsingException("DivKit template writer is not served")
    }
}
