package unnamed

class JsonResponseConverter<E>(
    private val kType: ReflectType
) : BodyConverter<HttpResponseBody, E> {

    companion object {
        private val json = JsonFactory.create {
            setSkipUnknownFields(true)
            setRelaxedParsing(true)
            setIncludeNulls(false)
            setCoerceValues(true)
        }
    }

    /**
     * A null body or a null string yields null; the body is closed after reading either way.
     */
    override fun convert(body: HttpResponseBody?): E? {
        if (body == null) return null

        return body.use {
            val str = it.string() ?: return null
            json.decode(Serializers.forType(JsonFormat.Default.module(), kType), str) as E
        }
    }
}
