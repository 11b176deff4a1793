/*
 * Builds the JSON body of a comments-API request and signs it with a SHA-256 hex digest of that
 * exact string. RequestFacade.send assembles the body from the request's name and parameters
 * inside a Single. SignedRequest carries the content, the signature and a seconds timestamp, and
 * its toString gives the content.
 */
package unnamed

import com.google.gson.Gson
import io.reactivex.Single
import java.security.MessageDigest

/**
 * A request of the comments API as it travels: [content] is its JSON ({"request": name,
 * "params": {...}, "headers": {"X-App-Auth": ...}}), [signature] the SHA-256 of the content
 * (hex), [timestamp] the time it was signed (seconds). toString gives the content.
 */
class SignedRequest(val content: String, val signature: String, val timestamp: String) {
    override fun toString(): String = content

    companion object {
        /**
         * Each digest byte becomes two lowercase hex digits, negative bytes included, giving 64
         * characters. Only the content is hashed, not the timestamp.
         */
        fun sign(content: String): String =
            MessageDigest.getInstance("SHA-256").digest(content.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
    }
}

/**
 * Signs [request] for the comments API. The request is named by its call, its method (news-API
 * style requests) or its request type; null and empty values are left out; X_APP_* keys go to
 * the headers ("X-App-Auth"), the others under their key or camel-case name.
 */
fun RequestFacade.send(request: ApiRequest): Single<SignedRequest> = Single.fromCallable {
    // Runs when subscribed, and any exception reaches the subscriber as an error. The name comes
    // from the CommentsCall's own name, else the news method's key, else the request type's enum
    // name.
    val name = (request as? CommentsCall)?.callName()
        ?: request.newsMethod()?.getKey()
        ?: request.requestType().name
    // LinkedHashMaps keep parameter order, and Gson writes them in that order. The signature
    // covers the exact string, so reordering parameters changes it.
    val params = LinkedHashMap<String, String>()
    val headers = LinkedHashMap<String, String>()
    // Null and empty values are skipped, so they appear in neither params nor headers.
    request.getParameters()?.forEach { (key, value) ->
        if (value.isNullOrEmpty()) return@forEach
        // Enum keys are named by their constant name and other keys by toString.
        val enumName = (key as? Enum<*>)?.name ?: key.toString()
        if (enumName.startsWith("X_APP_")) {
            // Each underscore part is capitalised and the parts are joined with dashes, so
            // X_APP_AUTH becomes "X-App-Auth".
            headers[enumName.split('_').joinToString("-") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }] = value
        } else {
            // A RequestParameter supplies its own key. Otherwise the name becomes camel case, so
            // NEWS_ID gives "newsId". A later key with the same name overwrites the earlier one.
            params[(key as? RequestParameter)?.key ?: enumName.lowercase().split('_')
                .mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar(Char::uppercaseChar) }.joinToString("")] = value
        }
    }
    val content = Gson().toJson(mapOf("request" to name, "params" to params, "headers" to headers))
    // The timestamp is taken after signing and truncated to whole seconds, so 12345 ms gives "12".
    SignedRequest(content, SignedRequest.sign(content), (System.currentTimeMillis() / 1000).toString())
}
