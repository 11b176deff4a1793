/*
 * Singleton built by passing null to the hf4 constructor, whose b() always returns the text null;
 * its serializer comes lazily from ue4 and is cast.
 */
package unnamed

/**
 * Singleton primitive whose content is the literal `null`.
 */
@o27(with = ue4::class)
object se4 :
    hf4(null) {
    private const val NULL_VALUE: String = "null"

    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, with the first
     * published result kept.
     */
    private val serializerLazy: Lazy<qh4<Any>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { ue4.a as qh4<Any> }

    private val lazySerializer: qh4<Any>
        get() = serializerLazy.value

    override fun b(): String = NULL_VALUE
    fun serializer(): qh4<se4> = lazySerializer as qh4<se4>
}
