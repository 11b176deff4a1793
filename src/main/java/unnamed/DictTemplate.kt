package unnamed

import com.yandex.div.internal.template.Field
import org.json.JSONObject

/** The template of a DivKit dictionary value (DivKit: com.yandex.div2.DictValueTemplate): its value. */
class DictTemplate(@JvmField val value: Field<JSONObject>)
