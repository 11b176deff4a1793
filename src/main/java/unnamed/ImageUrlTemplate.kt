/*
 * Template holding an image URL expression field. toJson fetches the shared template parser and
 * parsing context from ServiceLocator and serializes itself through them. The parsing constructor
 * always throws, so usable instances come only from the primary constructor.
 */
package unnamed

import android.net.Uri
import org.json.JSONObject

class ImageUrlTemplate(
    @JvmField val value: Field<Expression<Uri>>
) : JsonSerializable, JsonTemplate<ImageUrl> {

    override fun toJson(): JSONObject {
        val parser = ServiceLocator.component().imageUrlTemplateParser.value
        val context = ServiceLocator.parsingContext()
        return parser.serialize(context, this)
    }

    constructor(
        env: ParsingEnvironment,
        existingTemplate: ImageUrlTemplate? = null,
        isOptional: Boolean = false,
        json: JSONObject
    ) : this(Field.nullField(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> ImageUrlTemplate =
            { env, it -> ImageUrlTemplate(env, json = it) }
    }
}
