/*
 * Maps one named URL parameter to a type chosen by its from field. "value" with a non-empty value
 * gives a ValueUrlParameter, and "regex" with a non-empty map gives a RegexUrlParameter. Anything
 * else, including those sources with missing data, falls back to a plain UrlParameter holding only
 * the name.
 */
package unnamed

import ru.fenroria.news.lib.config.data.response.UrlParameterResponseObject

object UrlParameterMapper : Function1<Map.Entry<String, UrlParameterResponseObject>, UrlParameter> {
    override fun invoke(entry: Map.Entry<String, UrlParameterResponseObject>): UrlParameter {
        if (entry.value.from == "value" && !entry.value.value.isNullOrEmpty()) {
            return ValueUrlParameter(entry.key, entry.value.value!!)
        } else if (entry.value.from == "regex" && entry.value.map != null && entry.value.map!!.isNotEmpty()) {
            return RegexUrlParameter(entry.key, entry.value.map!!)
        }
        return UrlParameter(entry.key)
    }
}
