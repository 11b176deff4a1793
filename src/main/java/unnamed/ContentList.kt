package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.KSerializer

/**
 * This class allows to preserve underlying elements order,
 * however it's technically not a List by all means since it doesn't implement [MutableCollection] or any of it's children.
 */
@Serializable(with = JsonArraySerializer::class)
public class ContentList(private val content: List<JsonElement>) : JsonElement(), List<JsonElement> by content {

    /**
     * Equality is delegated to the wrapped list, so it follows that list's element-wise rules.
     */
    public override fun equals(other: Any?): Boolean = content == other

    public override fun hashCode(): Int = content.hashCode()

    /**
     * Elements are joined without spaces, so two elements a and b print as [a,b].
     */
    public override fun toString(): String = content.joinToString(prefix = "[", postfix = "]", separator = ",")

    public companion object {

        public fun serializer(): KSerializer<ContentList> = JsonArraySerializer

    }

}
