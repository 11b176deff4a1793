/*
 * Forwards Retrofit's call adapter lookup to a wrapped factory, so the app's factory can be
 * registered under this type. The class is open, so a subclass can override get.
 */
package unnamed

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Retrofit's call adapter factory as the profile component names it: it hands the app's one on. */
open class CallAdapterFactory(private val delegate: CallAdapter.Factory) : CallAdapter.Factory() {

    /**
     * A null from the delegate means the type is not handled, and Retrofit then asks its next
     * factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        delegate.get(returnType, annotations, retrofit)
}
