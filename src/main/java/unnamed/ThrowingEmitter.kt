package unnamed

class ThrowingEmitter(@JvmField val cause: Throwable) : re3<Any?> {

    /**
     * Every emit throws the same cause instance, whatever value is passed.
     */
    override suspend fun emit(value: Any?) = throw cause
}
