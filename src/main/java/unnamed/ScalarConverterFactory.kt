package unnamed

import java.lang.reflect.Type

class ScalarConverterFactory : MessageAdapter.Factory {
    override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*>  {
        // Only the raw class of type is matched. Any type other than String or ByteArray throws
        // IllegalArgumentException.
        val clazz = TypeUtils.getRawType(type)

        return when (clazz) {
            String::class.java -> TextMessageAdapter()
            ByteArray::class.java -> ByteArrayMessageAdapter()

            else -> throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
        }
    }
}
