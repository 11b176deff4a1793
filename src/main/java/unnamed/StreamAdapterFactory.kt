package unnamed

import java.lang.reflect.Type

class StreamAdapterFactory : og7.a {
	override fun a(type: Type): og7<Any, Any> {
		val rawType: Class<*> = v08.b(type)
		return if (rawType == mf3::class.java) {
			kg3()
		} else if (rawType == zr5::class.java) {
			jt5()
		} else {
			// Any raw type other than the two handled ones is rejected.
			throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
		}
	}
}
