/*
 * Picks a message adapter by raw type: String gets a text adapter and ByteArray a byte array
 * adapter. Any other type throws IllegalArgumentException, so the factory handles only these two.
 */
package unnamed

import com.tinder.scarlet.MessageAdapter
import com.tinder.scarlet.messageadapter.builtin.TextMessageAdapter
import com.tinder.scarlet.utils.getRawType

import java.lang.reflect.Type

class ScalarConverterFactory : MessageAdapter.Factory {
    override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*>  {
        val clazz = type.getRawType()

        return when (clazz) {
            String::class.java -> TextMessageAdapter()
            ByteArray::class.java -> ByteArrayMessageAdapter()

            else -> throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
        }
    }
}
