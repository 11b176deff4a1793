package unnamed

import com.yandex.div.internal.template.Field

/**
 * The template of a DivKit text input's raw text variable (DivKit: DivInputMask raw_text_variable, template side):
 * the variable's name, or absent where the JSON gives it. RawTextVariableParser resolves it.
 */
class RawTextVariableTemplate(@JvmField val rawTextVariable: Field<String>)
