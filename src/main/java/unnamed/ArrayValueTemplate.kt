package unnamed

import com.yandex.div.internal.template.Field
import org.json.JSONArray

/** The template of a DivKit array variable (DivKit: com.yandex.div2.ArrayVariableTemplate): its name and value. */
class ArrayValueTemplate(@JvmField val name: Field<String>, @JvmField val value: Field<JSONArray>)
