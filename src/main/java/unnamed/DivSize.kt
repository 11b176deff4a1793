/*
 * Models a size as one of two variants, default or stretch, each wrapping its own value type.
 * Parsing and JSON serialization both delegate to the DivSizeParser fetched from the
 * ServiceLocator component, so that component must be available before either is called.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class DivSize : DivSerializable, TypedSerializer<ResolvedDivSize> {
    class DefaultSize(val value: DefaultSizeValue) : DivSize()
    class StretchSize(val value: StretchSizeValue) : DivSize()

    companion object {

        private val PARSER = { env: DivParsingEnvironment, json: JSONObject -> parse(env, json = json) }

        @Throws(ParsingException::class)
        fun parse(env: DivParsingEnvironment, topLevel: Boolean = false, json: JSONObject): DivSize {
            return (ServiceLocator.getComponent().getDivSizeParser().value as DivSizeParser).parseSize(env, json)
        }
    }

    fun unwrap(): Any = when(this){
        is DefaultSize -> value
        is StretchSize -> value
    }

    /**
     * Returns the lowercase tag of the variant; the when needs no else branch because the class is
     * sealed.
     */
    fun typeName(): String = when(this){
        is DefaultSize -> "default"
        is StretchSize -> "stretch"
    }

    override fun toJson(): JSONObject {
        return (ServiceLocator.getComponent().getDivSizeParser().value as DivSizeParser).serializeSize(ServiceLocator.getParsingContext(), this)
    }
}
