/*
 * Keeps a container template as its raw JSON object, unparsed until resolved.
 */
package unnamed

import org.json.JSONObject

/** A DivKit div template (DivKit: com.yandex.div2.DivTemplate); the one variant the copies read, a container's JSON. */
sealed class DivTemplate {
    class Container(@JvmField val value: JSONObject) : DivTemplate()
}
