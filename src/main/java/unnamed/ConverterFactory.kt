/*
 * Wraps another Retrofit converter factory and forwards every lookup to it unchanged, so it
 * behaves exactly like its delegate. Because the class is open, a subclass can override a single
 * lookup and keep the others.
 */
package unnamed

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit's converter factory as the profile component names it: it hands the app's one on. */
open class ConverterFactory(private val delegate: Converter.Factory) : Converter.Factory() {

    /**
     * If the delegate returns null, Retrofit reads that as "this factory cannot handle the type"
     * and tries the next registered factory. The same holds for the two lookups below.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
        delegate.stringConverter(type, annotations, retrofit)
}
