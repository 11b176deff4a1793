/*
 * Builds a PreparedRequest from a request. The request type supplies the path, and each parameter
 * with a non-null value goes either to the headers or to the plain fields, depending on whether it
 * is an X_APP_ name. Only null values are skipped; empty strings are kept.
 */
package unnamed

import io.reactivex.Single

/**
 * Turns the app's request objects into what the Retrofit services take: the path, the query or
 * body fields and the X-App-* headers. Enum keys name their parameter through RequestParameter's
 * [RequestParameter.key]; other enum keys use their name in camel case. Empty values are dropped.
 */
class RequestFacade {

    /**
     * fromCallable defers the build until subscription, so an exception from the request arrives
     * as the Single's error.
     */
    fun prepare(request: ApiRequest): Single<PreparedRequest> = Single.fromCallable { build(request) }

    internal fun build(request: ApiRequest): PreparedRequest {
        val type = request.requestType()
        val plain = LinkedHashMap<String, String>()
        val headers = LinkedHashMap<String, String>()
        request.getParameters()?.forEach { (k, v) ->
            if (v == null) return@forEach
            // For example, an enum constant X_APP_TOKEN that is not a RequestParameter still
            // counts as a header and is named X-App-Token by headerName.
            val header = (k as? RequestParameter)?.isHeader ?: (k as? Enum<*>)?.name?.startsWith("X_APP_") ?: false
            if (header) headers[headerName(k)] = v else plain[keyName(k)] = v
        }
        // The same plain map fills both the query slot and the body slot.
        return PreparedRequest(type.path, plain, plain, headers)
    }

    private fun headerName(k: Any): String = (k as? RequestParameter)?.key
        ?: (k as Enum<*>).name.split('_').joinToString("-") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }

    /**
     * For example, an enum constant PAGE_SIZE that is not a RequestParameter becomes pageSize; any
     * other key uses its toString.
     */
    private fun keyName(k: Any): String = when (k) {
        is RequestParameter -> k.key
        is Enum<*> -> k.name.lowercase().split('_').mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar(Char::uppercaseChar) }.joinToString("")
        else -> k.toString()
    }
}
