/*
 * Both methods of EntityParser always throw ParsingException, so any shape written or read through
 * it fails at once.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

/**
 * DivKit's reader and writer of rounded-rectangle shapes (DivKit: DivRoundedRectangleShapeJsonParser), as
 * RoundedRectangleShape casts the component's parser to it. DivKit is not served: like the parser component, it
 * reads and writes no DivKit JSON.
 */
class RoundedRectangleShapeJsonParser {
    class EntityParser {
        /**
         * Callers must catch ParsingException, because no JSONObject is ever returned.
         */
        fun serialize(context: ParsingEnvironment, value: RoundedRectangleShape): JSONObject =
            throw ParsingException("DivKit shape writer is not served")

        fun deserialize(context: ParsingEnvironment, data: JSONObject): RoundedRectangleShape =
            throw ParsingException("DivKit shape reader is not served")
    }
}
