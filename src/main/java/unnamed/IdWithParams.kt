package unnamed

import org.json.JSONObject

/** A DivKit reference by id with optional parameters (DivKit: an id-with-params entity), as IdParamsConverter reads it. */
class IdWithParams(@JvmField val id: String, @JvmField val params: JSONObject?)
