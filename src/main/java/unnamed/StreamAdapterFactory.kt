/*
 * A Scarlet factory that picks an RxJava 2 stream adapter from the raw type of the requested type.
 * Because only the raw type is checked, Flowable<T> and Observable<T> match whatever their type
 * arguments are.
 */
package unnamed

import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.streamadapter.rxjava2.FlowableStreamAdapter
import com.tinder.scarlet.streamadapter.rxjava2.ObservableStreamAdapter
import com.tinder.scarlet.utils.getRawType
import io.reactivex.Flowable
import io.reactivex.Observable
import java.lang.reflect.Type

class StreamAdapterFactory : StreamAdapter.Factory {
	override fun create(type: Type): StreamAdapter<Any, Any> {
		val rawType: Class<*> = type.getRawType()
		return if (rawType == Flowable::class.java) {
			FlowableStreamAdapter()
		} else if (rawType == Observable::class.java) {
			ObservableStreamAdapter()
		} else {
			// Any other raw type is rejected with IllegalArgumentException.
			throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
		}
	}
}
